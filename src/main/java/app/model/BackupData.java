/*
 * Mutable holder pairing a versioned, timestamped titled snapshot with its HiraItem list.
 */
package app.model;

import java.util.ArrayList;

public class BackupData {
    public int version;
    public long timestamp;
    public double rate;
    public String title;

    public ArrayList<HiraItem> items;

}
