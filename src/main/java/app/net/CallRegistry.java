/*
 * Shared holder of the per-screen call stacks. One instance lives in the HTTP client, and the
 * tracker adds and removes entries in it.
 */
package app.net;

import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

/**
 * The calls under way, per screen: the key is the toString() of the context the call was made
 * with, the value its calls, newest on top. YtdBaseActivity.onDestroy removes and cancels a
 * screen's calls.
 */
public final class CallRegistry {
    public final ConcurrentHashMap<String, Stack<Call>> callMap = new ConcurrentHashMap<>();
}
