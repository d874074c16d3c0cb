package app.listeners;

import com.lorrorix.ShilatAlsharari.MainActivity;

public final class MainActivityHook implements a3.b_2 {
    /**
     * Shared singleton; use INSTANCE rather than creating new instances.
     */
    public static final MainActivityHook INSTANCE = new MainActivityHook();

    @Override
    public final void a() {
        int DEFAULT_PLAY_MODE = MainActivity.DEFAULT_PLAY_MODE;
    }
}
