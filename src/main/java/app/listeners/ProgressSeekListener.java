/*
 * Moves playback to the position picked on the seek bar. play.progressUpdater is removed from
 * play.handler while the thumb is dragged and posted again after the seek.
 */
package app.listeners;

import android.widget.SeekBar;

import com.lorrorix.ShilatAlsharari.Play;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener
{
    public final Play play;
    public ProgressSeekListener(final Play play) {
        this.play = play;
    }
    
    /**
     * Left empty, so the position is applied only when the thumb is released.
     */
    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
    }
    
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
        this.play.handler.removeCallbacks(this.play.progressUpdater);
    }
    
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Removing first keeps a second copy from being queued, because Handler.post does not drop
        // duplicates.
        this.play.handler.removeCallbacks(this.play.progressUpdater);
        final int duration = this.play.mediaPlayer.getDuration();
        // Seek bar progress runs from 0 to 10000; the target is rounded to whole seconds
        this.play.mediaPlayer.seekTo((int)(seekBar.getProgress() / 10000.0 * (duration / 1000)) * 1000);
        this.play.handler.post(this.play.progressUpdater);
    }
}
