/*
 * Three-argument function type extending Kotlin's Function, returning R from invoke.
 */
package app.functions;

import kotlin.Function;

public interface Function3<P1, P2, P3, R> extends Function<R> {
  R invoke(P1 a, P2 b, P3 c);
}
