package b.s.a.f;

import android.database.sqlite.SQLiteStatement;

/** Replacement (stubs/) for the framework-backed statement under its shortened name. */
public final class f {
    public final SQLiteStatement a;

    public f(SQLiteStatement statement) {
        this.a = statement;
    }
}
