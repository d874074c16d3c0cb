// Stand-in for the Google Mobile Ads SDK's app-open ad and its load callback (not served here):
// showing reports shown at once and dismissed later on the main thread.
package x2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

public final class a_2 {
    private c_2 callback;

    public void c(c_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        c_2 shown = callback;
        if (shown != null) {
            shown.j();
            new Handler(Looper.getMainLooper()).post(shown::f);
        }
    }

    public abstract static class a_3 {
        public abstract void i(Object ad);

        public abstract void g(v2.i_2 error);
    }
}
