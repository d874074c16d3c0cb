// Stand-in for the Google Mobile Ads SDK's ad size (not served here).
package c3;

public final class d4_2 {
    private static final d4_2 APP_OPEN = new d4_2();

    public static d4_2 v() {
        return APP_OPEN;
    }
}
