/*
 * Immutable pair of an integer error code and a message string, handed to the listeners in this
 * package.
 */
package app.ads.consent;

import androidx.annotation.RecentlyNonNull;

public final class ConsentError {
    public final int code;
    public final String message;
    public ConsentError(int code, @RecentlyNonNull String message) {
        this.code = code;
        this.message = message;
    }
}
