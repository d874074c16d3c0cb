// Stand-in for the Google Mobile Ads SDK's request parcel factory (not served here): the data is
// the parcel.
package c3;

import android.content.Context;

public final class c4_2 {
    public static final c4_2 a = new c4_2();

    public l2_2 a(Context ctx, l2_2 data) {
        return data;
    }
}
