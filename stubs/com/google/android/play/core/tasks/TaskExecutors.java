package c.b.a.c.a.g;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in (stubs/) for Play Core's TaskExecutors: a is the main-thread executor.
 */
public final class e {
    /** Posts each command to the main looper's Handler. */
    public static final Executor a = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private e() {
    }
}
