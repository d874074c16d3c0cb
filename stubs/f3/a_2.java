// Stand-in for the Google Mobile Ads SDK's interstitial ad (not served here): loads answer later
// on the main thread; showing reports shown at once and dismissed 5 s later, when its viewer
// closes it.
package f3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

public final class a_2 {
    private c_2 callback;

    public static void b(Context ctx, String adUnitId, v2.e_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.i(new a_2()));
    }

    public void c(c_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        c_2 shown = callback;
        if (shown != null) {
            shown.j();
            new Handler(Looper.getMainLooper()).postDelayed(shown::f, 5000);
        }
    }
}
