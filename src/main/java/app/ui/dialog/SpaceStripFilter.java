/*
 * Input filter that removes every space from inserted text, so typing or pasting "a b c" inserts
 * "abc". Text without spaces is returned unchanged.
 */
package app.ui.dialog;

import android.text.InputFilter;
import android.text.Spanned;

// 去掉输入中的空格
public final class SpaceStripFilter implements InputFilter {
    @Override
    public CharSequence filter(
            CharSequence source, // 待输入的内容
            int start,
            int end,
            Spanned dest, // 正在编辑的内容
            int dstart,
            int dend) {
        // 当source不为空且包含空格时，去掉所有空格
        if (source != null) {
            String str = source.toString();
            if (str.contains(" ")) {
                source = str.replace(" ", "");
            }
        }
        return source;
    }
}
