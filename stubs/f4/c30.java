// Stand-in for the Google Mobile Ads SDK's logger (not served here).
package f4;

import android.util.Log;

public final class c30 {
    private c30() {}

    public static void i(String msg, Throwable e) {
        Log.e("Ads", msg, e);
    }
}
