/*
 * Lists a folder's entries for the file picker: listFiles filters them and drops hidden names, and
 * getFileList sorts that result with FileNameComparator.
 */
package util;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;

import app.filepicker.FileNameComparator;

/**
 * Folder listings for the file picker.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The entries of the folder that the filter accepts, hidden ones ("." names) only when
     * showHidden; empty when the folder can't be read.
     */
    public static ArrayList<File> listFiles(String path, FileFilter filter, boolean showHidden) {
        ArrayList<File> list = new ArrayList<>();
        // File.listFiles gives null when the path is not a readable folder; a null filter accepts
        // every entry.
        File[] files = new File(path).listFiles(filter);
        if (files == null) {
            return list;
        }
        for (File file : files) {
            // A name such as .nomedia starts with a dot, so it is kept only with showHidden.
            if (showHidden || !file.getName().startsWith(".")) {
                list.add(file);
            }
        }
        return list;
    }

    /**
     * listFiles, folders first, then by name.
     */
    public static ArrayList<File> getFileList(String path, FileFilter filter, boolean showHidden) {
        ArrayList<File> list = listFiles(path, filter, showHidden);
        // The sort is needed since File.listFiles returns entries in no guaranteed order.
        Collections.sort(list, new FileNameComparator());
        return list;
    }
}
