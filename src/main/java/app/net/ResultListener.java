/*
 * A callback that reports whether an operation succeeded.
 */
package app.net;

public interface ResultListener {
    void onResult(boolean isSuccess);
}
