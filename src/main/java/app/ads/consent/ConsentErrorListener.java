/*
 * Single-method callback that receives a ConsentError value.
 */
package app.ads.consent;

import androidx.annotation.RecentlyNonNull;

public interface ConsentErrorListener {
    void onError(@RecentlyNonNull ConsentError consentError);
}
