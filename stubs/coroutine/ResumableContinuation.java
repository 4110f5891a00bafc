/*
 * Stand-in for kotlinx.coroutines.CancellableContinuationImpl (internal in kotlinx-coroutines
 * 1.8.1), as app/util3/CommonUtils.delayCoroutine and getOrCreateCancellable use it: a result given
 * before getResult() is returned by it; one given after resumes the delegate. Cancellation and reuse
 * are not reproduced (resetReusable() is false, so a new one is always made).
 */
package coroutine;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ResumableContinuation<T> implements Continuation<T> {

    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;

    public final int resumeMode;
    private final Continuation<? super T> delegate;
    private final AtomicInteger decision = new AtomicInteger(UNDECIDED);
    private volatile Object result;

    public ResumableContinuation(int resumeMode, Continuation<? super T> delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    /**
     * Empty here; kotlinx ties this continuation to the parent job's cancellation.
     */
    public void initCancellability() {
    }

    public boolean resetReusable() {
        return false;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object value) {
        // A second resume is not refused: it overwrites result and resumes the delegate again,
        // where kotlinx throws IllegalStateException.
        result = value;
        if (!decision.compareAndSet(UNDECIDED, RESUMED)) {
            delegate.resumeWith(value);
        }
    }

    /** COROUTINE_SUSPENDED when no result came yet, else the result (a failure is thrown). */
    public Object getResult() {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        ResultKt.throwOnFailure(result);
        return result;
    }
}
