// Stand-in for the Google Mobile Ads SDK's flag registry (not served here): background loading
// is off.
package f4;

import android.content.Context;

public final class bk {
    public static final qj G8 = new qj(Boolean.FALSE);

    private bk() {}

    public static void c(Context context) {}
}
