package app.database.withdrawal;

import android.database.Cursor;

import b.q.g;
import b.q.i;
import b.s.a.f.f;

import app.database.entity.TransactionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room of HiraHistoryEntity rows as TransactionEntity. Every write runs between c() and f(), and
 * j() runs only when the adapter call returns normally.
 */
public final class HiraHistoryDaoImpl implements HiraHistoryDao {
  public final g __db;

  public final b.q.c_2<TransactionEntity> __insertionAdapterOfTransactionEntity;

  public final b.q.b_2<TransactionEntity> __deletionAdapterOfTransactionEntity;

  public final b.q.b_2<TransactionEntity> __updateAdapterOfTransactionEntity;

  public HiraHistoryDaoImpl(g __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransactionEntity = new b.q.c_2<TransactionEntity>(__db) {
      @Override
      public String c() {
        // nullif turns an id of 0 into NULL, so a new entity with id 0 never inserts 0 as its key.
        // OR ABORT makes a constraint conflict fail the statement.
        return "INSERT OR ABORT INTO `HiraHistoryEntity` (`id`,`HIRA_TYPE`,`HIRA_RATE`,`HIRA_TOTAL`,`NO_OF_HIRA`,`DATE`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void e(f stmt, TransactionEntity value) {
        stmt.a.bindLong(1, value.id);
        // A null type is stored as SQL NULL. getByDateAndType can never match such a row, because
        // NULL = ? is never true.
        if (value.name == null) {
          stmt.a.bindNull(2);
        } else {
          stmt.a.bindString(2, value.name);
        }
        stmt.a.bindDouble(3, value.rate);
        stmt.a.bindDouble(4, value.amount);
        stmt.a.bindLong(5, value.category);
        stmt.a.bindLong(6, value.timestamp);
      }
    };
    this.__deletionAdapterOfTransactionEntity = new b.q.b_2<TransactionEntity>(__db) {
      @Override
      public String c() {
        return "DELETE FROM `HiraHistoryEntity` WHERE `id` = ?";
      }

      @Override
      public void e(f stmt, TransactionEntity value) {
        stmt.a.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfTransactionEntity = new b.q.b_2<TransactionEntity>(__db) {
      @Override
      public String c() {
        // The id is bound both as the new value and in WHERE, so an update never changes a row's
        // id.
        return "UPDATE OR ABORT `HiraHistoryEntity` SET `id` = ?,`HIRA_TYPE` = ?,`HIRA_RATE` = ?,`HIRA_TOTAL` = ?,`NO_OF_HIRA` = ?,`DATE` = ? WHERE `id` = ?";
      }

      @Override
      public void e(f stmt, TransactionEntity value) {
        stmt.a.bindLong(1, value.id);
        if (value.name == null) {
          stmt.a.bindNull(2);
        } else {
          stmt.a.bindString(2, value.name);
        }
        stmt.a.bindDouble(3, value.rate);
        stmt.a.bindDouble(4, value.amount);
        stmt.a.bindLong(5, value.category);
        stmt.a.bindLong(6, value.timestamp);
        // Position 7 is the WHERE id and must stay in step with position 1.
        stmt.a.bindLong(7, value.id);
      }
    };
  }

  /**
   * Returns what the insertion adapter's f() returns. f() in finally runs even if the insert
   * throws.
   */
  public long insert(final TransactionEntity addHira) {
    __db.b();
    __db.c();
    try {
      long _result = __insertionAdapterOfTransactionEntity.f(addHira);
      __db.j();
      return _result;
    } finally {
      __db.f();
    }
  }

  /**
   * Deletes by id only, so the other fields of the argument are not checked. The return adds up
   * the adapter's result.
   */
  public int delete(final TransactionEntity addHira) {
    __db.b();
    __db.c();
    try {
      int _total = 0;
      _total += __deletionAdapterOfTransactionEntity.f(addHira);
      __db.j();
      return _total;
    } finally {
      __db.f();
    }
  }

  /**
   * If no row has this id, the update matches nothing and no row is inserted.
   */
  public int update(final TransactionEntity addHira) {
    __db.b();
    __db.c();
    try {
      int _total = 0;
      _total += __updateAdapterOfTransactionEntity.f(addHira);
      __db.j();
      return _total;
    } finally {
      __db.f();
    }
  }

  /**
   * Returns every row in cursor order, since the query has no ORDER BY. The list is empty, not
   * null, when the table is empty.
   */
  public List<TransactionEntity> getAll() {
    final String _sql = "SELECT * FROM HiraHistoryEntity";
    final i _statement = i.c(_sql, 0);
    __db.b();
    final Cursor _cursor = b.q.m.b_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b.h.b.f.v(_cursor, "id");
      final int _cursorIndexOfHIRATYPE = b.h.b.f.v(_cursor, "HIRA_TYPE");
      final int _cursorIndexOfHIRARATE = b.h.b.f.v(_cursor, "HIRA_RATE");
      final int _cursorIndexOfHIRATOTAL = b.h.b.f.v(_cursor, "HIRA_TOTAL");
      final int _cursorIndexOfNOOFHIRA = b.h.b.f.v(_cursor, "NO_OF_HIRA");
      final int _cursorIndexOfDATE = b.h.b.f.v(_cursor, "DATE");
      // Sized from the cursor count, so it does not grow while rows are added.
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
      // The cursor and statement are released even if reading a column throws.
      _cursor.close();
      _statement.f();
    }
  }

  /**
   * Only the first matching row is returned, and null when none matches. Extra rows for the same
   * date and type are ignored.
   */
  public TransactionEntity getByDateAndType(final long date, final String type) {
    final String _sql = "SELECT * FROM HiraHistoryEntity WHERE DATE=? AND HIRA_TYPE=?";
    final i _statement = i.c(_sql, 2);
    _statement.d(1, date);
    _statement.e(2, type);
    __db.b();
    final Cursor _cursor = b.q.m.b_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b.h.b.f.v(_cursor, "id");
      final int _cursorIndexOfHIRATYPE = b.h.b.f.v(_cursor, "HIRA_TYPE");
      final int _cursorIndexOfHIRARATE = b.h.b.f.v(_cursor, "HIRA_RATE");
      final int _cursorIndexOfHIRATOTAL = b.h.b.f.v(_cursor, "HIRA_TOTAL");
      final int _cursorIndexOfNOOFHIRA = b.h.b.f.v(_cursor, "NO_OF_HIRA");
      final int _cursorIndexOfDATE = b.h.b.f.v(_cursor, "DATE");
      final TransactionEntity _result;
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
      _statement.f();
    }
  }

  /**
   * Matches DATE exactly, so the caller must pass the same long value that was stored.
   */
  public List<TransactionEntity> getByDate(final long date) {
    final String _sql = "SELECT * FROM HiraHistoryEntity WHERE DATE=?";
    final i _statement = i.c(_sql, 1);
    _statement.d(1, date);
    __db.b();
    final Cursor _cursor = b.q.m.b_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b.h.b.f.v(_cursor, "id");
      final int _cursorIndexOfHIRATYPE = b.h.b.f.v(_cursor, "HIRA_TYPE");
      final int _cursorIndexOfHIRARATE = b.h.b.f.v(_cursor, "HIRA_RATE");
      final int _cursorIndexOfHIRATOTAL = b.h.b.f.v(_cursor, "HIRA_TOTAL");
      final int _cursorIndexOfNOOFHIRA = b.h.b.f.v(_cursor, "NO_OF_HIRA");
      final int _cursorIndexOfDATE = b.h.b.f.v(_cursor, "DATE");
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
      _statement.f();
    }
  }
}
