package app.database.withdrawal;

import android.database.Cursor;

import b.q.g;
import b.q.i;
import b.s.a.f.f;

import app.database.entity.SummaryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO of HiraRateEntity rows as SummaryEntity. It uses the same write pattern as
 * HiraHistoryDaoImpl.
 */
public final class HiraRateDaoImpl implements HiraRateDao {
  public final g __db;

  public final b.q.c_2<SummaryEntity> __insertionAdapterOfSummaryEntity;

  public final b.q.b_2<SummaryEntity> __updateAdapterOfSummaryEntity;

  public HiraRateDaoImpl(g __db) {
    this.__db = __db;
    this.__insertionAdapterOfSummaryEntity = new b.q.c_2<SummaryEntity>(__db) {
      @Override
      public String c() {
        // An id of 0 is bound as NULL, so it is never stored as 0.
        return "INSERT OR ABORT INTO `HiraRateEntity` (`id`,`HIRA_TYPE`,`HIRA_RATE`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void e(f stmt, SummaryEntity value) {
        stmt.a.bindLong(1, value.id);
        if (value.name == null) {
          stmt.a.bindNull(2);
        } else {
          stmt.a.bindString(2, value.name);
        }
        stmt.a.bindDouble(3, value.amount);
      }
    };
    // Created and discarded; has no effect
    new AtomicBoolean(false);
    this.__updateAdapterOfSummaryEntity = new b.q.b_2<SummaryEntity>(__db) {
      @Override
      public String c() {
        // The id appears in SET and WHERE with the same value, so the key never changes.
        return "UPDATE OR ABORT `HiraRateEntity` SET `id` = ?,`HIRA_TYPE` = ?,`HIRA_RATE` = ? WHERE `id` = ?";
      }

      @Override
      public void e(f stmt, SummaryEntity value) {
        stmt.a.bindLong(1, value.id);
        if (value.name == null) {
          stmt.a.bindNull(2);
        } else {
          stmt.a.bindString(2, value.name);
        }
        stmt.a.bindDouble(3, value.amount);
        // Must match the id bound at position 1.
        stmt.a.bindLong(4, value.id);
      }
    };
  }

  /**
   * Returns what the insertion adapter's f() returns, the new row id.
   */
  public long insert(final SummaryEntity summaryEntity) {
    __db.b();
    __db.c();
    try {
      long _result = __insertionAdapterOfSummaryEntity.f(summaryEntity);
      __db.j();
      return _result;
    } finally {
      __db.f();
    }
  }

  /**
   * Returns the adapter's count. A row with an unmatched id changes nothing.
   */
  public int update(final SummaryEntity summaryEntity) {
    __db.b();
    __db.c();
    try {
      int _total = 0;
      _total += __updateAdapterOfSummaryEntity.f(summaryEntity);
      __db.j();
      return _total;
    } finally {
      __db.f();
    }
  }

  /**
   * Every rate row, unordered. The list is empty, not null, when the table is empty.
   */
  public List<SummaryEntity> getAll() {
    final String _sql = "SELECT * FROM HiraRateEntity";
    final i _statement = i.c(_sql, 0);
    __db.b();
    final Cursor _cursor = b.q.m.b_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b.h.b.f.v(_cursor, "id");
      final int _cursorIndexOfHIRATYPE = b.h.b.f.v(_cursor, "HIRA_TYPE");
      final int _cursorIndexOfHIRARATE = b.h.b.f.v(_cursor, "HIRA_RATE");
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
        _item.amount = _tmpHiraRate;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }
}
