/*
 * Static helpers for joining strings, copying maps, adding list items and naming states, plus a
 * singleton whose a() reports whether a Cursor has rows.
 */
package app.listeners;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CursorHelpers implements r2.z.a_2 {
    public static final CursorHelpers INSTANCE = new CursorHelpers();

    /**
     * Returns the builder's entire contents, so any text already in it comes before str and str2.
     */
    public static String appendBoth(StringBuilder stringBuilder, String str, String str2) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }

    /**
     * Copies first, so later changes to the caller's map do not show through the read-only view.
     */
    public static Map unmodifiableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static void addItem(String str, int value, ArrayList arrayList) {
        arrayList.add(new Song(str, value));
    }

    /**
     * Maps 1, 2 and 3 to names; every other value yields the four-letter text "null", not a null
     * reference.
     */
    public static String stateName(int state) {
        if (state == 1) {
            return "NONE";
        }
        if (state == 2) {
            return "ADDING";
        }
        if (state != 3) {
            return "null";
        }
        return "REMOVING";
    }

    @Override
    public Object a(Object obj) {
        Cursor cursor = (Cursor) obj;
        g2.b_2 ignored = r2.z.u;
        // An empty result set gives false, and one or more rows gives true.
        return Boolean.valueOf(cursor.getCount() > 0);
    }
}
