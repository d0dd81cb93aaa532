/** Stand-in (stubs/) for Play Core's task-completion listener, under its shortened name. */
package c.b.a.c.a.g;

public interface a_2 {
    /** Called once the task is complete (successfully or not). */
    void a(r task);
}
