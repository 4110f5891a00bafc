/*
 * Stand-in for kotlinx-coroutines' launch and newCoroutineContext (top-level functions of
 * kotlinx-coroutines 1.8.1, which Kotlin code can't call as static methods of their file classes),
 * as app/util3/CommonUtils calls them. Hands on to the real functions.
 */
package coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Builders {

    /** launch(context, start, block) on scope; a null start is CoroutineStart.DEFAULT (mask: the defaults taken). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStartMode start, Function2 block,
            int mask) {
        // mask is never read, and only a null start is given its default, so a null context goes
        // to launch as it is; Kotlin's default-argument method uses mask to put
        // EmptyCoroutineContext and DEFAULT in place.
        CoroutineStart realStart = start == null ? CoroutineStart.DEFAULT : CoroutineStart.valueOf(start.name());
        return BuildersKt.launch(scope, context, realStart, block);
    }

    public static CoroutineContext newContext(CoroutineScope scope, CoroutineContext context) {
        return CoroutineContextKt.newCoroutineContext(scope, context);
    }
}
