/*
 * Stand-in for kotlinx.coroutines.CoroutineStart (kotlinx-coroutines 1.8.1), whose invoke takes a
 * Kotlin suspend lambda that the bundle's Java-typed blocks are not: starts a block with a receiver
 * and a completion as app/util3/CommonUtils.flowOnWithDispatcher does. Its names are
 * kotlinx's, and coroutine.Builders hands it on to kotlinx's CoroutineStart by name.
 */
package coroutine;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public enum CoroutineStartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    public boolean isLazy() {
        return this == LAZY;
    }

    /**
     * Starts block(receiver) with completion: dispatched (DEFAULT, ATOMIC), here and now (UNDISPATCHED),
     * or not (LAZY). completion is a Continuation, typed Object so that Kotlin does not take this for a
     * suspend function.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void invoke(Function2 block, Object receiver, Object completionObject) {
        Continuation completion = (Continuation) completionObject;
        switch (this) {
            case DEFAULT:
            case ATOMIC:
                // DEFAULT starts the block with startCoroutine, so it cannot be cancelled before
                // it first runs, whereas kotlinx's DEFAULT uses startCoroutineCancellable and only
                // ATOMIC uses startCoroutine.
                ContinuationKt.startCoroutine(block, receiver, completion);
                break;
            case UNDISPATCHED:
                Object result;
                try {
                    result = block.invoke(receiver, completion);
                } catch (Throwable e) {
                    completion.resumeWith(ResultKt.createFailure(e));
                    return;
                }
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    completion.resumeWith(result);
                }
                break;
            case LAZY:
                break;
        }
    }
}
