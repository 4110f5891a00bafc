/*
 * Stand-in for the collector of kotlinx-coroutines' Flow.first() (an anonymous class in
 * kotlinx-coroutines 1.8.1), as app/util3/CommonUtils.first uses it: keeps the first value in the
 * reference and stops the flow. No class of this name exists in kotlinx-coroutines-core.
 */
package kotlinx.coroutines.flow;

import flowinternal.AbortFlowException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

public final class p_2 implements FlowCollector<Object> {

    private final Ref.ObjectRef<Object> result;

    public p_2(Ref.ObjectRef<Object> result) {
        this.result = result;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        result.element = value;
        throw new AbortFlowException(this);
    }
}
