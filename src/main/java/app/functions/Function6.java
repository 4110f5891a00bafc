/*
 * Six-argument function type extending Kotlin's Function, returning R from invoke.
 */
package app.functions;

import kotlin.Function;

public interface Function6<P1, P2, P3, P4, P5, P6, R> extends Function<R> {
  R invoke(P1 a, P2 b, P3 c, P4 d, P5 z, P6 e);
}
