/*
 * Robolectric tests of the start from the splash to Menu, and of Menu's buttons and back dialog.
 * Each test launches the app through AppHost and advances the main looper's clock to run delayed
 * posts. It reads the intents the activity asked to start through the shadow's
 * getNextStartedActivity, which hands each intent out once. openMenu reaches Menu by letting the
 * splash's 5 s pass and starting what it asked for. The consent test builds Menu by hand to
 * inspect it after create() alone.
 */
package com.lorrorix.ShilatAlsharari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import app.ads.consent.ConsentError;
import app.listeners.MenuFormLoadLogger;

import c3.t2_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private Menu openMenu() {
        Activity splash = AppHost.launch();
        AppHost.pass(Duration.ofSeconds(5));
        return (Menu) AppHost.next(splash);
    }

    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The start: the launcher is the splash, which opens Menu after 5 s and finishes. */
    @Test
    public void splashOpensMenuAfterFiveSeconds() {
        // Only create() runs before the clock is read, so the test measures the 5 s from just
        // after onCreate.
        ActivityController<? extends Activity> launching = AppHost.launching().create();
        long created = SystemClock.uptimeMillis();
        Activity splash = launching.start().resume().visible().get();
        assertTrue(splash instanceof splash);
        // The wait is computed from the clock, so time spent in start and resume counts toward
        // 4990 ms, leaving 10 ms before the expected start.
        AppHost.pass(Duration.ofMillis(created + 4990 - SystemClock.uptimeMillis()));
        assertNull(started(splash));
        AppHost.pass(Duration.ofMillis(10));
        assertTrue(AppHost.next(splash) instanceof Menu);
        assertTrue(splash.isFinishing());
    }

    /** The consent update is queued, succeeds, runs the form step and MenuFormLoadLogger, which starts the ads once. */
    @Test
    public void consentUpdateStartsTheAdsOnce() {
        Activity splash = AppHost.launch();
        AppHost.pass(Duration.ofSeconds(5));
        // Only differences from this baseline of the counter read through t2_2.b() are checked,
        // not absolute values.
        int before = t2_2.b().initializations;
        // Only create() has run, so the assertions see the state onCreate leaves. Start, resume
        // and idling then let the queued update succeed.
        ActivityController<? extends Activity> opening = AppHost.build(started(splash)).create();
        Menu menu = (Menu) opening.get();
        assertTrue(menu.consentInformation.d);
        assertFalse(menu.consentInformation.a());
        assertFalse(menu.consentFormShown.get());
        assertEquals(before, t2_2.b().initializations);
        opening.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.consentInformation.d);
        assertTrue(menu.consentFormShown.get());
        assertEquals(before + 1, t2_2.b().initializations);

        // A second logger call, this time with an error, must not raise the count past one above
        // the baseline.
        new MenuFormLoadLogger(menu).onLoaded(new ConsentError(3, "again"));
        assertEquals(before + 1, t2_2.b().initializations);
        // Consent is known now, so the next Menu starts the ads in onCreate and its logger does not.
        Menu second = (Menu) AppHost.start(new Intent(menu, Menu.class));
        assertTrue(second.consentFormShown.get());
        // Idling lets the second Menu's queued work run, after which the count is exactly two
        // above the baseline.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 2, t2_2.b().initializations);
    }

    /** All songs: with an ad, the waiting dialog, the ad 2 s later, the full list when it closes, the next ad kept; with none, the list at once. */
    @Test
    public void allSongsShowsTheAdFirst() {
        Menu menu = openMenu();
        // Idling first lets the interstitial load finish, so the click takes the ad branch.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(menu.interstitialAd);
        menu.findViewById(R.id.btn_songs).performClick();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        // The 1900 ms and 100 ms steps bracket the 2 s wait. At 1900 ms nothing has started, and
        // at 2000 ms the dialog is gone but the list still waits. The next five seconds let the ad
        // close, and the list intent follows.
        AppHost.pass(Duration.ofMillis(1900));
        assertNull(started(menu));
        AppHost.pass(Duration.ofMillis(100));
        assertFalse(waiting.isShowing());
        assertNull(started(menu));
        AppHost.pass(Duration.ofSeconds(5));
        Intent list = started(menu);
        assertEquals(MainActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(0, list.getIntExtra("play_list_type", -1));
        assertNotNull("the next ad is loaded", menu.interstitialAd);

        // With no ad held, the click must start the full list at once, without the dialog or any
        // wait.
        menu.interstitialAd = null;
        menu.findViewById(R.id.btn_songs).performClick();
        assertEquals(0, started(menu).getIntExtra("play_list_type", -1));
    }

    /** Favourites: list type 1 when the table has rows, 0 when it has none. */
    @Test
    public void favouritesOpensTheListTypeOfTheTable() {
        Menu menu = openMenu();
        menu.findViewById(R.id.btn_favourites).performClick();
        assertEquals(0, started(menu).getIntExtra("play_list_type", -1));
        // Inserting through menu.database lets the next click find a non-empty Favourites table.
        menu.database.execSQL("INSERT INTO Favourites VALUES(4);");
        menu.findViewById(R.id.btn_favourites).performClick();
        assertEquals(1, started(menu).getIntExtra("play_list_type", -1));
    }

    /** The store, privacy and rate buttons view their strings' URIs. */
    @Test
    public void linkButtonsViewTheirPages() {
        Menu menu = openMenu();
        // Each pair is a button id and the string resource whose parsed URI the started view
        // intent must carry.
        int[][] buttons = {{R.id.btn_store, R.string.marketAccount}, {R.id.btn_privacy, R.string.provicyPolicy}, {R.id.btn_rate, R.string.rate_the_app}};
        for (int[] button : buttons) {
            menu.findViewById(button[0]).performClick();
            Intent view = started(menu);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(menu.getString(button[1])), view.getData());
        }
    }

    /** Back opens the dialog: home, exit, rate with its web fallback, and share. */
    @Test
    public void backDialogActions() {
        Menu menu = openMenu();
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.relativeLayout3).performClick();
        assertTrue(started(menu).hasCategory(Intent.CATEGORY_HOME));
        assertFalse(dialog.isShowing());

        menu.onBackPressed();
        // The dialog from the second back press stays open through the share and rate clicks, so
        // the exit row is clicked on the same dialog.
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.relativeLayout9).performClick();
        Intent chooser = started(menu);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://play.google.com/store/apps/details?id=com.lorrorix.ShilatAlsharari"));

        share.findViewById(R.id.relativeLayout4).performClick();
        assertEquals("market://details?id=com.lorrorix.ShilatAlsharari", started(menu).getDataString());
        String web = "http://play.google.com/store/apps/details?id=com.lorrorix.ShilatAlsharari";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Robolectric resolves any intent by default. Registering a browser for the web URL only
        // and turning on checkActivities leaves the market: intent unresolved, so the rate row
        // falls back to the web URL.
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(menu.getApplication()).checkActivities(true);
        share.findViewById(R.id.relativeLayout4).performClick();
        assertEquals(web, started(menu).getDataString());

        share.findViewById(R.id.relativeLayout2).performClick();
        assertTrue(menu.isFinishing());
        assertFalse(share.isShowing());
    }
}
