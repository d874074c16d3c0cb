// Stand-in for the Google Mobile Ads SDK's app-open flags (not served here).
package f4;

public final class kl {
    public static final qj d = new qj(Boolean.TRUE);

    private kl() {}
}
