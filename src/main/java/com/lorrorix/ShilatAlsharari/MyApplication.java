/*
 * Application class that shows an app open ad whenever the process as a whole comes to the
 * foreground. Activity lifecycle callbacks keep currentActivity on the latest activity started
 * while no ad is showing. The process lifecycle's onStart passes that activity to
 * AppOpenAdManager.showAdIfAvailable. The manager keeps one ad together with its load time and
 * loads a new one when none is usable. Its state is reset and reloaded from AppOpenAdCallback.
 */
package com.lorrorix.ShilatAlsharari;

import app.listeners.ApplicationHook;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import c3.c4_2;
import c3.d4_2;
import c3.g_2;
import c3.l0_2;
import c3.l2_2;
import c3.n_2;
import c3.p_2;
import c3.r_2;

import com.google.android.gms.ads.MobileAds;

import f4.bk;
import f4.c30;
import f4.ff;
import f4.kl;
import f4.qj;
import f4.st;
import f4.u20;

import java.util.Date;
import java.util.Objects;

import v2.e_2;
import v2.i_2;

import w3.m_2;

/** Extension of {@link android.app.Application}. */
public class MyApplication extends Application
        implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

  @Override
  public final void onCreate() {
    super.onCreate();
    // Registering this object as the callback lets onActivityStarted track currentActivity.
    registerActivityLifecycleCallbacks(this);
    MobileAds.a(this, ApplicationHook.INSTANCE);
    // The process-level onStart fires when the app as a whole enters the foreground, not once per
    // activity.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    appOpenAdManager = new AppOpenAdManager();
  }

  public interface AdEventListener {}

  /**
   * Last activity started while no ad was showing; it is null until the first activity starts.
   */
  public Activity currentActivity;
  public AppOpenAdManager appOpenAdManager;

  @Override
  public final void onCreate(LifecycleOwner owner) {}

  @Override
  public final void onStop(LifecycleOwner owner) {}

  @Override
  public final void onStart(LifecycleOwner owner) {
    // Each return to the foreground either shows a ready ad or starts a load that a later return
    // can use.
    appOpenAdManager.showAdIfAvailable(currentActivity);
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public final void onActivityStarted(Activity activity) {
    // Leaves currentActivity unchanged while the manager reports an ad showing, so activities
    // started during the ad are not recorded.
    if (!AppOpenAdManager.isShowing(appOpenAdManager)) {
      currentActivity = activity;
    }
  }

  @Override
  public final void onActivityResumed(Activity activity) {}

  @Override
  public final void onActivityStopped(Activity activity) {}

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public final void onActivityDestroyed(Activity activity) {}

  @Override
  public final void onActivityPaused(Activity activity) {}

  @Override
  public final void onDestroy(LifecycleOwner owner) {}

  @Override
  public final void onPause(LifecycleOwner owner) {}

  @Override
  public final void onResume(LifecycleOwner owner) {}

  /**
   * Keeps a single ad in appOpenAd along with loadTime. isLoading blocks a second concurrent load
   * and isShowingAd blocks overlapping shows. The fields are public so AppOpenAdCallback can reset
   * them.
   */
  public static final class AppOpenAdManager {

    public x2.a_2 appOpenAd = null;

    public boolean isLoading = false;
    public boolean isShowingAd = false;
    /**
     * Epoch milliseconds from Date.getTime at the moment the last ad arrived; isAdAvailable
     * compares against it.
     */
    public long loadTime = 0L;

    public final void loadAd(Context context) {
      // Do not load ad if there is an unused ad or one is already loading.
      if (!isLoading && !isAdAvailable()) {
        // Set before the request is sent. Both load callbacks reset it, as does a request that
        // cannot be sent.
        isLoading = true;
        e_2.a_2 requestBuilder = new e_2.a_2();
        e_2 request = new e_2(requestBuilder);
        // In the load callback, g logs the error and clears isLoading. i stores the ad, clears
        // isLoading and records loadTime.
        x2.a_2.a_3 loadCallback = new x2.a_2.a_3() {
          @Override
          public final void g(i_2 loadAdError) {
            Log.d("AppOpenAdManager", loadAdError.b);
            isLoading = false;
          }

          @Override
          public final void i(Object ad) {
            Log.d("AppOpenAdManager", "Ad was loaded.");
            appOpenAd = (x2.a_2) ad;
            isLoading = false;
            loadTime = (new Date()).getTime();
          }
        };
        m_2.j(context, "Context cannot be null.");
        m_2.e("#008 Must be called on the main UI thread.");
        bk.c(context);
        // When both checks pass, the request is handed to u20.b's executor and the method returns
        // at once. isLoading stays true until loadCallback runs.
        if ((Boolean) kl.d.e()) {
          qj backgroundLoadFlag = bk.G8;
          if ((Boolean) r_2.d.c.a(backgroundLoadFlag)) {
            u20.b.execute(new x2.b_2(context, "ca-app-pub-0000000000000000/0000000000", request, loadCallback, 0));
            return;
          }
        }
        l2_2 requestData = request.a;
        st adapterCreator = new st();
        c4_2 requestParcelFactory = c4_2.a;
        try {
          d4_2 adSize = d4_2.v();
          n_2 clientFactory = p_2.f.b;
          Objects.requireNonNull(clientFactory);
          l0_2 adLoader = (l0_2) new g_2(clientFactory, context, adSize, "ca-app-pub-0000000000000000/0000000000", adapterCreator)
                  .d(context, false);
          // A null loader means no request is sent and no callback will arrive, so isLoading is
          // cleared here to let a later call retry.
          if (adLoader != null) {
            adLoader.A1(new ff(loadCallback, "ca-app-pub-0000000000000000/0000000000"));
            adLoader.d3(requestParcelFactory.a(context, requestData));
          } else {
            isLoading = false;
          }
        } catch (RemoteException e) {
          c30.i("#007 Could not call remote method.", e);
          // Same reset after a failed remote call; without it, loadAd would never start a load
          // again.
          isLoading = false;
        }
      }
    }

    public static boolean isShowing(AppOpenAdManager adManager) {
      return adManager.isShowingAd;
    }

    /** Check if ad exists and can be shown (loaded less than 4 hours ago). */
    public final boolean isAdAvailable() {
      // 14400000 ms is 4 hours (4 × 60 × 60 × 1000). For example, an ad loaded 3 h 59 min ago
      // still counts as available, but one loaded exactly 4 h ago does not.
      return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    /** Shows the ad if one isn't already showing. */
    public final void showAdIfAvailable(final Activity activity) {

      if (isShowingAd) {
        Log.d("AppOpenAdManager", "The app open ad is already showing.");
        return;
      }

      // Only starts a load. The new ad is shown on a later onStart call, not now.
      if (!isAdAvailable()) {
        Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
        loadAd(activity);
        return;
      }

      // The callback is attached and isShowingAd is set before d(activity) runs, so the flag is
      // already true whenever the callback's reset runs.
      appOpenAd.c(new AppOpenAdCallback(this, activity));
      isShowingAd = true;
      appOpenAd.d(activity);
    }
  }
}
