package app.filepicker;

import java.io.File;
import java.io.FileFilter;

/**
 * A {@link FileFilter} that accepts directories and files whose name ends with
 * one of the supplied extensions in lower or upper case.
 */
public final class ExtensionFileFilter implements FileFilter {

    public final String[] extensions;

    public ExtensionFileFilter(final String[] extensions) {
        this.extensions = extensions;
    }

    public boolean accept(final File file) {
        // Directories are always accepted, whatever extensions are configured.
        if (file.isDirectory()) {
            return true;
        }
        // A null or empty extension list accepts every file.
        if (extensions == null || extensions.length <= 0) {
            return true;
        }
        for (int i = 0; i < extensions.length; i++) {
            // Only the all-lower and all-upper forms match: with ".pdf", "a.Pdf" matches neither
            // ".pdf" nor ".PDF".
            if (file.getName().endsWith(extensions[i].toLowerCase())
                    || file.getName().endsWith(extensions[i].toUpperCase())) {
                return true;
            }
        }
        return false;
    }
}
