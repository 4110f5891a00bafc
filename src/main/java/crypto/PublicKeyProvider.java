/*
 * A single-method contract that turns a BouncyCastle SubjectPublicKeyInfo into a JCA PublicKey and
 * may throw IOException.
 */
package crypto;

import java.io.IOException;
import java.security.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public interface PublicKeyProvider {
    PublicKey resolvePublicKey(SubjectPublicKeyInfo certificateDer) throws IOException;
}
