/*
 * Stand-in for the collector of kotlinx-coroutines' catchImpl (an anonymous class in
 * kotlinx-coroutines 1.8.1), as app/util3/CommonUtils.collectUntilCancelled uses it: passes each
 * value on and keeps an exception thrown downstream, so that it is told apart from an upstream one.
 * An exception thrown after the downstream suspended is not seen here.
 * No class of this name exists in kotlinx-coroutines-core.
 */
package kotlinx.coroutines.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class k_2 implements FlowCollector<Object> {

    private final FlowCollector<Object> collector;
    private final Ref.ObjectRef<Object> fromDownstream;

    public k_2(FlowCollector<Object> collector, Ref.ObjectRef<Object> fromDownstream) {
        this.collector = collector;
        this.fromDownstream = fromDownstream;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        try {
            return collector.emit(value, continuation);
        } catch (Throwable e) {
            fromDownstream.element = e;
            throw e;
        }
    }
}
