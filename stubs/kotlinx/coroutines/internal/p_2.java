/*
 * Stand-in for kotlinx.coroutines.internal.Symbol (kotlinx-coroutines 1.8.1; internal there, so not
 * reachable from Kotlin): the named marker objects of app/support/AppSupport.kt and
 * app/util3/CommonUtils.kt. No class of this name exists in kotlinx-coroutines-core.
 */
package kotlinx.coroutines.internal;

public final class p_2 {

    public final String symbol;

    public p_2(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
