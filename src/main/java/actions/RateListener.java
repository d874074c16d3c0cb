/*
 * Opens this app's store listing on click, trying the market: link first and falling back to the
 * web address of the same listing when nothing handles that link.
 */
package actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrorix.ShilatAlsharari.MainActivity;

/**
 * The rate row of MainActivity's back dialog: opens this app's store page.
 */
public final class RateListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The id is read from the running package at click time.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Reached only when no activity accepted the market: intent.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
