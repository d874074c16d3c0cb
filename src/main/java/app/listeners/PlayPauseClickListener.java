/*
 * Toggles playback on the Play screen. A pause stops the player, the background GIF and the icons.
 * A resume restarts them and posts play.progressUpdater to play.handler again.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.lorrorix.ShilatAlsharari.Play;
import com.lorrorix.ShilatAlsharari.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public final class PlayPauseClickListener implements View.OnClickListener
{
    public final Play play;
    public final GifImageView gifView;
    public final ImageView playIcon;
    public PlayPauseClickListener(final Play play, final GifImageView gifView, final ImageView playIcon) {
        this.play = play;
        this.gifView = gifView;
        this.playIcon = playIcon;
    }
    
    @Override
    public void onClick(final View v) {
        if (this.play.mediaPlayer.isPlaying()) {
            this.play.mediaPlayer.pause();
            this.play.playButton.setImageResource(R.drawable.play_arrow);
            ((GifDrawable)this.gifView.getBackground()).stop();
            this.playIcon.setImageResource(R.drawable.icon3);
        }
        else {
            this.play.mediaPlayer.start();
            this.play.playButton.setImageResource(R.drawable.ic_pause);
            // The progress updater is posted only when playback resumes.
            this.play.handler.post(this.play.progressUpdater);
            ((GifDrawable)this.gifView.getBackground()).start();
            this.playIcon.setImageResource(R.drawable.icon);
        }
    }
}
