/*
 * Field-only mutable holder with no constructor, so fields start at Java defaults.
 */
package app.model;

public class HiraItem {
    public String type;
    public double rate;
    public double total;
    public int count;
}
