/*
 * Stand-in for the sharing coroutine body of kotlinx-coroutines' stateIn (launchSharing's lambda,
 * kotlinx-coroutines 1.8.1), as app/util3/CommonUtils.flowOnWithDispatcher starts it: collects the
 * upstream flow into the state flow. Only SharingStarted.Eagerly, the start the bundle tests for,
 * is reproduced. t.a is the type of the predicate app/util3/CommonUtils.firstWhere takes.
 * No class of this name exists in kotlinx-coroutines-core.
 */
package kotlinx.coroutines.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class t implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    /** A predicate on a flow's values: invoke(value, continuation) gives a Boolean. */
    public interface a extends Function2<Object, Continuation<? super Boolean>, Object> {
    }

    private final SharingStarted started;
    private final Flow<Object> upstream;
    private final MutableStateFlow<Object> state;

    public t(SharingStarted started, Flow<Object> upstream, MutableStateFlow<Object> state, Object initialValue,
            Continuation<?> completion) {
        this.started = started;
        this.upstream = upstream;
        this.state = state;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        if (started != SharingStarted.Companion.getEagerly()) {
            throw new UnsupportedOperationException("Only SharingStarted.Eagerly is reproduced by this stand-in");
        }
        return upstream.collect(state, continuation);
    }
}
