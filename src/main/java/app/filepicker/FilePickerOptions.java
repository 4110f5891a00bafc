/*
 * Serializable picker settings; the confirm listener reads limitEnabled and maxCount from them.
 */
package app.filepicker;

import java.io.Serializable;

/** Configuration of the file picker. */
public final class FilePickerOptions implements Serializable {
    public String startPath;
    public int maxCount;
    public boolean limitEnabled = true;
    public boolean allowMultiple;
    public String[] suffixes;
}
