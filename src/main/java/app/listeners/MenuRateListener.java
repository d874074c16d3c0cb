package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrorix.ShilatAlsharari.Menu;

import java.util.Objects;

public final class MenuRateListener implements View.OnClickListener {
    public final Menu menu;
    public MenuRateListener(Menu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.menu;
        Objects.requireNonNull(context);
        try {
            Uri parse = Uri.parse("market://details?id=" + context.getPackageName());
            // If no activity can handle the market scheme, startActivity throws
            // ActivityNotFoundException.
            context.startActivity(new Intent("android.intent.action.VIEW", parse));
        } catch (ActivityNotFoundException e) {
            Uri parse2 = Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName());
            // The fallback has no catch around it, so if this launch also fails, the exception
            // leaves onClick.
            context.startActivity(new Intent("android.intent.action.VIEW", parse2));
        }
    }
}
