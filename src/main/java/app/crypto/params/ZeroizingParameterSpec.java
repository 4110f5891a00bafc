/*
 * An AlgorithmParameterSpec with no fields; its constructor only passes the key to a_2.a.
 */
package app.crypto.params;

import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.util.a_2;

public final class ZeroizingParameterSpec implements AlgorithmParameterSpec {

    public ZeroizingParameterSpec(byte[] key) { a_2.a(key); }

}
