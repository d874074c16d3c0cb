/*
 * Click listener that sends a view click to the activity's onBackPressed, so it behaves as if the
 * system Back key were pressed.
 */
package app.listeners;

import android.view.View;

import com.lorrorix.ShilatAlsharari.MainActivity;

public final class MainActivityBackClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainActivityBackClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.onBackPressed();
    }
}
