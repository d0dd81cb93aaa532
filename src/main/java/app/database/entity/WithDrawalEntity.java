/*
 * Serializable withdrawal row; getTimestamp returns date, which WithDrawalDao binds and reads as
 * WITHDRAWAL_DATE.
 */
package app.database.entity;

import java.io.Serializable;

public class WithDrawalEntity implements Serializable {
    public int id;
    public double amount;
    public long date;

    public double getAmount() {
        return amount;
    }

    public long getTimestamp() {
        return date;
    }
}
