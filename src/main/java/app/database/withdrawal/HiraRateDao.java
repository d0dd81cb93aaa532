package app.database.withdrawal;

import app.database.entity.SummaryEntity;

import java.util.List;

/**
 * The rate table's operations, implemented by HiraRateDaoImpl.
 */
public interface HiraRateDao {
    long insert(SummaryEntity summaryEntity);

    int update(SummaryEntity summaryEntity);

    List<SummaryEntity> getAll();
}
