/*
 * Feeds every written byte into a Signature, so data can be signed or verified by streaming it.
 * Each write overload goes straight to the matching update call. A SignatureException becomes an
 * IOException that keeps only its message.
 */
package crypto.stream;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

/**
 * SignatureOutputStream wraps JCE Signature object as a stream
 */
public final class SignatureOutputStream extends OutputStream {
    public final Signature sig;

    public SignatureOutputStream(Signature sig) {
        this.sig = sig;
    }

    @Override
    public void write(int b) throws IOException {
        try {
            sig.update((byte) b);
        } catch (SignatureException e) {
            // The Signature must already be initialised for signing or verifying, otherwise update
            // throws and the write fails here.
            throw new IOException(e.getMessage());
        }
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        try {
            sig.update(bytes);
        } catch (SignatureException e) {
            throw new IOException(e.getMessage());
        }
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        try {
            sig.update(b, off, len);
        } catch (SignatureException e) {
            throw new IOException(e.getMessage());
        }
    }
}
