// Stand-in for the Google Mobile Ads SDK's app-open load listener (not served here): passes the
// loaded ad to the app's callback.
package f4;

public final class ff {
    private final x2.a_2.a_3 callback;

    public ff(x2.a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
    }

    public void b(x2.a_2 ad) {
        callback.i(ad);
    }
}
