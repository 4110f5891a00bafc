package app.util2;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class LenientFormatter {
	/**
	 * Each argument in the caller's args array is replaced by its string form.
	 */
	public static String format(@NullableDecl String template, @NullableDecl Object... args) {
		int i = 0;
		for (int argIndex = 0; argIndex < args.length; ++argIndex) {
			Object arg = args[argIndex];
			try {
				// A throwing toString() must not abort formatting. The argument is logged and
				// shown as "<Class@hash threw ExceptionClass>".
				arg = String.valueOf(arg);
			} catch (Exception e) {
				String objectToString = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
				Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e);
				arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
			}
			args[argIndex] = arg;
		}
		template = String.valueOf(template);
		// Sizing guess: the template plus about 16 characters per argument.
		StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
		int templateStart = 0;
		for (i = 0; i < args.length; ++i) {
			int placeholderStart = template.indexOf("%s", templateStart);
			// no placeholder left for the remaining arguments
			if (placeholderStart == -1) {
				break;
			}
			// copy the text before the placeholder, then the argument in its place
			builder.append(template, templateStart, placeholderStart);
			builder.append(args[i]);
			// Skip the two characters of "%s".
			templateStart = placeholderStart + 2;
		}
		// rest of the template after the last replaced placeholder
		builder.append(template, templateStart, template.length());
		// arguments without a placeholder are appended in brackets
		if (i < args.length) {
			builder.append(" [");
			builder.append(args[i++]);
			for (; i < args.length; ++i) {
				builder.append(", ").append(args[i]);
			}
			builder.append(']');
		}
		return builder.toString();
	}
}
