/*
 * Stand-in for kotlinx.coroutines.flow.internal.NULL (the NullSurrogate symbol, internal in
 * kotlinx-coroutines 1.8.1): marks "no value yet" in app/util3/CommonUtils' flow helpers.
 */
package channels;

import kotlinx.coroutines.internal.p_2;

public final class Sentinels {

    public static final Object NULL_VALUE = new p_2("NULL");
}
