/*
 * Stand-in for an interface of a library class merged into app/support/AppSupport (not
 * identified): AppSupport declares it but implements none of its members, so it has none here.
 */
package logging;

public interface AppLogger {
}
