/*
 * Pairs a File with an int count, set at construction and mutable.
 */
package app.model;

import java.io.File;

public class FileEntry {

    public File file;
    public int count;

    public FileEntry(File file, int count) {
        this.file = file;
        this.count = count;
    }
}
