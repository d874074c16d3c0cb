/*
 * Form-load callback for Menu that logs any error under the FadeMove tag. When
 * menu.consentInformation.a() is true, it then calls t2_2.b().c(menu, null), at most once.
 */
package app.listeners;

import android.util.Log;

import app.ads.consent.ConsentError;
import app.ads.consent.ConsentFormCallbacks;

import c3.t2_2;

import com.lorrorix.ShilatAlsharari.Menu;

import java.util.Objects;

public final class MenuFormLoadLogger implements ConsentFormCallbacks.OnFormLoadedListener {
    public final Menu menu;
    public MenuFormLoadLogger(Menu menu) {
        this.menu = menu;
    }

    @Override
    public final void onLoaded(ConsentError consentError) {
        Menu menu = this.menu;
        Objects.requireNonNull(menu);
        if (consentError != null) {
            // Example: code 3 with message "x" logs "3: x".
            Log.w("FadeMove", String.format("%s: %s", Integer.valueOf(consentError.code), consentError.message));
        }
        if (menu.consentInformation.a()) {
            // getAndSet swaps the flag atomically, so later callbacks see true and skip the call;
            // nothing in this document resets the flag.
            if (!menu.consentFormShown.getAndSet(true)) {
                t2_2.b().c(menu, null);
            }
        }
    }
}
