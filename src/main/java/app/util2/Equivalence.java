/*
 * Pluggable equality: equivalent() settles identical references and nulls itself, then defers to
 * doEquivalent, so subclasses only ever see two distinct non-null values. Equals relies on equals
 * and hashCode, and Identity relies on reference identity.
 */
package app.util2;

import com.google.errorprone.annotations.ForOverride;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class Equivalence<T> {
	public final boolean equivalent(@NullableDecl T a, @NullableDecl T b) {
		if (a == b) {
			return true;
		}
		if (a == null || b == null) {
			return false;
		}
		return doEquivalent(a, b);
	}

	@ForOverride
	public abstract boolean doEquivalent(T a, T b);

	@ForOverride
	public abstract int doHash(T t);

	public static final class Equals extends Equivalence<Object> implements Serializable {
		public static final Equivalence.Equals INSTANCE = new Equivalence.Equals();
		private static final long serialVersionUID = 1;

		@Override
		public final boolean doEquivalent(Object a, Object b) {
			return a.equals(b);
		}

		@Override
		public final int doHash(Object o) {
			return o.hashCode();
		}

		/**
		 * Deserialization returns the shared INSTANCE, so Equals stays a singleton.
		 */
		private Object readResolve() {
			return INSTANCE;
		}
	}

	public static final class Identity extends Equivalence<Object> implements Serializable {
		public static final Equivalence.Identity INSTANCE = new Equivalence.Identity();
		private static final long serialVersionUID = 1;

		@Override
		public final boolean doEquivalent(Object a, Object b) {
			// Reaching this point means a and b are distinct references, because equivalent()
			// already returned true for a == b.
			return false;
		}

		@Override
		public final int doHash(Object o) {
			return System.identityHashCode(o);
		}

		private Object readResolve() {
			return INSTANCE;
		}
	}
}
