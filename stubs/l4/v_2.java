// Stand-in for the User Messaging Platform's consent entry point (not served here): one instance
// per app, and no consent form is ever required.
package l4;

import android.app.Activity;
import android.content.Context;

import app.ads.consent.ConsentFormCallbacks;

import java.util.Map;
import java.util.WeakHashMap;

public final class v_2 {
    private static final Map<Context, v_2> INSTANCES = new WeakHashMap<>();

    private final f1_2 info = new f1_2();

    public static synchronized v_2 j(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        v_2 instance = INSTANCES.get(app);
        if (instance == null) {
            instance = new v_2();
            INSTANCES.put(app, instance);
        }
        return instance;
    }

    public f1_2 k() {
        return info;
    }

    public static void loadAndShowConsentFormIfRequired(
            Activity activity, ConsentFormCallbacks.OnFormLoadedListener listener) {
        listener.onLoaded(null);
    }
}
