/*
 * Turns a bolts Task outcome into a ResultListener notification, with the behaviour picked by an
 * integer selector and the target object cast inside each branch. Selectors 0 and 1 expect a List
 * result and report true unless the list contains Boolean.FALSE. Selectors 2, 4, 7, 11, 14 and 16
 * forward a Boolean result directly. Selectors 3, 5, 6, 8, 9, 10, 12, 13 and 15 check whether the
 * antecedent faulted: they report false and yield FALSE on failure, and yield TRUE otherwise. Any
 * other selector treats the target as an ActivityStack and calls finishOthers().
 */
package app.dispatch;

import app.net.ResultListener;
import app.shell.ActivityStack;
import com.tellabex.tools.log.YTDLog;

import java.util.List;

/**
 * 将 Task 结果转换为布尔回调。
 */
public final class BoolResultDispatcher implements bolts.Continuation {

    /**
     * Fixed at construction. Values 0 through 16 pick a listener branch, and every other value,
     * including negatives, reaches the ActivityStack branch.
     */
    private final int selector;
    /**
     * Held as Object because its type depends on the selector. It is a ResultListener or null for
     * 0–16 and an ActivityStack for any other value; a mismatch throws ClassCastException inside
     * then().
     */
    private final Object target;

    public BoolResultDispatcher(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object then(bolts.Task scheduler) {
        switch (selector) {
            case 0:
            {
                // A null listener is allowed. The step then returns null without reading
                // scheduler.getResult().
                ResultListener listener = (ResultListener) target;
                if (listener != null) {
                    // Example: a result of [TRUE, FALSE, TRUE] reports false and [TRUE, TRUE]
                    // reports true. An empty list also reports true, because nothing in it equals
                    // FALSE. Null elements never match FALSE.
                    listener.onResult(!((List) scheduler.getResult()).contains(Boolean.FALSE));
                }
                return null;
            }
            case 1:
            {
                ResultListener listener = (ResultListener) target;
                if (listener != null) {
                    listener.onResult(!((List) scheduler.getResult()).contains(Boolean.FALSE));
                }
                return null;
            }
            case 2:
            {
                ResultListener listener = (ResultListener) target;
                if (listener != null) {
                    // scheduler.getResult() must hold a Boolean here, or the cast throws
                    // ClassCastException.
                    listener.onResult((Boolean) scheduler.getResult());
                }
                return null;
            }
            case 3:
            {
                ResultListener listener = (ResultListener) target;
                // This faulted-check form never inspects the result, so it works for antecedents
                // of any result type. A success yields TRUE for the next continuation but leaves
                // the listener untouched.
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    // The returned Boolean becomes the result of the task that bolts creates for
                    // this continuation, so a following step can tell failure from success.
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            }
            case 4:
            {
                ResultListener listener = (ResultListener) target;
                if (listener != null) {
                    listener.onResult((Boolean) scheduler.getResult());
                }
                return null;
            }
            case 5:
            {
                ResultListener listener = (ResultListener) target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            }
            case 6:
            {
                ResultListener listener = (ResultListener) target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            }
            case 7:
            {
                ResultListener listener = (ResultListener) target;
                if (listener != null) {
                    // Forwarding branch: it expects a successful antecedent, since isFaulted() is
                    // not checked and a faulted task carries no result to cast.
                    listener.onResult((Boolean) scheduler.getResult());
                }
                return null;
            }
            case 8:
            {
                ResultListener listener = (ResultListener) target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            }
            case 9:
            {
                ResultListener listener = (ResultListener) target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            }
            case 10:
            {
                ResultListener listener = (ResultListener) target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            }
            case 11:
            {
                ResultListener listener = (ResultListener) target;
                if (listener != null) {
                    listener.onResult((Boolean) scheduler.getResult());
                }
                return null;
            }
            case 12:
            {
                ResultListener listener = (ResultListener) target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            }
            case 13:
            {
                ResultListener listener = (ResultListener) target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            }
            case 14:
            {
                ResultListener listener = (ResultListener) target;
                if (listener != null) {
                    listener.onResult((Boolean) scheduler.getResult());
                }
                return null;
            }
            case 15:
            {
                ResultListener listener = (ResultListener) target;
                if (scheduler.isFaulted()) {
                    YTDLog.log(scheduler.getError());
                    if (listener != null) {
                        listener.onResult(false);
                    }
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            }
            case 16:
            {
                ResultListener listener = (ResultListener) target;
                if (listener != null) {
                    listener.onResult((Boolean) scheduler.getResult());
                }
                return null;
            }
            // Unlike the numbered cases, this branch ignores the task entirely and does no null
            // check. A null target throws NullPointerException, and a target that is not an
            // ActivityStack throws ClassCastException. It always yields null.
            default:
            {
                ((ActivityStack) target).finishOthers();
                return null;
            }
        }
    }
}
