/*
 * Serves as a bolts continuation whose kind picks one of three behaviours. Reporting kinds pass
 * the finished task's Boolean result to the listener and return null. Kind 7 reports whether a
 * list of results holds no false. Fault-check kinds log a failed task's error, tell the listener
 * false and return false, and otherwise return true without calling the listener, so the next step
 * in the chain can see the outcome.
 */
package bearing.callback;

import com.tellabex.tools.log.YTDLog;

import java.util.List;

import app.net.ResultListener;
import bolts.Continuation;
import bolts.Task;

/**
 * 公共回调类
 */
public final class CallbackDispatcher implements Continuation {

    /**
     * Selects which of the behaviours in then() runs; any value outside 0 to 14 takes the default
     * branch.
     */
    public final int kind;

    /**
     * May be null; every branch checks it before calling, so a null listener only skips the
     * notification.
     */
    public final ResultListener callback;

    /**
     * The listener comes first and the kind second, the reverse of the field order.
     */
    public CallbackDispatcher(ResultListener callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object then(Task task) {
        int kind = this.kind;
        ResultListener callback = this.callback;
        switch (kind) {
            case 0:
                if (null != callback) {
                    // The task's result is cast to Boolean, so a result of another type throws
                    // ClassCastException here.
                    callback.onResult((Boolean) task.getResult());
                }
                break;
            case 1:
                // A faulted task has no usable result, so the error is logged and false is
                // reported in its place.
                if (task.isFaulted()) {
                    YTDLog.log(task.getError());
                    if (null != callback) {
                        callback.onResult(false);
                    }
                    // Returning false passes the failure on to the next continuation, which
                    // receives it as this task's result.
                    return false;
                }
                return true;
            case 2:
                if (null != callback) callback.onResult((Boolean) task.getResult());
                break;
            case 3:
                if (task.isFaulted()) {
                    YTDLog.log(task.getError());
                    if (null != callback) {
                        callback.onResult(false);
                    }
                    return false;
                }
                return true;
            case 4:
                if (null != callback) callback.onResult((Boolean) task.getResult());
                break;
            case 5:
                if (task.isFaulted()) {
                    YTDLog.log(task.getError());
                    if (null != callback) {
                        callback.onResult(false);
                    }
                    return false;
                }
                return true;
            case 6:
                if (null != callback) callback.onResult((Boolean) task.getResult());
                break;
            case 7:
                if (null != callback) {
                    // Results [true, false, true] contain false, so the listener gets false; an
                    // empty list contains no false and reports true.
                    callback.onResult(!((List<?>) task.getResult()).contains(false));
                }
                break;
            case 8:
                if (task.isFaulted()) {
                    YTDLog.log(task.getError());
                    if (null != callback) {
                        callback.onResult(false);
                    }
                    return false;
                }
                return true;
            case 9:
                if (task.isFaulted()) {
                    YTDLog.log(task.getError());
                    if (null != callback) {
                        callback.onResult(false);
                    }
                    return false;
                }
                return true;
            case 10:
                if (null != callback) {
                    callback.onResult((Boolean) task.getResult());
                }
                break;
            case 11:
                if (task.isFaulted()) {
                    YTDLog.log(task.getError());
                    if (null != callback) {
                        callback.onResult(false);
                    }
                    return false;
                }
                return true;
            case 12:
                if (task.isFaulted()) {
                    YTDLog.log(task.getError());
                    if (null != callback) {
                        callback.onResult(false);
                    }
                    return false;
                }
                return true;
            case 13:
                if (null != callback) {
                    callback.onResult((Boolean) task.getResult());
                }
                break;
            case 14:
                if (null != callback) {
                    callback.onResult((Boolean) task.getResult());
                }
                break;
            default:
                if (null != callback) {
                    callback.onResult((Boolean) task.getResult());
                }
                break;
        }
        // Reporting kinds end here, giving the following continuation a null result.
        return null;
    }
}
