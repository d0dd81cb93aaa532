/*
 * Pairs a String label with an int count; both public and mutable.
 */
package app.model;

public class LabelCount {
    public String label;

    public int count;

    public LabelCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
