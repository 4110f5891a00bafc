/*
 * Stand-in for the array factory type of kotlinx-coroutines' combineInternal (kotlinx-coroutines
 * 1.8.1), the parameter type of app/util3/CommonUtils.combineInternal: makes the array the latest
 * values are combined in. No class of this name exists in kotlinx-coroutines-core.
 */
package kotlinx.coroutines.flow;

import kotlin.jvm.functions.Function0;

public interface z extends Function0<Object[]> {
}
