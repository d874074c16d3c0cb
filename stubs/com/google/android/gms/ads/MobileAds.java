// Stand-in for the Google Mobile Ads SDK's entry point (not served here): both calls start the
// SDK singleton.
package com.google.android.gms.ads;

import android.content.Context;

import c3.t2_2;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, a3.b_2 listener) {
        t2_2.b().c(context, listener);
    }

    public static void a(Context context, a3.b_2 listener) {
        t2_2.b().c(context, listener);
    }
}
