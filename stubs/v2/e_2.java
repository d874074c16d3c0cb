// Stand-in for the Google Mobile Ads SDK's ad request and its builder (not served here).
package v2;

import c3.l2_2;

public final class e_2 {
    public final l2_2 a;

    public e_2(a_2 builder) {
        this.a = new l2_2();
    }

    public static final class a_2 {}
}
