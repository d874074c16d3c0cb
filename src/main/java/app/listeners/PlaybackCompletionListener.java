/*
 * Picks the next track when playback finishes on Play. Repeat replays the current song, shuffle
 * picks a random index, and otherwise playback moves forward one step and wraps to the first file.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.lorrorix.ShilatAlsharari.Play;

import java.util.Random;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Play play;
    public PlaybackCompletionListener(Play play) {
        this.play = play;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        String str;
        Play play = this.play;
        if (play.repeatOn) {
            str = play.currentSong;
        } else if (!play.shuffleOn) {
            int index = play.songIndex;
            String[] strArr = play.songFiles;
            // Example: with 5 files, index 4 is the last one, so playback wraps to index 0.
            if (index < strArr.length - 1) {
                play.playSong(strArr[index + 1]);
                // Reads index + 1 before the increment, so currentSong matches the file just
                // passed to playSong.
                play.currentSong = play.songFiles[play.songIndex + 1];
                play.songIndex++;
                return;
            }
            play.playSong(strArr[0]);
            play.currentSong = play.songFiles[0];
            play.songIndex = 0;
            return;
        } else {
            // The bound is the array length, so 5 files give an index from 0 to 4, and the current
            // song can be picked again; an empty array makes nextInt throw.
            play.songIndex = new Random().nextInt((play.songFiles.length - 1) + 1);
            str = play.songFiles[play.songIndex];
            play.currentSong = str;
        }
        play.playSong(str);
    }
}
