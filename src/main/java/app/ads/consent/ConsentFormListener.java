/*
 * Single-method callback that is handed a ConsentFormCallbacks instance.
 */
package app.ads.consent;

import androidx.annotation.RecentlyNonNull;

public interface ConsentFormListener {
    void onConsentForm(@RecentlyNonNull ConsentFormCallbacks consentForm);
}
