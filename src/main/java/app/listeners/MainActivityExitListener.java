/*
 * Click listener for an exit dialog button: it closes the activity and the activities below it in
 * the task, then cancels the dialog.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.lorrorix.ShilatAlsharari.MainActivity;

public final class MainActivityExitListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public MainActivityExitListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Activity mainActivity = this.activity;
        Dialog dialog = this.dialog;
        // finishAffinity also finishes the activities below this one that share its affinity.
        mainActivity.finishAffinity();
        mainActivity.finish();
        dialog.cancel();
    }
}
