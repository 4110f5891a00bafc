/*
 * Stand-in for an interface of a library class merged into app/util3/CommonUtils (not identified):
 * CommonUtils declares it but implements none of its members, so it has none here.
 */
package applog;

public interface AppLogger {
}
