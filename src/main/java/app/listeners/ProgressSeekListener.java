package app.listeners;

import android.widget.SeekBar;

import com.lorrorix.ShilatAlsharari.Play;
import com.onesignal.x2_2;

import java.util.Objects;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener
{
    public final Play $this;
    public ProgressSeekListener(final Play play) {
        this.$this = play;
    }
    
    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
    }
    
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
        // Stop progress updates so they don't move the thumb while the user drags it.
        this.$this.handler.removeCallbacks(this.$this.progressUpdater);
    }
    
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        this.$this.handler.removeCallbacks(this.$this.progressUpdater);
        // Example: progress 5000 of a 185400 ms song gives 185 s, and 0.5 × 185 = 92.5 truncates
        // to 92, so playback seeks to 92000 ms.
        final int duration = this.$this.mediaPlayer.getDuration();
        final x2_2 timeConverter = this.$this.timeFormatter;
        // Throws NullPointerException if timeConverter is null, before any seek.
        Objects.requireNonNull(timeConverter);
        // Seek bar progress runs from 0 to 10000; the target is rounded to whole seconds
        this.$this.mediaPlayer.seekTo((int)(seekBar.getProgress() / 10000.0 * (duration / 1000)) * 1000);
        this.$this.handler.post(this.$this.progressUpdater);
    }
}
