/*
 * Stand-in for LifecycleCoroutineScopeImpl's register block (a suspend lambda of lifecycle-common
 * 2.6.2), as app/util3/CommonUtils.getLifecycleScope launches it: observes the lifecycle with the
 * scope, or cancels the scope when the lifecycle is already destroyed. No class of this name exists
 * in lifecycle.
 */
package androidx.lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import lifecycle.LifecycleCoroutineScopeImpl;

public final class n_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    private final LifecycleCoroutineScopeImpl scope;

    /**
     * The completion argument is dropped here, while a Kotlin suspend lambda keeps it to resume
     * once its block ends.
     */
    public n_2(LifecycleCoroutineScopeImpl scope, Continuation<?> completion) {
        this.scope = scope;
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        if (scope.lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            scope.lifecycle.addObserver(scope);
        } else {
            JobKt.cancel(scope.getCoroutineContext(), null);
        }
        return Unit.INSTANCE;
    }
}
