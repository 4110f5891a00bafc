/*
 * A one-argument function from F to T whose input and result may be null.
 */
package app.util2;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface Function2<F, T> {
	@CanIgnoreReturnValue
	@NullableDecl
	T apply(@NullableDecl F input);
}
