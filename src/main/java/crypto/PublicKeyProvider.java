package crypto;

import java.io.IOException;
import java.security.PublicKey;

import xf.s_2;

public interface PublicKeyProvider {
    /**
     * Reports a key that cannot be read as an IOException.
     */
    PublicKey resolvePublicKey(s_2 certificateDer) throws IOException;
}
