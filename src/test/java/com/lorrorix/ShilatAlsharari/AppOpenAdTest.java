/*
 * Robolectric tests of the application's app-open ad manager. Each launches the splash through
 * AppHost and drains the main looper so the first load completes. It then sends the splash to the
 * background and back, and checks whether the stored ad is shown or replaced. The tests read and
 * set the manager's fields directly (appOpenAd, isLoading, isShowingAd, loadTime), so renaming or
 * hiding those breaks them.
 */
package com.lorrorix.ShilatAlsharari;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    /**
     * Pausing and stopping the only activity, then starting and resuming it, gives the app a
     * return to the foreground. The one-second pass between is longer than ProcessLifecycleOwner's
     * delay before it reports the stop.
     */
    private static void backgroundThenForeground(ActivityController<? extends Activity> screen) {
        screen.pause().stop();
        AppHost.pass(Duration.ofSeconds(1));
        screen.start().resume();
    }

    /** Loaded when the app first comes to the foreground, shown the next time, reloaded once dismissed. */
    @Test
    public void appOpenAdIsShownOnReturnAndReloaded() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> splash = AppHost.launching().setup();
        MyApplication.AppOpenAdManager ads = app.appOpenAdManager;
        shadowOf(Looper.getMainLooper()).idle();
        x2.a_2 first = ads.appOpenAd;
        assertNotNull(first);
        assertFalse(ads.isLoading);
        assertSame(splash.get(), app.currentActivity);

        backgroundThenForeground(splash);
        assertTrue(ads.isShowingAd);
        // After idling, the test expects the show to have ended and a different object to be held
        // in appOpenAd.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ads.isShowingAd);
        assertNotNull(ads.appOpenAd);
        assertNotSame(first, ads.appOpenAd);
    }

    /** An ad loaded 4 hours ago is not shown: a new one is loaded in its place. */
    @Test
    public void staleAppOpenAdIsReplaced() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> splash = AppHost.launching().setup();
        shadowOf(Looper.getMainLooper()).idle();
        MyApplication.AppOpenAdManager ads = app.appOpenAdManager;
        x2.a_2 stale = ads.appOpenAd;
        // Moves loadTime back 4 h (4 × 3600 × 1000 = 14400000 ms), which the test expects to make
        // isAdAvailable false.
        ads.loadTime -= 14400000L;
        assertFalse(ads.isAdAvailable());

        backgroundThenForeground(splash);
        assertFalse(ads.isShowingAd);
        assertTrue(ads.isLoading);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(stale, ads.appOpenAd);
        assertTrue(ads.isAdAvailable());
    }
}
