// Stand-in for the User Messaging Platform's consent loader (not served here): its executor
// queues work on the main thread.
package l4;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k1_2 {
    public final f1_2 a;
    public final Executor c = new Handler(Looper.getMainLooper())::post;

    public k1_2(f1_2 info) {
        this.a = info;
    }
}
