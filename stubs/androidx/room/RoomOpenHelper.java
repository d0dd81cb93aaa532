package b.q;

import android.database.Cursor;

/**
 * Replacement (stubs/) for Room's open callback under its shortened name. On create it runs the
 * delegate's table creation; on every open it checks the stored identity hash and the tables'
 * shape, failing with the delegate's message.
 */
public class h {
    public final a_2 delegate;
    public final String identityHash;
    public final String legacyHash;

    public h(b.q.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public void onCreate(b.s.a.b_2 db) {
        delegate.a(db);
    }

    public void onOpen(b.s.a.b_2 db) {
        String stored = null;
        try (Cursor cursor = ((b.s.a.f.a_2) db).a.rawQuery(
                "SELECT identity_hash FROM room_master_table WHERE id = ?", new String[]{"42"})) {
            if (cursor.moveToFirst()) {
                stored = cursor.getString(0);
            }
        } catch (RuntimeException noMasterTable) {
            // A file without the identity table fails the check below.
        }
        if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
            throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. Expected identity hash: " + identityHash + ", found: " + stored);
        }
        b_2 result = delegate.b(db);
        if (!result.valid) {
            throw new IllegalStateException("The database's tables do not have the expected shape: " + result.message);
        }
    }

    /** Creates the tables and checks them. */
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void a(b.s.a.b_2 db);

        public abstract b_2 b(b.s.a.b_2 db);
    }

    /** The outcome of a shape check. */
    public static class b_2 {
        public final boolean valid;
        public final String message;

        public b_2(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
}
