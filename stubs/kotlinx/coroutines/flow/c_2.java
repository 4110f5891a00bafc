/*
 * Stand-in for kotlinx-coroutines' DistinctFlowImpl (private in kotlinx-coroutines 1.8.1), as
 * app/util3/CommonUtils.wrapFlowSafely makes it: the upstream flow without values whose key
 * (b) is equivalent (c) to the key of the value emitted before. No class of this name exists in
 * kotlinx-coroutines-core.
 */
package kotlinx.coroutines.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class c_2<T> implements Flow<T> {

    private static final Object NO_VALUE = new Object();

    public final Flow<T> a;
    public final Function1<Object, Object> b;
    public final Function2<Object, Object, Boolean> c;

    /**
     * Always uses the default key and equivalence, where kotlinx's DistinctFlowImpl takes them as
     * arguments.
     */
    public c_2(Flow<T> upstream) {
        this.a = upstream;
        this.b = h_2.a_5;
        this.c = h_2.b_4;
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        Object[] previousKey = {NO_VALUE};
        FlowCollector<T> distinct = (value, cont) -> {
            Object key = b.invoke(value);
            if (previousKey[0] != NO_VALUE && c.invoke(previousKey[0], key)) {
                return Unit.INSTANCE;
            }
            previousKey[0] = key;
            return collector.emit(value, cont);
        };
        return a.collect(distinct, continuation);
    }
}
