/*
 * Adapts the outcome of a bolts Task to a ResultListener, with the behaviour fixed by the selector
 * given at construction. Selectors 0, 1, 3, 5, 9 and 11 pass the antecedent's Boolean result to
 * the listener and make the continuation's own result null. Every other selector, including any
 * value above 13 or below 0, checks only whether the antecedent faulted. On failure it logs the
 * error, reports false and yields Boolean.FALSE; on success it yields Boolean.TRUE without calling
 * the listener. The instance holds no mutable state.
 */
package app.dispatch;

import app.net.ResultListener;
import com.tellabex.tools.log.YTDLog;

/**
 * 将 Task 结果转换为布尔回调。
 */
public final class BoolCallbackTask implements bolts.Continuation {

    /**
     * Chooses the branch in then(). It never changes after construction, so every call of then()
     * on this instance takes the same path.
     */
    private final int selector;
    /**
     * May be null. Each branch checks it before calling, so a null callback only suppresses the
     * notification and never changes the returned value.
     */
    private final ResultListener callback;

    /**
     * Takes the callback first and the selector second, the reverse of the (selector, target)
     * order used by the other dispatchers in this package.
     */
    public BoolCallbackTask(ResultListener callback, int selector) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final Object then(bolts.Task scheduler) {
        ResultListener callback = this.callback;
        switch (selector) {
            case 0:
                if (callback != null) {
                    // scheduler.getResult() must be a non-null Boolean when the callback is set. Null
                    // throws on booleanValue(), and other types throw ClassCastException.
                    callback.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            // Same forwarding behaviour as case 0. The continuation's own result is null, so a
            // task chained after this one sees no Boolean.
            case 1:
                if (callback != null) {
                    callback.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            case 2:
                // In this faulted-check branch getResult() is never read, so the antecedent's
                // value may be of any type. On success the listener is left silent, and only the
                // returned TRUE carries the outcome forward.
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (callback != null) {
                        callback.onResult(false);
                    }
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            case 3:
                if (callback != null) {
                    callback.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            case 4:
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (callback != null) {
                        callback.onResult(false);
                    }
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            case 5:
                if (callback != null) {
                    callback.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            case 6:
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (callback != null) {
                        callback.onResult(false);
                    }
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            case 7:
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (callback != null) {
                        callback.onResult(false);
                    }
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            case 8:
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (callback != null) {
                        callback.onResult(false);
                    }
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            // Forwarding branch again, like cases 0, 1, 3, 5 and 11. It needs a successful
            // antecedent, because isFaulted() is not consulted and a faulted task has no Boolean
            // result to unbox.
            case 9:
                if (callback != null) {
                    callback.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            case 10:
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (callback != null) {
                        callback.onResult(false);
                    }
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            case 11:
                if (callback != null) {
                    callback.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            case 12:
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (callback != null) {
                        callback.onResult(false);
                    }
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            case 13:
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (callback != null) {
                        callback.onResult(false);
                    }
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            // Reached by 14 and above and by negative selectors. It behaves exactly like the
            // faulted-check cases, so an out-of-range selector does not throw here.
            default:
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (callback != null) {
                        callback.onResult(false);
                    }
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
        }
    }
}
