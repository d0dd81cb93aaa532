/*
 * Data access for rows of the WithDrawalEntity table. Two Room adapters prepare insert and update
 * statements bound from an entity's id, amount and date. getAllWithdrawals reads every row into a
 * list of entities. All of them work through the RoomDatabase passed to the constructor.
 */
package app.database.withdrawal;

import android.database.Cursor;

import app.database.entity.WithDrawalEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes WithDrawalEntity rows. Column order in both statements must match the bind
 * positions in the matching bind method.
 */
public final class WithDrawalDao implements WithDrawalQueries {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<WithDrawalEntity> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<WithDrawalEntity> updateAdapter;

    public WithDrawalDao(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<WithDrawalEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets a fresh
                // rowid, while a nonzero id is inserted as given and aborts on conflict.
                return "INSERT OR ABORT INTO `WithDrawalEntity` (`id`,`WITHDRAWAL_AMOUNT`,`WITHDRAWAL_DATE`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WithDrawalEntity withDrawalEntity) {
                statement.bindLong(1, (long) withDrawalEntity.id);
                statement.bindDouble(2, withDrawalEntity.amount);
                statement.bindLong(3, withDrawalEntity.date);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<WithDrawalEntity>(database) {
            @Override
            public String createQuery() {
                // The id appears twice: position 1 rewrites it and position 4 selects the row, and
                // both are bound from the same field, so the key itself stays the same.
                return "UPDATE OR ABORT `WithDrawalEntity` SET `id` = ?,`WITHDRAWAL_AMOUNT` = ?,`WITHDRAWAL_DATE` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WithDrawalEntity withDrawalEntity) {
                statement.bindLong(1, (long) withDrawalEntity.id);
                statement.bindDouble(2, withDrawalEntity.amount);
                statement.bindLong(3, withDrawalEntity.date);
                statement.bindLong(4, (long) withDrawalEntity.id);
            }
        };
    }

    @Override
    public List<WithDrawalEntity> getAllWithdrawals() {
        // A pooled query with zero arguments; it must be released after use, which the finally
        // block does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM WithDrawalEntity", 0);
        // Throws when called on the main thread unless main-thread queries are allowed.
        this.database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Each lookup throws if the column is missing, so a schema mismatch fails before any
            // row is read.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "WITHDRAWAL_AMOUNT");
            final int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "WITHDRAWAL_DATE");
            // Sized to the row count; an empty table yields an empty list, not null.
            final ArrayList<WithDrawalEntity> withdrawals = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final WithDrawalEntity withDrawalEntity = new WithDrawalEntity();
                withDrawalEntity.id = cursor.getInt(idIndex);
                withDrawalEntity.amount = cursor.getDouble(amountIndex);
                withDrawalEntity.date = cursor.getLong(dateIndex);
                withdrawals.add(withDrawalEntity);
            }
            return withdrawals;
        } finally {
            // The cursor is closed and the statement returned to the pool even when reading
            // throws.
            cursor.close();
            statement.release();
        }
    }
}
