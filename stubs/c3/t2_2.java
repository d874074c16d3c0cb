// Stand-in for the Google Mobile Ads SDK's internal singleton (not served here): counts
// initialisations and tells the listener on the main thread.
package c3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class t2_2 {
    private static final t2_2 INSTANCE = new t2_2();

    public int initializations;

    public static t2_2 b() {
        return INSTANCE;
    }

    public synchronized void c(Context ctx, a3.b_2 listener) {
        initializations++;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::a);
        }
    }
}
