package app.listeners;

public final class PlayHook implements a3.b_2 {
    /**
     * Shared singleton; use INSTANCE rather than creating new instances.
     */
    public static final PlayHook INSTANCE = new PlayHook();

    @Override
    public final void a() {
    }
}
