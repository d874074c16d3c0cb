/*
 * Click listener that cancels the dialog and brings up the home screen through a MAIN/HOME intent,
 * which leaves the activity in the background without finishing it.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorrorix.ShilatAlsharari.MainActivity;

import java.util.Objects;

public final class MainActivityHomeListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public MainActivityHomeListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.activity;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(context);
        dialog.cancel();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        // The home intent is started from an activity context, and NEW_TASK places the launcher in
        // its own task instead of this app's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        dialog.cancel();
    }
}
