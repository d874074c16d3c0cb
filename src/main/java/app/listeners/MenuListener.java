package app.listeners;

import app.ads.consent.ConsentListener;

import l4.v_2;

import com.lorrorix.ShilatAlsharari.Menu;

/**
 * On a successful consent update, shows the consent form if one is required; MenuFormLoadLogger
 * hears the result.
 */
public final class MenuListener implements ConsentListener {
    public final Menu menu;
    public MenuListener(Menu menu) {
        this.menu = menu;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        v_2.loadAndShowConsentFormIfRequired(menu, new MenuFormLoadLogger(menu));
    }
}
