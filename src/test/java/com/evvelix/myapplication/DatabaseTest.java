/*
 * These tests exercise the database layer directly, without any screens. They cover history rows
 * inserted, looked up by exact timestamp and type, updated and deleted; the seeded rates read in
 * order and updated; withdrawals inserted inside explicit transactions that commit or roll back;
 * refusal of queries on the main thread; and reopening the file, including a file whose rate table
 * was replaced. Each query runs through onBackground, and closeDatabase between steps forces the
 * next database() call to open the file afresh.
 */
package com.evvelix.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;

import app.database.entity.SummaryEntity;
import app.database.entity.TransactionEntity;
import app.database.entity.WithDrawalEntity;
import app.database.withdrawal.HiraHistoryDao;
import app.database.withdrawal.WithDrawalDao;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

public class DatabaseTest extends AppHost {
    /**
     * This fixed timestamp serves as a date key. Lookups match it exactly, so DAY + 1 counts as a
     * different date.
     */
    static final long DAY = 1_700_000_000_000L;

    static TransactionEntity row(String type, int count, double rate, long date) {
        TransactionEntity entity = new TransactionEntity();
        entity.name = type;
        entity.category = count;
        entity.rate = rate;
        // The amount is count times rate, so row("A", 4, 250, DAY) stores 1000.
        entity.amount = count * rate;
        entity.timestamp = date;
        return entity;
    }

    @Test
    public void aDaysRowsAreSavedReadUpdatedAndDeleted() throws Exception {
        onBackground(() -> {
            HiraHistoryDao dao = database().hiraHistoryDao();
            // insert returns the new row id, which is positive.
            assertTrue(dao.insert(row("A", 4, 250, DAY)) > 0);
            dao.insert(row("B", 2, 100, DAY));
            dao.insert(row("A", 9, 250, DAY + 1));
            // The row stamped DAY + 1 is left out, which shows getByDate matches the exact
            // timestamp.
            assertEquals(2, dao.getByDate(DAY).size());
            TransactionEntity b = dao.getByDateAndType(DAY, "B");
            assertEquals(2, b.category);
            // Type B was saved with 2 × 100, so its amount is 200.
            assertEquals(200, b.amount, 0);
            // A type with no row on that date gives null, not an exception.
            assertNull(dao.getByDateAndType(DAY, "H"));

            b.category = 5;
            // update and delete return the number of rows they changed, which is 1 here.
            assertEquals(1, dao.update(b));
            assertEquals(5, dao.getByDateAndType(DAY, "B").category);
            assertEquals(1, dao.delete(dao.getByDateAndType(DAY, "A")));
            assertEquals(1, dao.getByDate(DAY).size());
            // Two rows remain: B on DAY and the A stamped DAY + 1.
            assertEquals(2, dao.getAll().size());
            return null;
        });
    }

    @Test
    public void ratesAreReadInOrderAndUpdated() throws Exception {
        List<SummaryEntity> rates = rates();
        StringBuilder names = new StringBuilder();
        for (SummaryEntity rate : rates) {
            names.append(rate.name);
        }
        // The application seeds eight rates, named A to H, in this order.
        assertEquals("ABCDEFGH", names.toString());
        SummaryEntity d = rates.get(3);
        d.amount = 80;
        // The cast unboxes the Integer that the callable returns.
        assertEquals(1, (int) onBackground(() -> database().hiraRateDao().update(d)));
        assertEquals(80, rates().get(3).amount, 0);
        // A neighbouring rate is left untouched and keeps its seeded zero.
        assertEquals(0, rates().get(4).amount, 0);
    }

    @Test
    public void withdrawalsAreInsertedListedAndUpdatedInTransactions() throws Exception {
        onBackground(() -> {
            WithDrawalDao dao = (WithDrawalDao) database().withdrawalDao();
            WithDrawalEntity first = new WithDrawalEntity();
            first.amount = 500;
            first.date = DAY;
            dao.database.beginTransaction();
            dao.insertAdapter.insertAndReturnId(first);
            dao.database.setTransactionSuccessful();
            // The first transaction is marked successful before it ends, so its insert is
            // committed.
            dao.database.endTransaction();
            // A transaction not marked successful leaves nothing behind.
            dao.database.beginTransaction();
            dao.insertAdapter.insertAndReturnId(first);
            // This transaction ends without being marked successful, so the second insert is
            // rolled back.
            dao.database.endTransaction();

            List<WithDrawalEntity> all = dao.getAllWithdrawals();
            assertEquals(1, all.size());
            all.get(0).amount = 650;
            // handle returns the number of rows changed by the update.
            assertEquals(1, dao.updateAdapter.handle(all.get(0)));
            assertEquals(650, dao.getAllWithdrawals().get(0).amount, 0);
            return null;
        });
    }

    @Test
    public void queriesOnTheMainThreadAreRefused() {
        try {
            // This query runs on the test thread, not through onBackground, and the database
            // throws IllegalStateException.
            database().hiraHistoryDao().getAll();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void reopeningKeepsTheRowsAndAFileOfAnotherShapeIsRefused() throws Exception {
        onBackground(() -> database().hiraHistoryDao().insert(row("C", 3, 40, DAY)));
        // Closing and reading again proves that the row was written to the file, not just held by
        // the open instance.
        closeDatabase();
        assertEquals(1, (int) onBackground(() -> database().hiraHistoryDao().getAll().size()));

        File file = RuntimeEnvironment.getApplication().getDatabasePath("HiraDiary");
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        raw.execSQL("DROP TABLE HiraRateEntity");
        // The rate table is replaced with one that has only two of its columns.
        raw.execSQL("CREATE TABLE HiraRateEntity (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, HIRA_TYPE TEXT)");
        raw.close();
        closeDatabase();
        try {
            rates();
            fail("a table of another shape was accepted");
        } catch (Exception refused) {
            // The error message names the table that does not match.
            assertTrue(refused.getMessage(), refused.getMessage().contains("HiraRateEntity"));
        }
    }

}
