/*
 * Stand-in for coroutine start helpers that Kotlin code can't call as static methods:
 * kotlin.coroutines.intrinsics.intercepted (a top-level function of the Kotlin standard library)
 * and kotlinx-coroutines' startUndispatchedOrReturn (internal in kotlinx-coroutines 1.8.1), as
 * app/util3/CommonUtils calls them.
 */
package intrinsic;

import flowinternal.FlowScopeCoroutine;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class CoroutineIntrinsics {

    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** Runs block(receiver) here with the coroutine as its continuation: its result, or COROUTINE_SUSPENDED. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object startUndispatched(FlowScopeCoroutine coroutine, Object receiver, Function2 block) {
        // Returned as is; kotlinx first completes the coroutine with it and waits for its
        // children.
        return block.invoke(receiver, coroutine);
    }
}
