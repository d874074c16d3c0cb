// Stand-in for the Google Mobile Ads SDK's flag reader (not served here): each flag reads as its
// default.
package c3;

import f4.qj;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final FlagReader c = new FlagReader();

    public static final class FlagReader {
        public Object a(qj flag) {
            return flag.e();
        }
    }
}
