/*
 * Serializable record of id, amount and name, where getRate returns the amount.
 */
package app.database.entity;

import java.io.Serializable;

public class SummaryEntity implements Serializable {
    public int id;
    public double amount;
    public String name;

    public double getRate() {
        return amount;
    }
}
