/*
 * Static helpers used both through inheritance and by direct calls: a localized string, Base64
 * decoding and suppressed-exception recording. None of them holds state.
 */
package androidx.datastore.preferences.protobuf;

import android.content.Context;
import android.util.Base64;

import com.tellabex.tools.ContextUtil;
import com.tellabex.tools.YTDLanguageManager;

/**
 * The app's own resource, Base64 and exception helpers, kept under the package its callers
 * import. app/sequence/SequenceBase extends it.
 */
public class h1_2 {

    /** The string resId in the app's chosen language, as the activities show it. */
    public static String v(int resId) {
        // Uses the global context, not the caller's. When the language manager reports a locale
        // change, the context is wrapped so that getString resolves in the chosen language.
        Context context = ContextUtil.getContext();
        if (YTDLanguageManager.getInstance().isNeedUpdateLanguage()) {
            context = YTDLanguageManager.getInstance().getContextWrapper(context);
        }
        return context.getString(resId);
    }

    /** The bytes of the Base64 text s. */
    public static byte[] c(String s) {
        // Base64.DEFAULT decodes the standard alphabet. Input that cannot be decoded throws
        // IllegalArgumentException.
        return Base64.decode(s, Base64.DEFAULT);
    }

    /** Records t2 as suppressed by t; a throwable is never added to itself. */
    public static void h(Throwable t, Throwable t2) {
        // Without the identity check, addSuppressed would throw IllegalArgumentException for
        // self-suppression. A null t2 still throws NullPointerException.
        if (t != t2) {
            t.addSuppressed(t2);
        }
    }
}
