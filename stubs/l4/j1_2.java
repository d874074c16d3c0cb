// Stand-in for the User Messaging Platform's consent update task (not served here): no consent
// is required, so the update always succeeds.
package l4;

import android.app.Activity;

import app.ads.consent.ConsentListener;
import app.ads.consent.ConsentOptions;

public final class j1_2 implements Runnable {
    private final k1_2 loader;
    private final ConsentListener listener;

    public j1_2(k1_2 loader, Activity activity, ConsentOptions options, ConsentListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void run() {
        f1_2 info = loader.a;
        synchronized (info.c) {
            info.d = false;
            info.canRequestAds = true;
        }
        loader.c.execute(listener::onConsentInfoUpdateSuccess);
    }
}
