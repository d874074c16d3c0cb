/*
 * Click handler that keeps the activity it was built with and, on every click, starts a view
 * intent for the URI parsed from that activity's marketAccount string resource.
 */
package actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrorix.ShilatAlsharari.MainActivity;
import com.lorrorix.ShilatAlsharari.R;

/**
 * The more-apps row of MainActivity's back dialog: opens the marketAccount page.
 */
public final class MoreAppsListener implements View.OnClickListener {
    public final MainActivity activity;

    public MoreAppsListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The URI comes from a string resource, so changing the page needs no code change.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.marketAccount))));
    }
}
