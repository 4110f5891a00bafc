/*
 * Declares the shape of an HTTP result callback: a map holding the answer and a success flag, plus
 * an arity value fixed at construction.
 */
package androidx.biometric;

import java.util.Map;

/**
 * The app's HTTP result callback (the shrinker parked it in this package). app.net.HttpCallback
 * parses the answer and calls a(answer, true); app.net.HttpClient.notifyFailure calls
 * a(empty map, false) after telling the user.
 */
public abstract class m_2 {
    // Every subclass passes 2: the number of arguments of a.
    public final int arity;

    public m_2(int arity) {
        this.arity = arity;
    }

    /**
     * On failure the map is empty rather than null, so an implementation can read it without a
     * null check.
     */
    public abstract void a(Map map, boolean success);
}
