/*
 * Stand-in for the defaults of kotlinx-coroutines' distinctUntilChanged (private vals
 * defaultKeySelector and defaultAreEquivalent of Distinct.kt, kotlinx-coroutines 1.8.1), as
 * app/util3/CommonUtils.wrapFlowSafely reads them. No class of this name exists in
 * kotlinx-coroutines-core.
 */
package kotlinx.coroutines.flow;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class h_2 {

    /** The key of a value is the value itself. */
    public static final Function1<Object, Object> a_5 = value -> value;

    /** Two keys are the same when they are equal. */
    public static final Function2<Object, Object, Boolean> b_4 = (old, value) -> Objects.equals(old, value);
}
