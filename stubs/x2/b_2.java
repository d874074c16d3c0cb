// Stand-in for the Google Mobile Ads SDK's background app-open load task (not served here): the
// new ad is handed over on the main thread.
package x2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class b_2 implements Runnable {
    private final a_2.a_3 callback;

    public b_2(Context ctx, String adUnitId, v2.e_2 request, a_2.a_3 callback, int orientation) {
        this.callback = callback;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> callback.i(new a_2()));
    }
}
