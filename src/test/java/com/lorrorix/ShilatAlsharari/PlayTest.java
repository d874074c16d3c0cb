/*
 * Robolectric tests of the Play screen, reached from a MainActivity list tap or from an intent
 * carrying the extras Play reads. start launches the app first, then makes each asset descriptor's
 * data source the text of its offset, so the shadow player shows which song file was set.
 * assertPlays ties songIndex, the file name, playing state and data source together. The tests
 * drive the buttons, the seek bar listener, the completion listener and back, and read Play's
 * fields directly.
 */
package com.lorrorix.ShilatAlsharari;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.DatabaseUtils;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import pl.droidsonroids.gif.GifDrawable;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    private static <T> T start(Class<T> type, Intent in) {
        AppHost.launch();
        // Assets sharing one underlying file differ only by start offset, so using the offset as
        // the source text lets assertPlays tell songs apart.
        DataSource.setFileDescriptorTransform((fd, offset) -> "" + offset);
        return type.cast(AppHost.start(in.setClass(RuntimeEnvironment.getApplication(), type)));
    }

    private static Play play(int i, int favourite, String type) {
        return start(Play.class, new Intent().putExtra("i", i).putExtra("id", i).putExtra("favourite", favourite)
                .putExtra("activity_type", type).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    private static Play fromList(int type, int row) {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("play_list_type", type));
        // Idling lets the RecyclerView lay out and bind rows; findViewHolderForAdapterPosition
        // returns null for rows not yet bound.
        shadowOf(Looper.getMainLooper()).idle();
        main.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        return (Play) AppHost.next(main);
    }

    private static void assertPlays(Play p, int index) {
        // File numbers are one more than the index, so index 2 plays "m (3).ogg".
        String file = "m (" + (index + 1) + ").ogg";
        assertEquals(index, p.songIndex);
        assertEquals(file, p.currentSong);
        assertTrue(p.mediaPlayer.isPlaying());
        try (AssetFileDescriptor a = p.getAssets().openFd(file)) {
            // The expected source is built from the real asset's start offset, the same text the
            // transform above yields for that file.
            assertEquals(DataSource.toDataSource("" + a.getStartOffset()), shadowOf(p.mediaPlayer).getDataSource());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Play p, int id) {
        return ((TextView) p.findViewById(id)).getText().toString();
    }

    /**
     * Icons are compared by the resource id their drawable was created from, not by drawable
     * object.
     */
    private static int res(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static void click(Play p, int id) {
        p.findViewById(id).performClick();
    }

    /** A song tapped in the full list plays with its title in three lines, its times and progress. */
    @Test
    public void playsTheChosenSong() {
        Play p = fromList(0, 2);
        assertPlays(p, 2);
        for (int id : new int[] {R.id.first, R.id.second, R.id.third}) assertEquals("نادر - أنت وحدك", text(p, id));
        assertEquals("3:05", text(p, R.id.total_duration));
        int start = p.mediaPlayer.getCurrentPosition();
        AppHost.pass(Duration.ofSeconds(4));
        int now = p.mediaPlayer.getCurrentPosition();
        assertTrue(now >= start + 4000);
        // Under 10 s the text reads "0:0s", so removing "0:" leaves whole seconds. The shown
        // second must lie within 1.1 s below the player's position.
        int shown = Integer.parseInt(text(p, R.id.tv_song_current_duration).replace("0:", ""));
        assertTrue(shown * 1000 <= now && now < shown * 1000 + 1100);
        // The test scales the position to a 10000-step bar: 4000 ms gives 4000 × 10000 / 185400 =
        // 215, with 10 allowed either way.
        assertEquals(now * 10000 / AppHost.SONG_DURATION, p.songSeekBar.getProgress(), 10);
    }

    /** Play/pause toggles the player, its icon, the equalizer and the artist picture. */
    @Test
    public void playPause() {
        Play p = play(0, 0, "main");
        GifDrawable gif = (GifDrawable) p.findViewById(R.id.equalizer).getBackground();
        ImageView artist = p.findViewById(R.id.artist_pic);
        click(p, R.id.btn_play);
        assertFalse(p.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play_arrow, res(p.playButton));
        assertFalse(gif.isRunning());
        assertEquals(R.drawable.icon3, res(artist));
        click(p, R.id.btn_play);
        assertTrue(p.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, res(p.playButton));
        assertTrue(gif.isRunning());
        assertEquals(R.drawable.icon, res(artist));
    }

    /** Dragging the seek bar holds the thumb, then playback seeks to the whole second under it. */
    @Test
    public void seeks() {
        Play p = play(0, 0, "main");
        // The listener is read from SeekBar's private field, because setProgress from code does
        // not call the start and stop tracking callbacks.
        SeekBar.OnSeekBarChangeListener l = ReflectionHelpers.getField(p.songSeekBar, "mOnSeekBarChangeListener");
        l.onStartTrackingTouch(p.songSeekBar);
        p.songSeekBar.setProgress(5000);
        // While tracking, a second of playback must not move the thumb away from 5000.
        AppHost.pass(Duration.ofSeconds(1));
        assertEquals(5000, p.songSeekBar.getProgress());
        l.onStopTrackingTouch(p.songSeekBar);
        shadowOf(Looper.getMainLooper()).idle();
        // Progress 5000 of 10000 is half of 185400 ms, 92700 ms. The expected 92000 is that cut to
        // whole seconds, within 100 ms.
        assertEquals(92000, p.mediaPlayer.getCurrentPosition(), 100);
    }

    /** Next and previous step and wrap at both ends; repeat and shuffle exclude each other, highlights too. */
    @Test
    public void nextPreviousRepeatShuffle() {
        // Index 61 is the last song, so next wraps to 0 and previous from 0 returns to 61.
        Play p = play(61, 0, "main");
        click(p, R.id.btn_next);
        assertPlays(p, 0);
        assertEquals("نادر - درب الفلاح", text(p, R.id.first));
        click(p, R.id.btn_prev);
        assertPlays(p, 61);
        assertEquals("نادر - لادمس الليل بظلامه", text(p, R.id.third));
        click(p, R.id.btn_prev);
        assertPlays(p, 60);
        click(p, R.id.btn_next);
        assertPlays(p, 61);
        ImageButton repeat = p.findViewById(R.id.btn_repeat), shuffle = p.findViewById(R.id.btn_shuffle);
        click(p, R.id.btn_repeat);
        assertTrue(p.repeatOn);
        assertEquals("selected", repeat.getTag(R.id.btn_repeat));
        // A selected toggle carries the "selected" tag and a yellow SRC_ATOP filter. Turning it
        // off clears the tag and sets dark orange.
        assertEquals(filter(p, R.color.colorYellow), repeat.getColorFilter());
        click(p, R.id.btn_shuffle);
        assertTrue(p.shuffleOn && !p.repeatOn);
        assertNull(repeat.getTag(R.id.btn_repeat));
        assertEquals(filter(p, R.color.colorDarkOrange), repeat.getColorFilter());
        assertEquals("selected", shuffle.getTag(R.id.btn_shuffle));
        click(p, R.id.btn_repeat);
        assertTrue(p.repeatOn && !p.shuffleOn);
        assertNull(shuffle.getTag(R.id.btn_shuffle));
        click(p, R.id.btn_repeat);
        assertFalse(p.repeatOn);
        assertNull(repeat.getTag(R.id.btn_repeat));
    }

    private static PorterDuffColorFilter filter(Play p, int color) {
        return new PorterDuffColorFilter(p.getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
    }

    /** At a song's end the next plays (61 wraps to 0), the same under repeat, a random one under shuffle. */
    @Test
    public void songEnd() {
        Play p = play(60, 0, "main");
        // Passing the full 185400 ms plus 500 ms lets the player reach its end, so the completion
        // step runs without help.
        AppHost.pass(Duration.ofMillis(AppHost.SONG_DURATION + 500));
        assertPlays(p, 61);
        click(p, R.id.btn_repeat);
        // Later endings are fired through the shadow's completion listener instead of waiting out
        // another song.
        shadowOf(p.mediaPlayer).invokeCompletionListener();
        assertPlays(p, 61);
        click(p, R.id.btn_repeat);
        shadowOf(p.mediaPlayer).invokeCompletionListener();
        assertPlays(p, 0);
        click(p, R.id.btn_shuffle);
        shadowOf(p.mediaPlayer).invokeCompletionListener();
        // Under shuffle the index is random, so only its range 0 to 61 and a consistent play state
        // are checked.
        assertTrue(p.songIndex >= 0 && p.songIndex <= 61);
        assertPlays(p, p.songIndex);
    }

    /** The heart adds a non-favourite's id to Favourites, and from the favourites list removes its row. */
    @Test
    public void heart() {
        Play p = play(5, 0, "main");
        ImageView heart = p.findViewById(R.id.img_fav_1);
        assertEquals(R.drawable.favorite, res(heart));
        heart.performClick();
        assertEquals("5", favourites(p));
        assertEquals(R.drawable.favorite_active, res(heart));
        // Opening the favourites list (type 1) and tapping row 0 reaches song 5, the one just
        // added.
        p = fromList(1, 0);
        assertPlays(p, 5);
        heart = p.findViewById(R.id.img_fav_1);
        assertEquals(R.drawable.favorite_active, res(heart));
        heart.performClick();
        // group_concat over no rows gives SQL NULL, so an empty table reads as null.
        assertNull(favourites(p));
        assertEquals(R.drawable.favorite, res(heart));
    }

    private static String favourites(Play p) {
        return DatabaseUtils.stringForQuery(p.database, "SELECT group_concat(SongId) FROM Favourites", null);
    }

    /** Back button and key open the list the song came from; from favourites the key also finishes Play. */
    @Test
    public void back() {
        Play p = play(3, 0, "main");
        // Song 3 is made a favourite, yet from a main start the back button and key both open the
        // full list with PlayActive 1 and leave Play running.
        p.database.execSQL("INSERT INTO Favourites VALUES(3);");
        click(p, R.id.backbutton);
        assertEquals(1, opened(p, 0).getIntExtra("PlayActive", 0));
        p.onBackPressed();
        assertEquals(1, opened(p, 0).getIntExtra("PlayActive", 0));
        assertFalse(p.isFinishing());
        p = play(3, 1, "favourite");
        click(p, R.id.backbutton);
        assertEquals(1, opened(p, 1).getIntExtra("PlayActive", 0));
        assertFalse(p.isFinishing());
        // From favourites the back key opens type 1 without PlayActive and finishes Play, unlike
        // the back button.
        p.onBackPressed();
        assertFalse(opened(p, 1).hasExtra("PlayActive"));
        assertTrue(p.isFinishing());
        // With the table emptied, both back paths are expected to open list type 0.
        p.database.execSQL("DELETE FROM Favourites;");
        click(p, R.id.backbutton);
        opened(p, 0);
        p.onBackPressed();
        opened(p, 0);
    }

    private static Intent opened(Play p, int type) {
        // Reading the intent consumes it, so successive calls check successive starts in order.
        Intent in = shadowOf(p).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), in.getComponent().getClassName());
        assertEquals(type, in.getIntExtra("play_list_type", -1));
        return in;
    }

    /** Home finishes Play; another item shows its title in a Snackbar. */
    @Test
    public void optionsItem() {
        Play p = play(0, 0, "main");
        // Any id other than home takes the Snackbar branch, which shows the item's title.
        p.onOptionsItemSelected(new RoboMenuItem(R.id.first).setTitle("Info"));
        assertEquals("Info", snackbar(p));
        assertFalse(p.isFinishing());
        p.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(p.isFinishing());
    }

    private static String snackbar(Play p) {
        // Idling lets the Snackbar be added to the window before its text view is looked up; null
        // means none is shown.
        shadowOf(Looper.getMainLooper()).idle();
        TextView t = p.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /** A song file missing from the assets shows "Cannot load audio file"; the player goes on. */
    @Test
    public void missingAudioFile() {
        Play p = play(0, 0, "main");
        // Entry 1 is changed on a clone, so the swap affects only this Play's field and not the
        // array it held before.
        p.songFiles = p.songFiles.clone();
        p.songFiles[1] = "missing.ogg";
        click(p, R.id.btn_next);
        assertEquals("Cannot load audio file", snackbar(p));
        // After the error, a 2 s pass and another next step past the broken entry and play index
        // 2.
        AppHost.pass(Duration.ofSeconds(2));
        click(p, R.id.btn_next);
        assertPlays(p, 2);
    }
}
