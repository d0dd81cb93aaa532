package c.b.a.c.a.g;

/**
 * Stand-in (stubs/) for Play Core's TaskCompletionSource: the side that completes task a.
 */
public class n<T> {
    /** The task this source completes. */
    public final r<T> a = new r<>();

    /** Completes the task successfully; false when it was already complete. */
    public boolean setResult(T result) {
        return a.complete(result, null);
    }

    /** Completes the task with a failure; false when it was already complete. */
    public boolean setException(Exception failure) {
        return a.complete(null, failure == null ? new Exception("Task failed") : failure);
    }
}
