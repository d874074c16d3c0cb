// Stand-in for the Google Mobile Ads SDK's background executor (not served here): one daemon
// thread.
package f4;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class u20 {
    public static final Executor b = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "ads-background");
        thread.setDaemon(true);
        return thread;
    });

    private u20() {}
}
