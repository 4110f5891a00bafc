/*
 * A list accessor that also accepts negative indices.
 */
package helpers;

import java.util.List;

public final class FileUtils {

    /**
     * The element at index; a negative index counts from the end (-1 is the last element).
     */
    public static Object at(List list, int index) {
        // For size 3, -1 maps to 2; an index below -size still throws.
        return list.get(index < 0 ? list.size() + index : index);
    }
}
