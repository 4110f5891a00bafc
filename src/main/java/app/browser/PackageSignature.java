/*
 * A value object that identifies an installed package by its name, its version name, a debuggable
 * flag and the set of hashes of its signing certificates. Each hash is the SHA-512 digest of one
 * certificate, Base64 encoded in URL-safe form without line wraps. Equality compares all four
 * fields, and because the hashes sit in a set, the order of the signatures does not matter. Two
 * instances match only when they hold the same hashes.
 */
package app.browser;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import com.google.android.exoplayer2.source.hls.n_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

public final class PackageSignature {

    public final String packageName;
    public final Set<String> signatureHashes;
    public final String versionName;
    public final Boolean debuggable;

    public PackageSignature(PackageInfo packageInfo, boolean debuggable)
            throws NoSuchAlgorithmException {
        String packageName = packageInfo.packageName;
        Signature[] signatures = packageInfo.signatures;
        Set<String> signatureHashes = new HashSet<>();
        // Each certificate is hashed on its own; identical certificates collapse into one entry in
        // the set.
        for (Signature sig : signatures) {
            String hash;
            try {
                hash =
                        Base64.encodeToString(
                                MessageDigest.getInstance("SHA-512").digest(sig.toByteArray()),
                                Base64.NO_WRAP | Base64.URL_SAFE);
            } catch (NoSuchAlgorithmException e) {
                // The checked exception becomes an unchecked IllegalStateException, so a missing
                // SHA-512 algorithm surfaces from this loop as a runtime failure.
                throw new IllegalStateException("Platform does not support" + "SHA-512 hashing");
            }
            signatureHashes.add(hash);
        }

        String versionName = packageInfo.versionName;

        this.packageName = packageName;
        this.signatureHashes = signatureHashes;
        this.versionName = versionName;
        this.debuggable = debuggable;
    }

    /**
     * This constructor always throws a NullPointerException, so instances can only be built from a
     * PackageInfo.
     */
    public PackageSignature() {
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || !(obj instanceof PackageSignature)) return false;
        PackageSignature other = (PackageSignature) obj;
        return (this.packageName.equals(other.packageName)
                && this.versionName.equals(other.versionName)
                && this.debuggable.equals(other.debuggable)
                && this.signatureHashes.equals(other.signatureHashes));
    }

    @Override
    public int hashCode() {
        // The package name seeds the value. Then n_2.b receives the version name, the running
        // value and the multiplier. The debuggable flag adds 1 or 0, and each signature hash
        // updates the value as 92821 * result + hash. For example, if a value r holds before the
        // loop and there is one hash h, the result is 92821 * r + h. Overflow simply wraps around.
        int HASH_MULTIPLIER = 92821;
        int result = this.packageName.hashCode() * HASH_MULTIPLIER;
        result = n_2.b(this.versionName, result, HASH_MULTIPLIER);
        result = (this.debuggable.booleanValue() ? 1 : 0) + result;
        for (String s : this.signatureHashes) result = HASH_MULTIPLIER * result + s.hashCode();
        return result;
    }
}
