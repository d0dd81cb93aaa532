/*
 * A single callback that passes the current selection mode together with the affected file.
 */
package app.report.callback;

import app.model.FileEntry;

/**
 * Told when the exported file list enters or leaves selection mode or its selection changes.
 */
public interface FileListener {
    void updateSelectionState(boolean isSelectionMode, FileEntry file);
}
