/*
 * Serializable transaction record with time, rate, amount, name and category; getType returns name
 * and getDiamonds returns category.
 */
package app.database.entity;

import java.io.Serializable;

public class TransactionEntity implements Serializable {
    public int id;
    public long timestamp;
    public double rate;
    public double amount;
    public String name;
    public int category;

    public long getTimestamp() {
        return timestamp;
    }

    public double getAmount() {
        return amount;
    }

    public String getType() {
        return name;
    }

    public int getDiamonds() {
        return category;
    }

}
