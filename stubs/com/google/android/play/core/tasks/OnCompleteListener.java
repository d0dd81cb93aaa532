package c.b.a.c.a.g;

/**
 * Stand-in (stubs/) for Play Core's task-completion listener, under its shortened name.
 */
public interface a_2 {
    /** Called once the task is complete (successfully or not). */
    void a(r task);
}
