/*
 * Maps rows of the HiraRateEntity table to and from SummaryEntity objects through Room: id to id,
 * HIRA_TYPE to name and HIRA_RATE to amount. The constructor builds an insertion adapter and an
 * update adapter that bind these three fields. insert and update each run one adapter call inside
 * a transaction that commits only if the call returns normally. getAll reads every row into a new
 * SummaryEntity. Each method asserts it is off the main thread.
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

import app.database.entity.SummaryEntity;

import java.util.ArrayList;
import java.util.List;

public final class HiraRateDaoImpl implements HiraRateDao {
  /**
   * Database that opens the transactions and runs the query. It is also handed to both adapters.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SummaryEntity> __insertionAdapterOfSummaryEntity;

  public final EntityDeletionOrUpdateAdapter<SummaryEntity> __updateAdapterOfSummaryEntity;

  public HiraRateDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) stores an id of 0 as NULL so the integer key is assigned by SQLite. OR ABORT
    // throws on a constraint violation.
    this.__insertionAdapterOfSummaryEntity = new EntityInsertionAdapter<SummaryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `HiraRateEntity` (`id`,`HIRA_TYPE`,`HIRA_RATE`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SummaryEntity value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        // The entity's amount field is what fills the HIRA_RATE column.
        stmt.bindDouble(3, value.amount);
      }
    };
    // Rewrites id, HIRA_TYPE and HIRA_RATE of the row whose id equals the entity's id.
    this.__updateAdapterOfSummaryEntity = new EntityDeletionOrUpdateAdapter<SummaryEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `HiraRateEntity` SET `id` = ?,`HIRA_TYPE` = ?,`HIRA_RATE` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SummaryEntity value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindDouble(3, value.amount);
        // WHERE parameter, equal to parameter 1, so the row keeps its id.
        stmt.bindLong(4, value.id);
      }
    };
  }

  /**
   * Returns what the insertion adapter's insertAndReturnId() returns, the new row id.
   */
  public long insert(final SummaryEntity summaryEntity) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSummaryEntity.insertAndReturnId(summaryEntity);
      // Skipped if the insert throws, so endTransaction then rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the count of updated rows from handle(): 0 when no row has the entity's id, and
   * nothing is written then.
   */
  public int update(final SummaryEntity summaryEntity) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfSummaryEntity.handle(summaryEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns all rate rows in SQLite's order, or an empty list for an empty table. The cursor and
   * the pooled statement are released in finally.
   */
  public List<SummaryEntity> getAll() {
    final String _sql = "SELECT * FROM HiraRateEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fails early with an exception if any of the three columns is absent from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHIRATYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "HIRA_TYPE");
      final int _cursorIndexOfHIRARATE = CursorUtil.getColumnIndexOrThrow(_cursor, "HIRA_RATE");
      final List<SummaryEntity> _result = new ArrayList<SummaryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SummaryEntity _item;
        _item = new SummaryEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfHIRATYPE);
        _item.name = _tmpType;
        final double _tmpHiraRate;
        _tmpHiraRate = _cursor.getDouble(_cursorIndexOfHIRARATE);
        // HIRA_RATE is read back into amount, the same field insert and update write from.
        _item.amount = _tmpHiraRate;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
