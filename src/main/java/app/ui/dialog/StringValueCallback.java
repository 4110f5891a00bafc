/*
 * WebView value callback with an empty body, for places where a callback is required but the
 * result is not used.
 */
package app.ui.dialog;

import android.webkit.ValueCallback;

// 忽略脚本执行结果
public final class StringValueCallback implements ValueCallback<String> {
    @Override
    public void onReceiveValue(String value) {
    }
}
