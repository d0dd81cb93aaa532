/*
 * Declares the calls that store, change and read TransactionEntity history rows, with lookups
 * keyed by a long date, alone or together with a type.
 */
package app.database.withdrawal;

import app.database.entity.TransactionEntity;

import java.util.List;

/**
 * The history table's operations, implemented by HiraHistoryDaoImpl.
 */
public interface HiraHistoryDao {
    long insert(TransactionEntity addHira);

    int delete(TransactionEntity addHira);

    int update(TransactionEntity addHira);

    List<TransactionEntity> getAll();

    TransactionEntity getByDateAndType(long date, String type);

    List<TransactionEntity> getByDate(long date);
}
