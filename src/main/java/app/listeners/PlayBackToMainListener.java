/*
 * Click handler on Play that starts MainActivity. It passes the list type to show and a PlayActive
 * marker, which MainActivityPlayListener later checks for.
 */
package app.listeners;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.lorrorix.ShilatAlsharari.MainActivity;
import com.lorrorix.ShilatAlsharari.Play;

import java.util.Objects;

public final class PlayBackToMainListener implements View.OnClickListener {
    public final Play play;
    public PlayBackToMainListener(Play play) {
        this.play = play;
    }

    @Override
    public final void onClick(View view) {
        Play play = this.play;
        int playListType = 0;
        Intent intent;
        // A "main" activityType always sends list type 0; any other value checks the Favourites
        // table.
        if (Objects.equals(play.activityType, "main")) {
            intent = new Intent(play, MainActivity.class);
        } else {
            Cursor cursor = play.database.rawQuery("SELECT COUNT(*) FROM Favourites", null);
            // A null cursor leaves the list type at 0.
            if (cursor != null) {
                cursor.moveToFirst();
                int favouriteCount = cursor.getInt(0);
                // Example: 3 favourites sends play_list_type 1, while an empty table sends 0.
                if (favouriteCount != 0) {
                    playListType = 1;
                }
                cursor.close();
            }
            intent = new Intent(play, MainActivity.class);
        }
        intent.putExtra("play_list_type", playListType);
        intent.putExtra("PlayActive", 1);
        play.startActivity(intent);
    }
}
