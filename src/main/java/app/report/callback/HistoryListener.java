/*
 * The edit call carries the row's BackupData with its HiraItem breakdown; delete needs only the
 * row.
 */
package app.report.callback;

import app.model.BackupData;
import app.model.HiraItem;

import java.util.ArrayList;

/**
 * What a history row's edit and delete buttons ask of the screen that shows the list.
 */
public interface HistoryListener {
    void OnEdit(BackupData item, ArrayList<HiraItem> breakdown);

    void OnDelete(BackupData item);
}
