/*
 * Raw Comparator over FileEntry objects that compares their files' modification times.
 */
package app.ui.listeners;

import com.evvelix.myapplication.Activity.MyExportActivity;

import java.util.Comparator;

import app.model.FileEntry;

/** Orders file entries newest first. */
public class LastModifiedComparator implements Comparator {
    public LastModifiedComparator(MyExportActivity activity) {
    }

    @Override
    public int compare(Object first, Object second) {
        FileEntry firstEntry = (FileEntry) first;
        FileEntry secondEntry = (FileEntry) second;
        long secondModified = secondEntry.file.lastModified();
        long firstModified = firstEntry.file.lastModified();
        // The arguments are swapped, so a file modified at 200 sorts before one modified at 100. A
        // missing file reports 0 and therefore sorts last.
        return Long.compare(secondModified, firstModified);
    }
}
