/*
 * Stand-in for kotlinx-coroutines' LazyStandaloneCoroutine (private in kotlinx-coroutines 1.8.1):
 * a standalone coroutine that runs its block when it is started. Made by
 * app/util3/CommonUtils.flowOnWithDispatcher.
 */
package coroutine;

import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class LazyStandaloneJob extends StandaloneJob {

    @SuppressWarnings("rawtypes")
    private final Function2 block;

    @SuppressWarnings("rawtypes")
    public LazyStandaloneJob(CoroutineContext parentContext, Function2 block) {
        super(parentContext, false);
        this.block = block;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onStart() {
        // Started without the cancellation check of kotlinx's startCoroutineCancellable.
        ContinuationKt.startCoroutine(block, this, this);
    }
}
