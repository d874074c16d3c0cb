package app.listeners;

import android.content.Intent;

import com.lorrorix.ShilatAlsharari.Menu;
import com.lorrorix.ShilatAlsharari.splash;

/**
 * The splash's delayed step: opens Menu and finishes the splash, so back does not return to it.
 */
public final class SplashToMenuRunnable implements Runnable {
    public final splash activity;

    public SplashToMenuRunnable(splash activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(activity, Menu.class));
        activity.finish();
    }
}
