/*
 * Stand-in for the collector of kotlinx-coroutines' Flow.first(predicate) (an anonymous class in
 * kotlinx-coroutines 1.8.1), as app/util3/CommonUtils.firstWhere uses it: keeps the first value
 * the predicate accepts and stops the flow. A predicate that suspends is not reproduced.
 * No class of this name exists in kotlinx-coroutines-core.
 */
package kotlinx.coroutines.flow;

import flowinternal.AbortFlowException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;

public final class q_2 implements FlowCollector<Object> {

    private final t.a predicate;
    private final Ref.ObjectRef<Object> result;

    public q_2(t.a predicate, Ref.ObjectRef<Object> result) {
        this.predicate = predicate;
        this.result = result;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        Object accepted = predicate.invoke(value, (Continuation) continuation);
        if (accepted == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            throw new UnsupportedOperationException("A suspending predicate is not reproduced by this stand-in");
        }
        if (Boolean.TRUE.equals(accepted)) {
            result.element = value;
            throw new AbortFlowException(this);
        }
        return Unit.INSTANCE;
    }
}
