package com.lorrorix.ShilatAlsharari;

import java.util.Locale;

/**
 * The player's time text: minutes and two-digit seconds, with the hours first when there are any.
 * For example, 185400 ms gives "3:05" and 3723000 ms gives "1:02:03".
 */
public final class TimeFormatter {
    public final String format(long milliseconds) {
        long totalSeconds = milliseconds / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
