/*
 * Second table of the same Bolts continuation pattern, with its own mapping from type to
 * behaviour. Types 0, 1, 3, 10, 13 and 15 pass the preceding task's Boolean result to the listener
 * and return null. Types 2, 4 to 9, 11, 12, 14 and any value outside 0 to 15 turn the task's
 * outcome into a Boolean: true when it did not fault; otherwise the error is logged, the listener
 * is told false and false is returned for the next link in the chain.
 */
package app.dispatch;

import com.tellabex.tools.log.YTDLog;

import app.net.ResultListener;
import bolts.Continuation;
import bolts.Task;

public final class BoolResultDispatcher2 implements Continuation {

    /**
     * Fixed at construction; the same number picks a different branch here than in
     * BoolListDispatcher, e.g. type 2 forwards a result there but checks for a fault here.
     */
    public final int type;
    /**
     * Optional; each branch tests it for null before use.
     */
    public final ResultListener resultListener;

    public BoolResultDispatcher2(ResultListener resultListener, int i) {
        this.type = i;
        this.resultListener = resultListener;
    }

    /**
     * The returned value becomes the result of the task that continueWith creates from this
     * continuation, so a chain can go on with a plain true or false.
     */
    @Override
    public final Object then(Task TaskScheduler) {
        switch (this.type) {
            case 0:
                // Forwarding branch: the preceding task's result must be a Boolean, otherwise the
                // cast fails.
                if (this.resultListener != null) {
                    this.resultListener.onResult((Boolean) TaskScheduler.getResult());
                    return null;
                }
                break;
            case 1:
                if (this.resultListener != null) {
                    this.resultListener.onResult((Boolean) TaskScheduler.getResult());
                    return null;
                }
                break;
            case 2:
                // Fault-checking branch: for a faulted task the error is logged, onResult(false)
                // is called and Boolean false is returned; for a task that succeeded, true is
                // returned and the listener is not called.
                if (!TaskScheduler.isFaulted()) {
                    return Boolean.valueOf(true);
                }
                YTDLog.log(TaskScheduler.getError());
                if (this.resultListener != null) {
                    this.resultListener.onResult(false);
                }
                return Boolean.valueOf(false);
            case 3:
                if (this.resultListener != null) {
                    this.resultListener.onResult((Boolean) TaskScheduler.getResult());
                    return null;
                }
                break;
            case 4:
                if (!TaskScheduler.isFaulted()) {
                    return Boolean.valueOf(true);
                }
                YTDLog.log(TaskScheduler.getError());
                if (this.resultListener != null) {
                    this.resultListener.onResult(false);
                }
                return Boolean.valueOf(false);
            case 5:
                if (!TaskScheduler.isFaulted()) {
                    return Boolean.valueOf(true);
                }
                YTDLog.log(TaskScheduler.getError());
                if (this.resultListener != null) {
                    this.resultListener.onResult(false);
                }
                return Boolean.valueOf(false);
            case 6:
                if (!TaskScheduler.isFaulted()) {
                    return Boolean.valueOf(true);
                }
                YTDLog.log(TaskScheduler.getError());
                if (this.resultListener != null) {
                    this.resultListener.onResult(false);
                }
                return Boolean.valueOf(false);
            case 7:
                if (!TaskScheduler.isFaulted()) {
                    return Boolean.valueOf(true);
                }
                YTDLog.log(TaskScheduler.getError());
                if (this.resultListener != null) {
                    this.resultListener.onResult(false);
                }
                return Boolean.valueOf(false);
            case 8:
                if (!TaskScheduler.isFaulted()) {
                    return Boolean.valueOf(true);
                }
                YTDLog.log(TaskScheduler.getError());
                if (this.resultListener != null) {
                    this.resultListener.onResult(false);
                }
                return Boolean.valueOf(false);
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
                    this.resultListener.onResult((Boolean) TaskScheduler.getResult());
                    return null;
                }
                break;
            case 11:
                if (!TaskScheduler.isFaulted()) {
                    return Boolean.valueOf(true);
                }
                YTDLog.log(TaskScheduler.getError());
                if (this.resultListener != null) {
                    this.resultListener.onResult(false);
                }
                return Boolean.valueOf(false);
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
            case 14:
                if (!TaskScheduler.isFaulted()) {
                    return Boolean.valueOf(true);
                }
                YTDLog.log(TaskScheduler.getError());
                if (this.resultListener != null) {
                    this.resultListener.onResult(false);
                }
                return Boolean.valueOf(false);
            case 15:
                if (this.resultListener != null) {
                    this.resultListener.onResult((Boolean) TaskScheduler.getResult());
                    return null;
                }
                break;
            // Any type outside 0 to 15 takes this fault-checking path.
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
