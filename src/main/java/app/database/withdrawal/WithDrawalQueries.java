/*
 * Adds one query to the BaseDao contract, returning every stored withdrawal as WithDrawalEntity
 * rows.
 */
package app.database.withdrawal;

import app.database.entity.WithDrawalEntity;

import java.util.List;

/**
 * The withdrawal table's queries. It is a BaseDao, as AppDataBase hands the DAO out under that type.
 */
public interface WithDrawalQueries extends BaseDao {
    List<WithDrawalEntity> getAllWithdrawals();
}
