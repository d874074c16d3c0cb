// Stand-in for the Google Mobile Ads SDK's precondition checks (not served here).
package w3;

import android.os.Looper;

public final class m_2 {
    private m_2() {}

    public static void j(Object o, String msg) {
        if (o == null) {
            throw new NullPointerException(msg);
        }
    }

    public static void e(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(msg);
        }
    }
}
