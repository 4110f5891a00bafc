/*
 * Maps the outcome of a bolts Task onto a ResultListener, or, for an out-of-range selector, shows
 * the first-login dialog on a YtdTabbarActivity. Selectors 0, 1, 2, 4, 7, 10, 13 and 14 check
 * whether the antecedent faulted: on failure they log the error, report false and yield FALSE, and
 * on success they yield TRUE. Selector 5 reports true unless its List result contains FALSE, and
 * 3, 6, 8, 9, 11 and 12 forward a Boolean result. The selector therefore also fixes what type
 * target must have.
 */
package app.dispatch;

import app.net.ResultListener;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.ui.launch.YtdTabbarActivity;
import com.tellabex.tools.log.YTDLog;

import java.util.List;

/**
 * Implements the raw bolts.Continuation type, so then() receives an untyped Task and each result
 * is cast inside the branch that reads it.
 */
public final class TabDispatcher implements bolts.Continuation {

    /**
     * Fixed per instance. Values 0 to 14 choose a listener branch, and every other value,
     * negatives included, reaches the dialog branch.
     */
    private final int selector;
    /**
     * A ResultListener or null for selectors 0–14. For any other selector it must be a non-null
     * YtdTabbarActivity.
     */
    private final Object target;

    public TabDispatcher(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object then(bolts.Task scheduler) {
        switch (selector) {
            case 0: {
                ResultListener listener = (ResultListener) this.target;
                // Only the fault flag is inspected, so the antecedent's result type does not
                // matter here. On success the listener is not called, and the returned TRUE
                // becomes the result of the task bolts creates for this continuation.
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.valueOf(false);
                } else {
                    return Boolean.valueOf(true);
                }
            }
            case 1: {
                ResultListener listener = (ResultListener) this.target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.valueOf(false);
                } else {
                    return Boolean.valueOf(true);
                }
            }
            case 2: {
                ResultListener listener = (ResultListener) this.target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.valueOf(false);
                } else {
                    return Boolean.valueOf(true);
                }
            }
            case 3: {
                ResultListener listener = (ResultListener) this.target;
                if (listener != null) {
                    // scheduler.getResult() is read only when the listener is non-null. It must then be a
                    // non-null Boolean: null throws NullPointerException on booleanValue(), and
                    // any other type throws ClassCastException.
                    listener.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            }
            case 4: {
                ResultListener listener = (ResultListener) this.target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.valueOf(false);
                } else {
                    return Boolean.valueOf(true);
                }
            }
            case 5: {
                ResultListener listener = (ResultListener) this.target;
                if (listener != null) {
                    // Example: [TRUE, FALSE] reports false, while [TRUE] and an empty list both
                    // report true. Null elements never match FALSE and so do not change the
                    // answer.
                    listener.onResult(!((List) scheduler.getResult()).contains(Boolean.valueOf(false)));
                }
                return null;
            }
            case 6: {
                ResultListener listener = (ResultListener) this.target;
                // Like case 3, this needs a successful antecedent, because isFaulted() is skipped
                // and a faulted task has no result to unbox.
                if (listener != null) {
                    listener.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            }
            case 7: {
                ResultListener listener = (ResultListener) this.target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.valueOf(false);
                } else {
                    return Boolean.valueOf(true);
                }
            }
            case 8: {
                ResultListener listener = (ResultListener) this.target;
                if (listener != null) {
                    listener.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            }
            case 9: {
                ResultListener listener = (ResultListener) this.target;
                if (listener != null) {
                    listener.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            }
            case 10: {
                ResultListener listener = (ResultListener) this.target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.valueOf(false);
                } else {
                    return Boolean.valueOf(true);
                }
            }
            case 11: {
                ResultListener listener = (ResultListener) this.target;
                if (listener != null) {
                    listener.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            }
            case 12: {
                ResultListener listener = (ResultListener) this.target;
                if (listener != null) {
                    listener.onResult(((Boolean) scheduler.getResult()).booleanValue());
                }
                return null;
            }
            case 13: {
                ResultListener listener = (ResultListener) this.target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.valueOf(false);
                } else {
                    return Boolean.valueOf(true);
                }
            }
            case 14: {
                ResultListener listener = (ResultListener) this.target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.valueOf(false);
                } else {
                    return Boolean.valueOf(true);
                }
            }
            default: {
                // The cast requires the concrete YtdTabbarActivity even though the variable is
                // typed YtdBaseActivity. Any other object throws ClassCastException, and a null
                // target throws NullPointerException on the next line.
                YtdBaseActivity activity = (YtdTabbarActivity) this.target;
                activity.showFirstLoginDialog();
                // The task's result and fault state are ignored here: the dialog is shown whatever
                // the antecedent produced, and the step yields null.
                return null;
            }
        }
    }
}
