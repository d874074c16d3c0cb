/*
 * Click listener for Menu's exit dialog: it finishes Menu and the activities below it that share
 * its affinity, then cancels the dialog.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.lorrorix.ShilatAlsharari.Menu;

public final class MenuExitListener implements View.OnClickListener {
    public final Menu menu;
    public final Dialog dialog;
    public MenuExitListener(Menu menu, Dialog dialog) {
        this.menu = menu;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Activity menu = this.menu;
        Dialog dialog = this.dialog;
        menu.finishAffinity();
        menu.finish();
        dialog.cancel();
    }
}
