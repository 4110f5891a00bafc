/*
 * Stand-in for the block of kotlinx.coroutines.flow.internal.combineInternal (an internal suspend
 * lambda in kotlinx-coroutines 1.8.1), as app/util3/CommonUtils.combineInternal makes it. Nothing in
 * the app combines flows; combining is not reproduced here.
 */
package flowinternal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.z;

public final class CombineBlock implements Function2<Object, Continuation<Object>, Object> {

    /**
     * All arguments are dropped.
     */
    public CombineBlock(Continuation<?> completion, z arrayFactory, Function3<?, ?, ?, ?> transform,
            FlowCollector<Object> collector, Flow<Object>[] flows) {
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        throw new UnsupportedOperationException("combineInternal is not reproduced by this stand-in");
    }
}
