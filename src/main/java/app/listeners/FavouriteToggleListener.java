/*
 * Handles the heart icon in a song list row and behaves according to MainActivity.playListType. In
 * the full list (type 0) it toggles the song, keeping the Favourites table and the song's
 * in-memory favourite flag in step. In any other list type it always removes the song. It deletes
 * the database row, drops the song from songs, favouriteNames and songFiles, and notifies the
 * adapter of the removed row.
 */
package app.listeners;

import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrorix.ShilatAlsharari.MainActivity;
import com.lorrorix.ShilatAlsharari.R;
import com.lorrorix.ShilatAlsharari.SongsAdapter;

public final class FavouriteToggleListener implements View.OnClickListener
{
    public final SongsAdapter.SongViewHolder holder;
    public final SongsAdapter.SongClickListener listener;
    public final Song song;
    public final int position;
    public FavouriteToggleListener(final SongsAdapter.SongViewHolder holder, final SongsAdapter.SongClickListener listener, final Song song, final int position) {
        this.holder = holder;
        this.listener = listener;
        this.song = song;
        this.position = position;
    }
    
    @Override
    public void onClick(final View view) {
        // A full rebind is requested first, while the clicked icon itself is updated directly
        // below.
        this.holder.adapter.notifyDataSetChanged();
        // The listener must be attached to an ImageView, or this cast throws.
        final ImageView imageView = (ImageView)view;
        // The click handler must be MainActivity.SongClickHandler, or this cast throws.
        final MainActivity activity = ((MainActivity.SongClickHandler)this.listener).activity;
        final Toast makeText = Toast.makeText(activity.getApplicationContext(), "\u062a\u0645 \u0625\u0636\u0627\u0641\u0629 \u0647\u0630\u0647 \u0627\u0644\u0623\u063a\u0646\u064a\u0629 \u0625\u0644\u0649 \u0642\u0627\u0626\u0645\u062a\u0643 \u0627\u0644\u0645\u0641\u0636\u0644\u0629 ", Toast.LENGTH_SHORT);
        final View view2 = makeText.getView();
        if (Build.VERSION.SDK_INT <= 29) {
            view2.setBackgroundResource(R.drawable.bg_toast_green);
            final TextView textView = view2.findViewById(android.R.id.message);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setGravity(Gravity.CENTER);
        }
        final Toast makeText2 = Toast.makeText(activity.getApplicationContext(), "\u062a\u0645 \u062d\u0630\u0641 \u0647\u0630\u0647 \u0627\u0644\u0623\u063a\u0646\u064a\u0629 \u0645\u0646 \u0642\u0627\u0626\u0645\u062a\u0643 \u0627\u0644\u0645\u0641\u0636\u0644\u0629 ", Toast.LENGTH_SHORT);
        final View view3 = makeText2.getView();
        if (Build.VERSION.SDK_INT <= 29) {
            view3.setBackgroundResource(R.drawable.bg_toast_red);
            final TextView textView2 = view3.findViewById(android.R.id.message);
            textView2.setTextColor(Color.parseColor("#FFFFFF"));
            textView2.setGravity(Gravity.CENTER);
        }
        if (activity.playListType == 0) {
            // In the full list, songs is indexed by songId, so each song must sit at the index
            // equal to its id.
            if (activity.songs.get(this.song.songId).favourite == 0) {
                activity.database.execSQL("INSERT INTO Favourites VALUES(" + this.song.songId + ");");
                imageView.setImageResource(R.drawable.favorite_active);
                // The in-memory flag is updated so the next click and the favourite extra sent to
                // Play see the new state.
                activity.songs.get(this.song.songId).favourite = 1;
                makeText.show();
                // Returning here keeps the removal toast at the end from also being shown.
                return;
            }
            else {
                activity.database.execSQL("DELETE FROM Favourites WHERE SongId = " + this.song.songId + ";");
                imageView.setImageResource(R.drawable.favorite);
                // This path falls through to the removal toast below.
                activity.songs.get(this.song.songId).favourite = 0;
            }
        }
        else {
            activity.database.execSQL("DELETE FROM Favourites WHERE SongId = " + this.song.songId + ";");
            // The song's position now, not the one bound: an earlier removal shifts the rows below
            // it before they are bound again. A row already removed has none.
            final int currentPosition = activity.songs.indexOf(this.song);
            if (currentPosition < 0) {
                return;
            }
            activity.songs.remove(this.song);
            // songFiles is read at the old position before it is rebuilt, so it must still run
            // parallel to songs. For example, with songs [A, B, C] a click on B reads songFiles[1]
            // and removes that name.
            activity.favouriteNames.remove(activity.songFiles[currentPosition]);
            // Rebuilding songFiles from favouriteNames keeps it the same length and order as
            // songs.
            activity.songFiles = (String[]) activity.favouriteNames.toArray(new String[0]);
            // Only the removed row is announced, so the adapter animates that single removal.
            activity.songAdapter.notifyItemRemoved(currentPosition);
        }
        makeText2.show();
    }
}
