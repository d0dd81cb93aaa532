package app.database.withdrawal;

import android.database.Cursor;

import app.database.entity.WithDrawalEntity;

import b.q.g;
import b.q.i;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes WithDrawalEntity rows. Column order in both statements must match the bind
 * positions in the matching e method.
 */
public final class WithDrawalDao implements WithDrawalQueries {
    public final g database;

    public final b.q.c_2<WithDrawalEntity> insertAdapter;
    public final b.q.b_2<WithDrawalEntity> updateAdapter;

    public WithDrawalDao(final g globalVariable) {
        super();
        this.database = globalVariable;
        this.insertAdapter = new b.q.c_2<WithDrawalEntity>(globalVariable) {
            @Override
            public String c() {
                // nullif turns an id of 0 into NULL, so a new entity that still has id 0 does not
                // insert a literal 0. INSERT OR ABORT fails the statement on a constraint
                // conflict.
                return "INSERT OR ABORT INTO `WithDrawalEntity` (`id`,`WITHDRAWAL_AMOUNT`,`WITHDRAWAL_DATE`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void e(b.s.a.f.f sQLiteStatement, WithDrawalEntity withDrawalEntity) {
                sQLiteStatement.a.bindLong(1, (long) withDrawalEntity.id);
                sQLiteStatement.a.bindDouble(2, withDrawalEntity.amount);
                sQLiteStatement.a.bindLong(3, withDrawalEntity.date);
            }
        };
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        this.updateAdapter = new b.q.b_2<WithDrawalEntity>(globalVariable) {
            @Override
            public String c() {
                return "UPDATE OR ABORT `WithDrawalEntity` SET `id` = ?,`WITHDRAWAL_AMOUNT` = ?,`WITHDRAWAL_DATE` = ? WHERE `id` = ?";
            }

            @Override
            public void e(b.s.a.f.f sQLiteStatement, WithDrawalEntity withDrawalEntity) {
                // The id is bound twice: position 1 sets it and position 4 selects the row. Rows
                // are matched by their current id.
                sQLiteStatement.a.bindLong(1, (long) withDrawalEntity.id);
                sQLiteStatement.a.bindDouble(2, withDrawalEntity.amount);
                sQLiteStatement.a.bindLong(3, withDrawalEntity.date);
                sQLiteStatement.a.bindLong(4, (long) withDrawalEntity.id);
            }
        };
    }

    @Override
    public List<WithDrawalEntity> getAllWithdrawals() {
        // No ORDER BY, so the list order is whatever the database returns.
        final i acquire = i.c("SELECT * FROM WithDrawalEntity", 0);
        this.database.b();
        final Cursor query = b.q.m.b_2.a(this.database, acquire, false, null);
        try {
            // Columns are looked up by name, so they must exist under exactly these names.
            final int v = b.h.b.f.v(query, "id");
            final int v2 = b.h.b.f.v(query, "WITHDRAWAL_AMOUNT");
            final int v3 = b.h.b.f.v(query, "WITHDRAWAL_DATE");
            // An empty table gives an empty list, never null.
            final ArrayList<WithDrawalEntity> withdrawals = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                final WithDrawalEntity withDrawalEntity = new WithDrawalEntity();
                withDrawalEntity.id = query.getInt(v);
                withDrawalEntity.amount = query.getDouble(v2);
                withDrawalEntity.date = query.getLong(v3);
                withdrawals.add(withDrawalEntity);
            }
            return withdrawals;
        } finally {
            // Both release steps run even if reading a row throws.
            query.close();
            acquire.f();
        }
    }
}
