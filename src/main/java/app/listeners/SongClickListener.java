/*
 * Opens Play for a tapped song and counts taps in activity.launchCount. On every fifth tap from
 * zero it either starts the interstitial flow or, if no ad is loaded, opens Play directly. The
 * extras depend on playListType: the full list sends position as "i" and songId as "id", and the
 * favourites list swaps them. The count is saved to preferences under "counts" after every click.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.lorrorix.ShilatAlsharari.MainActivity;
import com.lorrorix.ShilatAlsharari.Play;
import com.lorrorix.ShilatAlsharari.R;
import com.lorrorix.ShilatAlsharari.SongsAdapter;

public final class SongClickListener implements View.OnClickListener
{
    public final SongsAdapter.SongClickListener listener;
    public final Song song;
    public final int position;
    public SongClickListener(final SongsAdapter.SongClickListener listener, final Song song, final int position) {
        this.listener = listener;
        this.song = song;
        this.position = position;
    }
    
    @Override
    public void onClick(final View view) {
        final int songId = this.song.songId;
        final MainActivity activity = ((MainActivity.SongClickHandler)this.listener).activity;
        // The threshold test uses this snapshot, while the updates below write the activity field.
        final int launchCount = activity.launchCount;
        Intent intent;
        // After more than three clicks the interstitial is shown (if loaded) and the counter resets
        if (launchCount > 3) {
            if (activity.interstitialAd != null) {
                // The dialog cannot be cancelled by touch or back. It stays up until
                // ShowAdRunnable, posted 2000 ms later on this thread's looper, takes it over.
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.waiting_int);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
                // This branch starts no Play intent itself; position and songId are handed to the
                // runnable.
                new Handler().postDelayed(new ShowAdRunnable(activity, dialog, this.position, songId), 2000L);
            }
            else {
                Log.d("interstitial", "The interstitial ad wasn't ready yet.");
                if (activity.playListType == 0) {
                    intent = new Intent(activity, Play.class);
                    intent.putExtra("i", this.position);
                    intent.putExtra("id", songId);
                    intent.putExtra("favourite", activity.songs.get(songId).favourite);
                    intent.putExtra("activity_type", "main");
                }
                else {
                    intent = new Intent(activity, Play.class);
                    // In the favourites list, songs is indexed by row, so the flag is read by
                    // position.
                    intent.putExtra("i", songId);
                    intent.putExtra("id", this.position);
                    intent.putExtra("favourite", activity.songs.get(this.position).favourite);
                    intent.putExtra("activity_type", "favourite");
                }
                // FLAG_ACTIVITY_CLEAR_TOP reuses a Play instance already in the task and clears
                // any activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
            // The counter resets whether or not the ad was ready.
            activity.launchCount = 0;
        }
        else {
            // Starting from 0, taps one to four raise the count to 4, and the fifth takes the
            // branch above.
            activity.launchCount++;
            intent = new Intent(activity, Play.class);
            if (activity.playListType == 0) {
                intent.putExtra("i", this.position);
                intent.putExtra("id", songId);
                intent.putExtra("favourite", activity.songs.get(songId).favourite);
                intent.putExtra("activity_type", "main");
            }
            else {
                intent.putExtra("i", songId);
                intent.putExtra("id", this.position);
                intent.putExtra("favourite", activity.songs.get(this.position).favourite);
                intent.putExtra("activity_type", "favourite");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
        // The counter is persisted after every tap so it survives restarts; apply writes in the
        // background.
        final SharedPreferences.Editor edit = activity.preferences.edit();
        edit.putInt("counts", activity.launchCount);
        edit.apply();
    }
}
