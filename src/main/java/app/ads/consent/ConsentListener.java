package app.ads.consent;

public interface ConsentListener {
    /**
     * Called on the main thread once the consent information update has succeeded.
     */
    void onConsentInfoUpdateSuccess();
}
