package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Replacement (stubs/) for Room's RoomOpenHelper, the open callback. On create it runs the
 * delegate's table creation; on every open it checks the stored identity hash and the tables'
 * shape, failing with the delegate's message.
 */
public class RoomOpenHelper {
    public final Delegate delegate;
    public final String identityHash;
    public final String legacyHash;

    /**
     * The configuration is ignored and there is no upgrade, downgrade or migration handling,
     * unlike Room's helper.
     */
    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    /**
     * Only creates the tables, whereas Room's helper also records the identity hash and calls the
     * delegate's own creation hook.
     */
    public void onCreate(SupportSQLiteDatabase db) {
        delegate.createAllTables(db);
    }

    public void onOpen(SupportSQLiteDatabase db) {
        String stored = null;
        try (Cursor cursor = ((FrameworkSQLiteDatabase) db).mDelegate.rawQuery(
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
        ValidationResult result = delegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException("The database's tables do not have the expected shape: " + result.expectedFoundMsg);
        }
    }

    /** Creates the tables and checks them. */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SupportSQLiteDatabase db);

        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
    }

    /** The outcome of a shape check. */
    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
