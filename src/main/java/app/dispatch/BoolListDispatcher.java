/*
 * Bolts continuation whose behaviour is picked by the type given at construction, so one class
 * serves several request chains. Types 0, 1, 3, 9, 12 and any value outside 0 to 13 turn a
 * preceding task into a Boolean for the next link: true if it did not fault; otherwise the error
 * is logged, the listener hears false and false is returned. Types 2, 4 to 8, 11 and 13 hand the
 * task's Boolean result to the listener, and type 10 folds a list of Booleans into one.
 */
package app.dispatch;

import com.tellabex.tools.log.YTDLog;

import app.net.ResultListener;
import bolts.Continuation;
import bolts.Task;

import java.util.List;

public final class BoolListDispatcher implements Continuation {

    /**
     * Selects the branch in then and never changes after construction.
     */
    public final int type;
    /**
     * May be null; every branch checks it before calling, and with a null listener the forwarding
     * types just return null.
     */
    public final ResultListener resultListener;

    public BoolListDispatcher(ResultListener resultListener, int i) {
        this.type = i;
        this.resultListener = resultListener;
    }

    /**
     * The returned object becomes the result of the task that continueWith builds from this
     * continuation, so the fault-checking types let a chain go on with a plain true or false.
     */
    @Override
    public final Object then(Task TaskScheduler) {
        switch (this.type) {
            case 0:
                // A cancelled task carries no error, so it is not faulted and also yields true
                // here.
                if (!TaskScheduler.isFaulted()) {
                    return Boolean.valueOf(true);
                }
                // Faulted path: the listener gets false and false is returned, so the next link
                // sees a successful task holding false rather than the exception.
                YTDLog.log(TaskScheduler.getError());
                if (this.resultListener != null) {
                    this.resultListener.onResult(false);
                }
                return Boolean.valueOf(false);
            case 1:
                if (!TaskScheduler.isFaulted()) {
                    return Boolean.valueOf(true);
                }
                YTDLog.log(TaskScheduler.getError());
                if (this.resultListener != null) {
                    this.resultListener.onResult(false);
                }
                return Boolean.valueOf(false);
            case 2:
                // Passes getResult straight through; the preceding task must produce a Boolean,
                // otherwise the cast throws ClassCastException.
                if (this.resultListener != null) {
                    this.resultListener.onResult((Boolean) TaskScheduler.getResult());
                    return null;
                }
                break;
            case 3:
                if (!TaskScheduler.isFaulted()) {
                    return Boolean.valueOf(true);
                }
                YTDLog.log(TaskScheduler.getError());
                if (this.resultListener != null) {
                    this.resultListener.onResult(false);
                }
                return Boolean.valueOf(false);
            case 4:
                if (this.resultListener != null) {
                    this.resultListener.onResult((Boolean) TaskScheduler.getResult());
                    return null;
                }
                break;
            case 5:
                if (this.resultListener != null) {
                    this.resultListener.onResult((Boolean) TaskScheduler.getResult());
                    return null;
                }
                break;
            case 6:
                if (this.resultListener != null) {
                    this.resultListener.onResult((Boolean) TaskScheduler.getResult());
                    return null;
                }
                break;
            case 7:
                if (this.resultListener != null) {
                    this.resultListener.onResult((Boolean) TaskScheduler.getResult());
                    return null;
                }
                break;
            case 8:
                if (this.resultListener != null) {
                    this.resultListener.onResult((Boolean) TaskScheduler.getResult());
                    return null;
                }
                break;
            case 9:
                if (!TaskScheduler.isFaulted()) {
                    return Boolean.valueOf(true);
                }
                YTDLog.log(TaskScheduler.getError());
                if (this.resultListener != null) {
                    this.resultListener.onResult(false);
                }
                return Boolean.valueOf(false);
            case 10:
                if (this.resultListener != null) {
                    boolean z = false;
                    // The list counts as success only when none of its elements equals Boolean
                    // false: [true, true] gives true, [true, false] gives false, and an empty list
                    // gives true.
                    if (!((List) TaskScheduler.getResult()).contains(false)) {
                        z = true;
                    }
                    this.resultListener.onResult(z);
                    return null;
                }
                break;
            case 11:
                if (this.resultListener != null) {
                    this.resultListener.onResult((Boolean) TaskScheduler.getResult());
                    return null;
                }
                break;
            case 12:
                if (!TaskScheduler.isFaulted()) {
                    return Boolean.valueOf(true);
                }
                YTDLog.log(TaskScheduler.getError());
                if (this.resultListener != null) {
                    this.resultListener.onResult(false);
                }
                return Boolean.valueOf(false);
            case 13:
                if (this.resultListener != null) {
                    this.resultListener.onResult((Boolean) TaskScheduler.getResult());
                    return null;
                }
                break;
            // Any type outside 0 to 13 lands here and behaves like the fault-checking types.
            default:
                if (!TaskScheduler.isFaulted()) {
                    return Boolean.valueOf(true);
                }
                YTDLog.log(TaskScheduler.getError());
                if (this.resultListener != null) {
                    this.resultListener.onResult(false);
                }
                return Boolean.valueOf(false);
        }
        // Reached only when a forwarding type was built with a null listener, so nothing is
        // reported.
        return null;
    }
}
