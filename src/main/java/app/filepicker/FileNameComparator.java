/*
 * Comparator for picker entries: directories sort before files, and two entries of the same kind
 * sort by name, ignoring case.
 */
package app.filepicker;

import java.io.File;
import java.util.Comparator;

/** Orders entries directories-first, then case-insensitive by name. */
public final class FileNameComparator implements Comparator<File> {
    public final int compare(File a, File b) {
        if (a == b) return 0;
        if (a.isDirectory() && b.isFile()) return -1;
        if (a.isFile() && b.isDirectory()) return 1;
        return a.getName().compareToIgnoreCase(b.getName());
    }
}
