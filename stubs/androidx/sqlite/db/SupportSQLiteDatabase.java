package b.s.a;

/**
 * Replacement (stubs/) for the support SQLite database handle under its shortened name; its one
 * implementation, b.s.a.f.a_2, holds the framework database.
 */
public interface b_2 {
}
