/*
 * Dismisses the dialog, shows MainActivity's current interstitial ad and starts the next ad load.
 * A callback registered before showing opens Play once the ad closes or fails to show.
 * interstitialAd must be non-null when run() executes.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import com.lorrorix.ShilatAlsharari.MainActivity;
import com.lorrorix.ShilatAlsharari.Play;

public final class ShowAdRunnable implements Runnable {
    public final MainActivity activity;
    public final Dialog dialog;
    public final int position;
    public final int favouritePosition;

    public ShowAdRunnable(MainActivity mainActivity, Dialog dialog, int position, int favouritePosition) {
        this.activity = mainActivity;
        this.dialog = dialog;
        this.position = position;
        this.favouritePosition = favouritePosition;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
        final f3.a_2 shownAd = this.activity.interstitialAd;
        // Both f and h clear interstitialAd, so that ad object is not reused (f keeps a next ad
        // that loaded while this one showed); both open Play.
        this.activity.interstitialAd.c(new androidx.activity.result.c_2() {
            @Override
            public final void f() {
                Log.d("Admob", "Ad dismiss: ");
                MainActivity mainActivity = ShowAdRunnable.this.activity;
                if (mainActivity.interstitialAd == shownAd) {
                    mainActivity.interstitialAd = null;
                }
                Intent intent = new Intent(ShowAdRunnable.this.activity, Play.class);
                // Type 0 sends position as "i" and favouritePosition as "id"; other types swap
                // them. "favourite" is always read from the song at the index sent as "id".
                // Example: position 2 and favouritePosition 7 give i=2, id=7 and songs.get(7) for
                // type 0.
                if (ShowAdRunnable.this.activity.playListType == 0) {
                    intent.putExtra("i", ShowAdRunnable.this.position);
                    intent.putExtra("id", ShowAdRunnable.this.favouritePosition);
                    intent.putExtra("favourite", ShowAdRunnable.this.activity.songs.get(ShowAdRunnable.this.favouritePosition).favourite);
                    intent.putExtra("activity_type", "main");
                } else {
                    intent.putExtra("i", ShowAdRunnable.this.favouritePosition);
                    intent.putExtra("id", ShowAdRunnable.this.position);
                    intent.putExtra("favourite", ShowAdRunnable.this.activity.songs.get(ShowAdRunnable.this.position).favourite);
                    intent.putExtra("activity_type", "favourite");
                }
                // CLEAR_TOP closes any activities above an existing Play instance, so the new song
                // is not stacked on a stale screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ShowAdRunnable.this.activity.startActivity(intent);
            }

            @Override
            public final void h(v2.a_2 error) {
                Log.d("Admob", "ad failed to show: " + error);
                // Clears the field unconditionally, then reuses f so that a failed ad still opens
                // Play.
                ShowAdRunnable.this.activity.interstitialAd = null;
                f();
            }

            @Override
            public final void j() {
                Log.d("Admob", "Ad displayed: ");
            }
        });
        MainActivity mainActivity = this.activity;
        // The callback is attached through c before e is called, so it is in place for every event
        // of this showing.
        mainActivity.interstitialAd.e(mainActivity);
        // Loading starts while the ad is still on screen, so a new ad may be stored in
        // interstitialAd before f runs.
        this.activity.loadInterstitialAd();
    }
}
