package app.listeners;

import app.ads.consent.ConsentListener;

import com.lorrorix.ShilatAlsharari.Menu;

/**
 * Holds the Menu only; no ConsentListener methods are overridden here.
 */
public final class MenuListener implements ConsentListener {
    public final Menu menu;
    public MenuListener(Menu menu) {
        this.menu = menu;
    }
}
