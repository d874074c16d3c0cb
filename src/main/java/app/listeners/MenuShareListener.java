/*
 * Share handler for Menu that sends the shareTxt string as the subject and, as the body, that text
 * plus a store link for the package name, through an app chooser.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorrorix.ShilatAlsharari.Menu;
import com.lorrorix.ShilatAlsharari.R;

import java.util.Objects;

public final class MenuShareListener implements View.OnClickListener {
    public final Menu menu;

    public MenuShareListener(Menu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.menu;
        Objects.requireNonNull(context);
        // Any exception from building the share intent or starting it is caught and dropped, so
        // the click then has no visible effect.
        try {
            Intent inAppRequest = new Intent("android.intent.action.SEND");
            inAppRequest.setType("text/plain");
            inAppRequest.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.shareTxt));
            String shareString = "تطبيق " + context.getString(R.string.shareTxt) + "_انقر هنا:   ";
            inAppRequest.putExtra("android.intent.extra.TEXT", shareString + "http://play.google.com/store/apps/details?id=" + context.getPackageName());
            // The chooser asks the user to pick an app each time, even if a default app exists for
            // SEND.
            context.startActivity(Intent.createChooser(inAppRequest, "choose one"));
        } catch (Exception unused) {
        }
    }
}
