/*
 * Outer type holding OnFormLoadedListener, whose implementation here accepts a null ConsentError.
 */
package app.ads.consent;

public interface ConsentFormCallbacks {

    interface OnFormLoadedListener {

        public void onLoaded(ConsentError consentError);
    }
}
