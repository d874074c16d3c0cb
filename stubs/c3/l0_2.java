// Stand-in for the Google Mobile Ads SDK's app-open ad loader (not served here): a load hands a
// new ad to the listener later on the main thread.
package c3;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import f4.ff;

public final class l0_2 {
    private final String adUnitId;
    private ff listener;

    public l0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void A1(ff listener) throws RemoteException {
        this.listener = listener;
    }

    public void d3(l2_2 request) throws RemoteException {
        ff target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.b(new x2.a_2()));
        }
    }
}
