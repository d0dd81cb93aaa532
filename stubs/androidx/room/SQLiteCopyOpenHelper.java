package b.q;

/**
 * Replacement (stubs/) for Room's copy-from-file open helper kind under its shortened name. This
 * build makes none; DatabaseProvider only tests for it.
 */
public abstract class j implements b.s.a.c_2 {
    public a_2 f;
}
