/*
 * Builds a string such as Name{key=value, other} from a linked list of ValueHolder entries that
 * begins after an empty head node; tail marks the last node.
 */
package app.util2;

import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ToStringHelper {
	public final String name;
	public final ValueHolder head;
	public ValueHolder tail;

	public ToStringHelper(String className) {
		this.head = new ValueHolder();
		this.tail = this.head;
		this.name = className;
	}

	@Override
	public final String toString() {
		ValueHolder valueHolder = this.head.next;
		String separator = "";
		StringBuilder builder = new StringBuilder(32).append(this.name).append('{');
		while (valueHolder != null) {
			Object value = valueHolder.value;
			builder.append(separator);
			String name = valueHolder.key;
			// A null key prints the value alone, without a name.
			if (name != null) {
				builder.append(name).append('=');
			}
			// Wrapping the array in an Object[] lets deepToString render primitive and nested
			// arrays, and the outer brackets are then cut: int[]{1, 2} gives [[1, 2]], which
			// becomes [1, 2].
			if (value != null && value.getClass().isArray()) {
				Object[] objectArray = new Object[]{value};
				String arrayString = Arrays.deepToString(objectArray);
				builder.append(arrayString, 1, arrayString.length() - 1);
			} else {
				builder.append(value);
			}
			separator = ", ";
			valueHolder = valueHolder.next;
		}
		return builder.append('}').toString();
	}

	public static final class ValueHolder {
		@NullableDecl
		public String key;
		@NullableDecl
		public Object value;
		@NullableDecl
		public ValueHolder next;
	}
}
