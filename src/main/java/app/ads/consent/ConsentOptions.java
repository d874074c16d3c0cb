/*
 * Immutable options that copy the debug flag from a mutable Builder at construction.
 */
package app.ads.consent;

public final class ConsentOptions {
    public final boolean debugEnabled;
    public static final class Builder {
        public boolean debugEnabled;
    }
    public ConsentOptions(Builder builder) {
        this.debugEnabled = builder.debugEnabled;
    }
}
