/*
 * Decrypts or transforms a byte stream lazily. Each refill reads up to 512 bytes from the wrapped
 * stream, and the cipher's update output becomes the pending chunk that reads are served from.
 * When the wrapped stream ends, doFinal supplies the last chunk. A finished flag makes sure
 * doFinal runs at most once, whether the stream ends by reading or by close.
 */
package crypto.stream;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

import org.bouncycastle.crypto.io.InvalidCipherTextIOException;

/**
 * Input stream that passes the data read from the wrapped stream through a Cipher.
 * The cipher is finalised when the wrapped stream ends or when the stream is closed.
 */
public final class CipherInputStream extends FilterInputStream {
    public final Cipher cipher;
    public final byte[] buffer = new byte[512];
    /**
     * pendingOffset up to pendingLength is the part of pending not yet handed to the caller.
     */
    public int pendingOffset;
    public int pendingLength;
    public boolean finished = false;
    public byte[] pending;

    /**
     * Create a CipherInputStream with the passed in InputStream and Cipher.
     *
     * @param inputStream input stream to be wrapped.
     * @param cipher      initialised cipher that processes the data of inputStream.
     */
    public CipherInputStream(ByteArrayInputStream inputStream, Cipher cipher) {
        super(inputStream);
        this.cipher = cipher;
    }

    /**
     * Returns the doFinal output on the first call and null afterwards; failures such as bad
     * padding surface as InvalidCipherTextIOException.
     */
    public byte[] finish() throws InvalidCipherTextIOException {
        try {
            if (!finished) {
                finished = true;
                return cipher.doFinal();
            }

            return null;
        } catch (GeneralSecurityException e) {
            throw new InvalidCipherTextIOException("Error finalising cipher", e);
        }
    }

    @Override
    public int available() throws IOException {
        // Counts only bytes already processed by the cipher, not data still waiting in the wrapped
        // stream.
        return pendingLength - pendingOffset;
    }

    public int fillBuffer() throws IOException {
        if (finished) {
            return -1;
        }
        pendingOffset = 0;

        pendingLength = 0;
        // The cipher may hold back a partial block and return nothing, for example 10 bytes of a
        // 16-byte block, so reading continues until output appears.
        while (pendingLength == 0) {
            int ci = in.read(buffer);
            if (ci == -1) {
                pending = finish();
                if (pending == null || pending.length == 0) {
                    return -1;
                }
                return pendingLength = pending.length;
            }

            pending = cipher.update(buffer, 0, ci);
            if (pending != null) {
                pendingLength = pending.length;
            }
        }

        return pendingLength;
    }

    @Override
    public void close() throws IOException {
        try {
            in.close();
        } finally {
            if (!finished) {
                finish();
            }
        }
        // Clearing the range sends later reads into fillBuffer, which returns -1 because finished
        // is set.
        pendingOffset = pendingLength = 0;
    }

    @Override
    public void mark(int readlimit) {
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() throws IOException {
        if (pendingOffset >= pendingLength) {
            int result = fillBuffer();
            if (result < 0) return -1;
        }

        // The mask maps the signed byte into 0 to 255, keeping -1 free for end of stream.
        return pending[pendingOffset++] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (pendingOffset >= pendingLength) {
            int result = fillBuffer();
            if (result < 0) return -1;
        }

        // At most one pending chunk is copied per call, so fewer than len bytes can come back
        // before the end.
        int amount = Math.min(len, pendingLength - pendingOffset);
        System.arraycopy(pending, pendingOffset, b, off, amount);
        pendingOffset += amount;
        return amount;
    }

    @Override
    public void reset() throws IOException {
    }

    @Override
    public long skip(long n) throws IOException {
        if (n <= 0) {
            return 0;
        }

        // Only bytes already processed can be skipped; with n = 100 and 30 available, 30 are
        // skipped and the wrapped stream is not read.
        int skip = (int) Math.min(n, available());

        pendingOffset += skip;

        return skip;
    }
}
