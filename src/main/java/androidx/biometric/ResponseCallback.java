/*
 * Adapts m_2's abstract a to a method named onResult. a is final and only forwards its arguments,
 * so subclasses implement onResult alone.
 */
package androidx.biometric;

import java.util.Map;

/**
 * The same HTTP result callback as m_2, for callers that name its method onResult.
 */
public abstract class ResponseCallback extends m_2 {

    public ResponseCallback(int arity) {
        super(arity);
    }

    public abstract void onResult(Map map, boolean success);

    @Override
    public final void a(Map map, boolean success) {
        onResult(map, success);
    }
}
