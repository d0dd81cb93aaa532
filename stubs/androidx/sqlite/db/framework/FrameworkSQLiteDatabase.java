package b.s.a.f;

import android.database.sqlite.SQLiteDatabase;

/** Replacement (stubs/) for the framework-backed database handle under its shortened name. */
public final class a_2 implements b.s.a.b_2 {
    public final SQLiteDatabase a;

    public a_2(SQLiteDatabase database) {
        this.a = database;
    }
}
