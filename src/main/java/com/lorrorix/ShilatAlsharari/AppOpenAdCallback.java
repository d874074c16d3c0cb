/*
 * Handles the app open ad's full screen events for AppOpenAdManager. Its f and h bodies log, then
 * clear the manager's appOpenAd and isShowingAd so that isAdAvailable returns false and a later
 * show is not blocked. They then call loadAd with the stored activity to fetch the next ad. j only
 * logs.
 */
package com.lorrorix.ShilatAlsharari;

import app.listeners.ApplicationListenerHolder;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.c_2;

import java.util.Objects;

// Full screen content callback for the app open ad
public final class AppOpenAdCallback extends c_2 {

    public final Activity activity;
    public final MyApplication.AdEventListener listener;
    public final MyApplication.AppOpenAdManager adManager;

    public AppOpenAdCallback(MyApplication.AppOpenAdManager adManager, Activity activity) {
        super();
        this.listener = ApplicationListenerHolder.INSTANCE;
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public final void f() {
        // Set the reference to null so isAdAvailable() returns false.
        Log.d("AppOpenAdManager", "Ad dismissed fullscreen content.");
        adManager.appOpenAd = null;
        adManager.isShowingAd = false;

        // Objects.requireNonNull throws NullPointerException before loadAd runs if the holder
        // supplied no listener.
        Objects.requireNonNull(listener);
        adManager.loadAd(activity);
    }

    @Override
    public final void h(v2.a_2 adError) {
        // Logs the error's b field instead of fixed text, then runs the same reset and reload
        // steps as f.
        Log.d("AppOpenAdManager", adError.b);
        adManager.appOpenAd = null;
        adManager.isShowingAd = false;
        Objects.requireNonNull(listener);
        adManager.loadAd(activity);
    }

    @Override
    public final void j() {
        // Called when fullscreen content is shown.
        Log.d("AppOpenAdManager", "Ad showed fullscreen content.");
    }
}
