/*
 * Null-safe equality: two nulls are equal; otherwise a.equals(b) decides.
 */
package app.util2;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Objects2 {
	public static boolean equal(@NullableDecl Object a, @NullableDecl Object b) {
		return a == b || a != null && a.equals(b);
	}
}
