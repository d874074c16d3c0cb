// Stand-in for the Google Mobile Ads SDK's client holder (not served here).
package c3;

public final class p_2 {
    public static final p_2 f = new p_2();

    public final n_2 b = new n_2();
}
