package app.database.withdrawal;

/**
 * Declares no methods. Callers can only reach HiraRateDaoImpl's methods through that class.
 */
public interface HiraRateDao {
}
