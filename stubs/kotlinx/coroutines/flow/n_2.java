/*
 * Stand-in for the transform of kotlinx-coroutines' collectLatest (a suspend lambda in
 * kotlinx-coroutines 1.8.1), as app/util3/CommonUtils.collectWithTransform makes it: calls the
 * action with each value. No class of this name exists in kotlinx-coroutines-core.
 */
package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class n_2 implements Function2<Object, Continuation<Object>, Object> {

    private final Function2<Object, Continuation<Object>, Object> action;

    @SuppressWarnings("unchecked")
    public n_2(Object action, Continuation<?> completion) {
        this.action = (Function2<Object, Continuation<Object>, Object>) action;
    }

    @Override
    public Object invoke(Object value, Continuation<Object> continuation) {
        return action.invoke(value, continuation);
    }
}
