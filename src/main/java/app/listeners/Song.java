/*
 * Holds one list entry: title, id, the favourite flag (0 on creation) and an icon that is always
 * R.drawable.aloud.
 */
package app.listeners;

import com.lorrorix.ShilatAlsharari.R;

public final class Song
{
    public String title;
    public int icon;
    public int songId;
    public int favourite;
    
    public Song(final String title, final int songId) {
        this.favourite = 0;
        this.title = title;
        this.icon = R.drawable.aloud;
        this.songId = songId;
    }
}
