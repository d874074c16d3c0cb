// Stand-in for the Google Mobile Ads SDK's interstitial load callback (not served here).
package f3;

public abstract class b_2 {
    public abstract void i(Object ad);

    public abstract void g(v2.i_2 error);
}
