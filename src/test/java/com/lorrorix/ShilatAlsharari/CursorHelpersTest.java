/*
 * Robolectric tests of the CursorHelpers statics and of TimeFormatter. Each call gets a small
 * input and its exact result is checked. The rows check uses a real SQLite database opened from
 * the test application.
 */
package com.lorrorix.ShilatAlsharari;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.listeners.CursorHelpers;
import app.listeners.Song;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CursorHelpersTest {
    /** Text, map copy, song list, state names and the rows check on a real favourites cursor. */
    @Test
    public void helpersDoTheirJobs() {
        assertEquals("abc", CursorHelpers.appendBoth(new StringBuilder("a"), "b", "c"));

        HashMap<String, Integer> source = new HashMap<>();
        source.put("a", 1);
        // Putting "b" into the source after copying shows the copy does not follow it, and clear()
        // shows the copy rejects changes.
        Map<?, ?> copy = CursorHelpers.unmodifiableCopy(source);
        source.put("b", 2);
        assertEquals(Map.of("a", 1), copy);
        assertThrows(UnsupportedOperationException.class, () -> copy.clear());

        ArrayList<Song> songs = new ArrayList<>();
        CursorHelpers.addItem("t", 7, songs);
        assertEquals("t", songs.get(0).title);
        assertEquals(7, songs.get(0).songId);

        // Codes 1 to 3 give names, while 0 and 4, outside that range, are expected to give the
        // text "null".
        assertEquals(List.of("NONE", "ADDING", "REMOVING", "null", "null"), Arrays.asList(CursorHelpers.stateName(1),
                CursorHelpers.stateName(2), CursorHelpers.stateName(3), CursorHelpers.stateName(0), CursorHelpers.stateName(4)));

        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("Songs2023", 0, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS Favourites(SongId INT)");
        Cursor cursor = db.rawQuery("SELECT * FROM Favourites", null);
        assertEquals(false, CursorHelpers.INSTANCE.a(cursor));
        db.execSQL("INSERT INTO Favourites VALUES (5)");
        // A fresh query is run after the insert, so the second call sees a cursor that includes
        // the new row. The last check expects that call to leave the cursor open.
        cursor = db.rawQuery("SELECT * FROM Favourites", null);
        assertEquals(true, CursorHelpers.INSTANCE.a(cursor));
        assertFalse(cursor.isClosed());
    }

    /** The player's time text: minutes and two-digit seconds, hours first when there are any. */
    @Test
    public void timeText() {
        TimeFormatter time = new TimeFormatter();
        assertEquals("3:05", time.format(185400));
        // 9999 ms becomes 9 s, so seconds are truncated, not rounded. 3600000 ms is exactly one
        // hour, so both zero fields are padded to two digits.
        assertEquals("0:09", time.format(9999));
        assertEquals("1:02:03", time.format(3723000));
        assertEquals("1:00:00", time.format(3600000));
    }
}
