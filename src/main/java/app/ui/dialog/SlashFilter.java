/*
 * Input filter that drops a whole insertion if it contains a slash by returning an empty string.
 * For example, pasting "a/b" inserts nothing, while other input is returned unchanged.
 */
package app.ui.dialog;

import android.text.InputFilter;
import android.text.Spanned;

// 含斜杠的输入整体丢弃
public final class SlashFilter implements InputFilter {
    @Override
    public CharSequence filter(
            CharSequence source,
            int start,
            int end,
            Spanned dest,
            int dstart,
            int dend) {
        return source != null && source.toString().contains("/") ? "" : source;
    }
}
