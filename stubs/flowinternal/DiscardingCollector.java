/*
 * Stand-in for kotlinx.coroutines.flow.internal.NopCollector (internal in kotlinx-coroutines
 * 1.8.1): a collector that drops every value. Used by app/util3/CommonUtils.collectWithTransform.
 */
package flowinternal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class DiscardingCollector implements FlowCollector<Object> {

    public static final DiscardingCollector INSTANCE = new DiscardingCollector();

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
