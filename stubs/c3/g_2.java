// Stand-in for the Google Mobile Ads SDK's app-open loader builder (not served here).
package c3;

import android.content.Context;

import f4.st;

public final class g_2 {
    private final String adUnitId;

    public g_2(n_2 factory, Context ctx, d4_2 size, String adUnitId, st adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context ctx, boolean remote) {
        return new l0_2(adUnitId);
    }
}
