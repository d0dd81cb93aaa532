/*
 * Maps rows of the HiraHistoryEntity SQLite table to and from TransactionEntity objects through
 * Room. The column-to-field mapping is HIRA_TYPE to name, HIRA_RATE to rate, HIRA_TOTAL to amount,
 * NO_OF_HIRA to category and DATE to timestamp, with id used as is. The constructor builds three
 * statement adapters that bind entity fields to positional parameters, and insert, delete and
 * update each wrap one adapter call. The three readers take a pooled RoomSQLiteQuery, run it
 * through DBUtil.query and copy each row into a new TransactionEntity. Every method first asserts
 * it is not on the main thread.
 */
package app.database.withdrawal;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entity.TransactionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room of HiraHistoryEntity rows as TransactionEntity. Every write runs between beginTransaction()
 * and endTransaction(), and setTransactionSuccessful() runs only when the adapter call returns
 * normally.
 */
public final class HiraHistoryDaoImpl implements HiraHistoryDao {
  /**
   * Used to open transactions and run queries, and passed to each adapter so their statements
   * compile against the same database.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TransactionEntity> __insertionAdapterOfTransactionEntity;

  public final EntityDeletionOrUpdateAdapter<TransactionEntity> __deletionAdapterOfTransactionEntity;

  public final EntityDeletionOrUpdateAdapter<TransactionEntity> __updateAdapterOfTransactionEntity;

  public HiraHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an entity id of 0 into NULL, which for an integer primary key makes
    // SQLite assign a new key. OR ABORT makes a constraint violation throw instead of silently
    // skipping the row.
    this.__insertionAdapterOfTransactionEntity = new EntityInsertionAdapter<TransactionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `HiraHistoryEntity` (`id`,`HIRA_TYPE`,`HIRA_RATE`,`HIRA_TOTAL`,`NO_OF_HIRA`,`DATE`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionEntity value) {
        // The parameter order must match the column list in createQuery: 1 id, 2 name, 3 rate, 4
        // amount, 5 category, 6 timestamp.
        stmt.bindLong(1, value.id);
        // bindString does not accept null, so a null name is bound as SQL NULL instead.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindDouble(3, value.rate);
        stmt.bindDouble(4, value.amount);
        stmt.bindLong(5, value.category);
        stmt.bindLong(6, value.timestamp);
      }
    };
    // Matches rows by id alone, so the entity's other fields have no effect on which row is
    // removed.
    this.__deletionAdapterOfTransactionEntity = new EntityDeletionOrUpdateAdapter<TransactionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HiraHistoryEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionEntity value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Rewrites all six columns of the row whose id equals the entity's id, including id itself.
    this.__updateAdapterOfTransactionEntity = new EntityDeletionOrUpdateAdapter<TransactionEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `HiraHistoryEntity` SET `id` = ?,`HIRA_TYPE` = ?,`HIRA_RATE` = ?,`HIRA_TOTAL` = ?,`NO_OF_HIRA` = ?,`DATE` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionEntity value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindDouble(3, value.rate);
        stmt.bindDouble(4, value.amount);
        stmt.bindLong(5, value.category);
        stmt.bindLong(6, value.timestamp);
        // The seventh parameter feeds the WHERE clause, so parameter 1 carries the same value and
        // the id stays unchanged.
        stmt.bindLong(7, value.id);
      }
    };
  }

  /**
   * Returns what the insertion adapter's insertAndReturnId() returns. endTransaction() in finally
   * runs even if the insert throws.
   */
  public long insert(final TransactionEntity addHira) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTransactionEntity.insertAndReturnId(addHira);
      // If the insert throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed, as counted by handle(): 1 when a row has the entity's id
   * and 0 when none does.
   */
  public int delete(final TransactionEntity addHira) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfTransactionEntity.handle(addHira);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, or 0 when no row has the entity's id, in which case
   * nothing is written.
   */
  public int update(final TransactionEntity addHira) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfTransactionEntity.handle(addHira);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row of the table. There is no ORDER BY, so the order follows SQLite, and an
   * empty table gives an empty list, not null.
   */
  public List<TransactionEntity> getAll() {
    final String _sql = "SELECT * FROM HiraHistoryEntity";
    // Takes a pooled statement with zero bind arguments, and the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    // Passing false uses the cursor directly rather than a copy, so it must be closed here after
    // the rows are read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if a column is missing from the result, so a schema mismatch fails before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHIRATYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "HIRA_TYPE");
      final int _cursorIndexOfHIRARATE = CursorUtil.getColumnIndexOrThrow(_cursor, "HIRA_RATE");
      final int _cursorIndexOfHIRATOTAL = CursorUtil.getColumnIndexOrThrow(_cursor, "HIRA_TOTAL");
      final int _cursorIndexOfNOOFHIRA = CursorUtil.getColumnIndexOrThrow(_cursor, "NO_OF_HIRA");
      final int _cursorIndexOfDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      // Sizes the list to the row count so it does not grow while filling.
      final List<TransactionEntity> _result = new ArrayList<TransactionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransactionEntity _item;
        _item = new TransactionEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpHiraType;
        // getString returns null for a SQL NULL, mirroring the null binding used on insert and
        // update.
        _tmpHiraType = _cursor.getString(_cursorIndexOfHIRATYPE);
        _item.name = _tmpHiraType;
        final double _tmpHiraRate;
        _tmpHiraRate = _cursor.getDouble(_cursorIndexOfHIRARATE);
        _item.rate = _tmpHiraRate;
        final double _tmpHiraTotal;
        _tmpHiraTotal = _cursor.getDouble(_cursorIndexOfHIRATOTAL);
        _item.amount = _tmpHiraTotal;
        final int _tmpNoOfHira;
        _tmpNoOfHira = _cursor.getInt(_cursorIndexOfNOOFHIRA);
        _item.category = _tmpNoOfHira;
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDATE);
        _item.timestamp = _tmpDate;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exceptions, closing the cursor and then giving the statement back
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose DATE and HIRA_TYPE both match exactly, or null when none does. If
   * several rows match, only the first one the cursor yields is returned.
   */
  public TransactionEntity getByDateAndType(final long date, final String type) {
    // DATE is compared for exact equality: a stored DATE of 100 matches date 100 only, not 99 or
    // 101.
    final String _sql = "SELECT * FROM HiraHistoryEntity WHERE DATE=? AND HIRA_TYPE=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, date);
    _statement.bindString(2, type);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHIRATYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "HIRA_TYPE");
      final int _cursorIndexOfHIRARATE = CursorUtil.getColumnIndexOrThrow(_cursor, "HIRA_RATE");
      final int _cursorIndexOfHIRATOTAL = CursorUtil.getColumnIndexOrThrow(_cursor, "HIRA_TOTAL");
      final int _cursorIndexOfNOOFHIRA = CursorUtil.getColumnIndexOrThrow(_cursor, "NO_OF_HIRA");
      final int _cursorIndexOfDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final TransactionEntity _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new TransactionEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpHiraType;
        _tmpHiraType = _cursor.getString(_cursorIndexOfHIRATYPE);
        _result.name = _tmpHiraType;
        final double _tmpHiraRate;
        _tmpHiraRate = _cursor.getDouble(_cursorIndexOfHIRARATE);
        _result.rate = _tmpHiraRate;
        final double _tmpHiraTotal;
        _tmpHiraTotal = _cursor.getDouble(_cursorIndexOfHIRATOTAL);
        _result.amount = _tmpHiraTotal;
        final int _tmpNoOfHira;
        _tmpNoOfHira = _cursor.getInt(_cursorIndexOfNOOFHIRA);
        _result.category = _tmpNoOfHira;
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDATE);
        _result.timestamp = _tmpDate;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose DATE exactly equals date, in SQLite's order, or an empty list when
   * none match.
   */
  public List<TransactionEntity> getByDate(final long date) {
    final String _sql = "SELECT * FROM HiraHistoryEntity WHERE DATE=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, date);
    __db.assertNotMainThread();
    // Same reading pattern as getAll, limited by the bound DATE parameter.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHIRATYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "HIRA_TYPE");
      final int _cursorIndexOfHIRARATE = CursorUtil.getColumnIndexOrThrow(_cursor, "HIRA_RATE");
      final int _cursorIndexOfHIRATOTAL = CursorUtil.getColumnIndexOrThrow(_cursor, "HIRA_TOTAL");
      final int _cursorIndexOfNOOFHIRA = CursorUtil.getColumnIndexOrThrow(_cursor, "NO_OF_HIRA");
      final int _cursorIndexOfDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "DATE");
      final List<TransactionEntity> _result = new ArrayList<TransactionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransactionEntity _item;
        _item = new TransactionEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpHiraType;
        _tmpHiraType = _cursor.getString(_cursorIndexOfHIRATYPE);
        _item.name = _tmpHiraType;
        final double _tmpHiraRate;
        _tmpHiraRate = _cursor.getDouble(_cursorIndexOfHIRARATE);
        _item.rate = _tmpHiraRate;
        final double _tmpHiraTotal;
        _tmpHiraTotal = _cursor.getDouble(_cursorIndexOfHIRATOTAL);
        _item.amount = _tmpHiraTotal;
        final int _tmpNoOfHira;
        _tmpNoOfHira = _cursor.getInt(_cursorIndexOfNOOFHIRA);
        _item.category = _tmpNoOfHira;
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDATE);
        _item.timestamp = _tmpDate;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
