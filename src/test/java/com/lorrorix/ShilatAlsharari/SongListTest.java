/*
 * Robolectric tests that drive MainActivity's song list end to end: the full and favourites lists,
 * row taps that open Play behind an interstitial on every fifth tap, the favourite heart, the back
 * dialog and the now-playing button. Each test seeds the Favourites table and starts the activity
 * through open(), then checks rows bound by hand, the intents the activity starts and the saved
 * tap count. The table and the "count" preferences outlive each open() within a test, so later
 * opens see earlier writes.
 */
package com.lorrorix.ShilatAlsharari;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SongListTest {
    /**
     * Handle to the database from the latest open(); table() reads it.
     */
    private SQLiteDatabase db;

    /**
     * Creates Favourites if absent and inserts each id before the activity starts, so the list is
     * built from those rows. Ids add to rows left by earlier opens.
     */
    private MainActivity open(Intent extras, int... saved) {
        AppHost.launch();
        db = RuntimeEnvironment.getApplication().openOrCreateDatabase("Songs2023", 0, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Favourites(SongId INT)");
        for (int id : saved) db.execSQL("INSERT INTO Favourites VALUES(" + id + ")");
        return (MainActivity) AppHost.start(extras.setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private MainActivity open(int type, int... saved) {
        return open(new Intent().putExtra("play_list_type", type), saved);
    }

    /**
     * Binds a new view holder at position p; id 0 returns the whole row for clicks, any other id
     * returns that child view.
     */
    private static View row(MainActivity a, int p, int id) {
        RecyclerView.ViewHolder h = a.songAdapter.onCreateViewHolder(a.recyclerView, 0);
        a.songAdapter.onBindViewHolder(h, p);
        return id == 0 ? h.itemView : h.itemView.findViewById(id);
    }

    private static String title(MainActivity a, int p) {
        return ((TextView) row(a, p, R.id.tv_title)).getText().toString();
    }

    /**
     * Resource id the ImageView's drawable was created from, read through Robolectric's shadow.
     */
    private static int icon(View v) {
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    /**
     * Joins each SongId with a trailing space, e.g. rows 9 and 2 give "9 2 ", and no rows give "".
     */
    private String table() {
        String ids = "";
        try (Cursor c = db.rawQuery("SELECT SongId FROM Favourites", null)) {
            while (c.moveToNext()) ids += c.getInt(0) + " ";
        }
        return ids;
    }

    /**
     * Removes and returns the next started intent, or null when none is queued.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Missing int extras read as -1, so an absent extra fails instead of matching 0.
     */
    private static void assertPlay(Intent in, int i, int id, int fav, String type) {
        assertEquals(Play.class.getName(), in.getComponent().getClassName());
        assertEquals(asList(i, id, fav, type), asList(in.getIntExtra("i", -1),
                in.getIntExtra("id", -1), in.getIntExtra("favourite", -1), in.getStringExtra("activity_type")));
    }

    /**
     * -1 means the tap counter was never saved.
     */
    private static int counts(MainActivity a) {
        return a.getSharedPreferences("count", 0).getInt("counts", -1);
    }

    private static String view(MainActivity a) {
        Intent in = next(a);
        return in.getAction() + " " + in.getDataString();
    }

    /** The full list: 62 songs in order, saved ones marked; the favourites list: only those, in list order, or none. */
    @Test
    public void listsSongsAndFavourites() {
        // Nothing is saved yet, so the favourites list is empty.
        assertEquals(0, open(1).songAdapter.getItemCount());
        MainActivity a = open(0, 5, 2);
        assertEquals(62, a.songAdapter.getItemCount());
        for (int p = 0; p < 62; p++) {
            assertEquals(p, a.songs.get(p).songId);
            // Song at position p has id p, so the saved ids 2 and 5 mark positions 2 and 5.
            assertEquals(p == 2 || p == 5 ? 1 : 0, a.songs.get(p).favourite);
            assertEquals(p == 2 || p == 5 ? R.drawable.favorite_active : R.drawable.favorite, icon(row(a, p, R.id.img_fav)));
        }
        assertEquals("نادر - درب الفلاح", title(a, 0));
        assertEquals("نادر - لادمس الليل بظلامه", title(a, 61));

        // No ids are passed, yet the list holds 2 and 5 from the previous open, ordered by song id
        // and not by insert order.
        MainActivity f = open(1);
        assertEquals(asList(title(a, 2), title(a, 5)), asList(title(f, 0), title(f, 1)));
        assertEquals(2, f.songAdapter.getItemCount());
        // A file number is the song id plus one: id 2 gives "m (3).ogg".
        assertArrayEquals(new String[] {"m (3).ogg", "m (6).ogg"}, f.songFiles);
        for (int p = 0; p < 2; p++) assertEquals(R.drawable.ic_baseline_close_24, icon(row(f, p, R.id.img_fav)));
    }

    /** A tap opens Play with the row's extras; the fifth waits, shows the ad, then opens Play and resets the count. */
    @Test
    public void tapOpensPlayAndFifthTapShowsAdFirst() {
        MainActivity f = open(1, 5, 2);
        row(f, 1, 0).performClick();
        // Row 1 of the favourites list holds song 5, so i is 5 while id is the row position 1.
        assertPlay(next(f), 5, 1, 2, "favourite");
        MainActivity a = open(0);
        // The favourites tap above saved the count as 1, so these three taps save 2, 3 and 4.
        for (int n = 2; n <= 4; n++) {
            row(a, 3, 0).performClick();
            assertPlay(next(a), 3, 3, 0, "main");
            assertEquals(n, counts(a));
        }
        // This tap is the fifth: it opens no Play yet and resets the count to 0 at once.
        row(a, 7, 0).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        ArrayList<View> text = new ArrayList<>();
        wait.getWindow().getDecorView().findViewsWithText(text, a.getString(R.string.loading_ad), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, text.size());
        assertNull(next(a));
        assertEquals(0, counts(a));
        // The loading dialog stays up for exactly 2000 ms: still showing at 1999 ms, gone at 2000.
        AppHost.pass(Duration.ofMillis(1999));
        assertTrue(wait.isShowing());
        AppHost.pass(Duration.ofMillis(1));
        assertFalse(wait.isShowing());
        // The ad reports its dismissal 5 s after it shows, and only then does Play start with the
        // row's extras.
        AppHost.pass(Duration.ofSeconds(5));
        assertPlay(next(a), 7, 7, 0, "main");
        assertNotNull("the next ad is loaded", a.interstitialAd);
    }

    /** The row heart toggles a song in the full list and removes it from the favourites list, also from a row bound before a removal. */
    @Test
    public void heartTogglesAndRemovesFavourites() {
        MainActivity a = open(0);
        // The same heart view is clicked twice, so the icon must update in place.
        View heart = row(a, 7, R.id.img_fav);
        heart.performClick();
        assertEquals("7 ", table());
        assertEquals(R.drawable.favorite_active, icon(heart));
        assertEquals(1, a.songs.get(7).favourite);
        heart.performClick();
        assertEquals("", table());
        assertEquals(R.drawable.favorite, icon(heart));
        assertEquals(0, a.songs.get(7).favourite);

        // Ids 9, 5 and 2 list as 2, 5, 9; last is bound to song 9 before any removal.
        MainActivity f = open(1, 9, 5, 2);
        View last = row(f, 2, R.id.img_fav);
        // Removing song 5 at row 1 leaves the table as "9 2 ", in insert order.
        row(f, 1, R.id.img_fav).performClick();
        assertEquals("9 2 ", table());
        // The same adapter stays attached instead of a new one replacing it.
        assertSame(f.songAdapter, f.recyclerView.getAdapter());
        assertEquals(2, f.songAdapter.getItemCount());
        assertEquals(asList(title(a, 2), title(a, 9)), asList(title(f, 0), title(f, 1)));
        assertArrayEquals(new String[] {"m (3).ogg", "m (10).ogg"}, f.songFiles);
        // This heart was bound at row 2, but the list now has only two rows; it must still remove
        // song 9 and not act on a stale position.
        last.performClick();
        assertEquals("2 ", table());
        assertEquals(1, f.songAdapter.getItemCount());
        assertEquals(title(a, 2), title(f, 0));
        assertArrayEquals(new String[] {"m (3).ogg"}, f.songFiles);
    }

    /** The back dialog's rows go home, rate, share, show more apps and exit. */
    @Test
    public void backDialogActions() {
        MainActivity a = open(0);
        a.findViewById(R.id.backbutton1).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.relativeLayout3).performClick();
        Intent home = next(a);
        assertTrue(Intent.ACTION_MAIN.equals(home.getAction()) && home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(d.isShowing());

        // A full back key press, down then up, opens the same dialog as the back button.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.relativeLayout4).performClick();
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.lorrorix.ShilatAlsharari", view(a));
        d.findViewById(R.id.relativeLayout9).performClick();
        Intent share = next(a);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share intent is wrapped in a chooser; the store link is in the inner SEND intent's
        // text.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://play.google.com/store/apps/details?id=com.lorrorix.ShilatAlsharari"));
        d.findViewById(R.id.relativeLayout13).performClick();
        assertEquals(Intent.ACTION_VIEW + " " + a.getString(R.string.marketAccount), view(a));
        assertFalse(a.isFinishing());
        d.findViewById(R.id.relativeLayout2).performClick();
        assertTrue(a.isFinishing());
    }

    /** The now-playing button reopens Play when the list came from Play, else only shows a toast. */
    @Test
    public void nowPlayingButton() {
        MainActivity a = open(new Intent().putExtra("play_list_type", 0).putExtra("PlayActive", 1));
        a.findViewById(R.id.backsongbutton).performClick();
        Intent play = next(a);
        assertEquals(Play.class.getName(), play.getComponent().getClassName());
        // Both flags, and no others, are set so that an existing Play instance is reused.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, play.getFlags());
        MainActivity b = open(0);
        b.findViewById(R.id.backsongbutton).performClick();
        assertEquals("لا توجد اغنية قيد التشغيل", ShadowToast.getTextOfLatestToast());
        assertNull(next(b));
    }

    /** Rate without a market app opens the web store; a fifth tap without an ad opens Play at once; the favourites ad path. */
    @Test
    public void fallbacksWithoutStoreOrAd() {
        MainActivity a = open(0);
        String web = "http://play.google.com/store/apps/details?id=com.lorrorix.ShilatAlsharari";
        // Only the web store URL resolves; with activity checks on, starting an intent that
        // resolves to nothing fails, so the market link cannot open and the web URL is used.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        shadowOf(a.getApplication()).checkActivities(true);
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.relativeLayout4).performClick();
        assertEquals(Intent.ACTION_VIEW + " " + web, view(a));

        a.getSharedPreferences("count", 0).edit().putInt("counts", 4).commit();
        MainActivity b = open(0);
        // With no ad loaded, the fifth tap skips the wait and the ad.
        b.interstitialAd = null;
        row(b, 3, 0).performClick();
        assertPlay(next(b), 3, 3, 0, "main");
        assertEquals(0, counts(b));

        b.getSharedPreferences("count", 0).edit().putInt("counts", 4).commit();
        MainActivity f = open(1, 5, 2);
        row(f, 1, 0).performClick();
        // 7 s covers the 2 s wait plus the 5 s until the ad is dismissed.
        AppHost.pass(Duration.ofSeconds(7));
        assertPlay(next(f), 5, 1, 2, "favourite");
    }

    /** Once Play's back key in the favourites list has finished Play, now-playing has nothing to reopen. */
    @Test
    public void nowPlayingAfterPlayFinished() {
        MainActivity f = open(1, 4);
        row(f, 0, 0).performClick();
        // The Play activity the tap started.
        Activity play = AppHost.next(f);
        play.onBackPressed();
        assertTrue(play.isFinishing());
        // Play's back key starts a new list activity, which the test drives from here.
        MainActivity list = (MainActivity) AppHost.next(play);
        while (next(list) != null) {
            // The splash's Menu, started while Play ran, is not this test's.
        }
        list.findViewById(R.id.backsongbutton).performClick();
        assertNull(next(list));
        assertEquals("لا توجد اغنية قيد التشغيل", ShadowToast.getTextOfLatestToast());
    }
}
