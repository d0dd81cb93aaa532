package c.b.a.c.a.g;

/**
 * Stand-in (stubs/) for Play Core's Task: completes once with a result or a failure and then runs
 * its queued listeners.
 */
public class r<T> {
    /** Listener queue: b.a(new g<>(executor, listener)) registers a listener. */
    public final ListenerQueue<T> b = new ListenerQueue<>();
    private boolean complete;
    private T result;
    private Exception failure;

    /** Runs the queued listeners if the task is already complete. */
    public void c() {
        boolean done;
        synchronized (this) {
            done = complete;
        }
        if (done) {
            b.flush(this);
        }
    }

    /** The result; throws if the task is not complete or failed. */
    public synchronized T d() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (failure != null) {
            throw new RuntimeException(failure);
        }
        return result;
    }

    /** True when complete without a failure. */
    public synchronized boolean e() {
        return complete && failure == null;
    }

    /** Completes the task once (later calls return false), then runs the queued listeners. */
    boolean complete(T value, Exception error) {
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            failure = error;
        }
        b.flush(this);
        return true;
    }
}
