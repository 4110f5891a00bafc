package app.security.certs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.bouncycastle.cert.CertIOException;

import xe.DerParser;

import xf.CertInfo;
import xf.CertStructure;

/**
 * Holding class for Parsed data from a {@link CertStructure}.
 */
public class CertificateHolder
  implements Serializable {

  /**
   * Changing this value stops previously serialized holders from being deserialized.
   */
  private static final long serialVersionUID = 20170722001L;

  /**
   * Both fields are transient. writeObject stores the certificate as its encoding, and readObject
   * rebuilds both fields from it.
   */
  public transient CertStructure certificate;
  public transient CertInfo extensions;

  public CertificateHolder(final CertStructure certificate) {
    super();

    this.certificate = certificate;
    // The extensions come from the certificate body, so a null certificate throws here.
    this.extensions = certificate.body.extensions;
  }

  public CertificateHolder(final byte[] certificate)
    throws IOException {
    this(parseCertificate(certificate));
  }

  /**
   * Turns bad input into IOException. Empty content gives "no content found", and cast or argument
   * errors become CertIOException with the cause attached.
   */
  private static CertStructure parseCertificate(final byte[] certEnc)
    throws IOException {
    CertStructure cert;
    try {
      // Touches EmptyCollections so that its static initializer runs.
      final List<Object> emptyList = EmptyCollections.EMPTY_LIST;
      final DerParser parsed = DerParser.parse(certEnc);
      if (parsed == null) {
        throw new IOException("no content found");
      }
      cert = CertStructure.parseStructure(parsed);
    } catch (final ClassCastException e) {
      throw new CertIOException("malformed data: " + e.getMessage(), e);
    } catch (final IllegalArgumentException e) {
      throw new CertIOException("malformed data: " + e.getMessage(), e);
    }
    return cert;
  }

  /**
   * Read the passed in Bytes
   * 这也是反序列化中的函数
   *
   * @param is input stream
   * @throws IOException            in case there is a problem reading the stream
   * @throws ClassNotFoundException if class can't be found for a meaningful representation
   */
  @SuppressWarnings("unused")
  private void readObject(final ObjectInputStream is)
    throws IOException, ClassNotFoundException {
    is.defaultReadObject();
    // Must follow defaultReadObject to match the write order. The extensions are derived again
    // because they are not stored.
    this.certificate = CertStructure.parseStructure(is.readObject());
    this.extensions = certificate.body.extensions;
  }

  /**
   * Write the passed Certificate Bytes.
   * 这个是序列化中的函数
   *
   * @param os output stream
   * @throws IOException in case there is a problem writing the stream
   */
  private void writeObject(final ObjectOutputStream os)
    throws IOException {
    // Writing the default fields first matches the read order in readObject.
    os.defaultWriteObject();
    os.writeObject(certificate.getEncoded());
  }

  /**
   * Return whether or not the certificate is valid at the date passed in.
   *
   * @param date date of interest
   * @return true if the certificate is valid, false otherwise
   */
  public final boolean isValidAt(final Date date) {
    // Both limits are inclusive. A date exactly equal to notBefore or notAfter is valid.
    return !date.before(
      certificate.body.notBefore.getDate())
      && !date.after(certificate.body.notAfter.getDate());
  }

  /**
   * Compare two objects for equality, only if they are both CertificateHolder instances.
   *
   * @param obj object to be compared for equality with this
   * @return true if the objects are equal, false otherwise
   * @see Object#equals(Object)
   */
  @Override
  public final boolean equals(final Object obj) {

    if (obj == this) {
      return true;
    }

    if (!(obj instanceof CertificateHolder)) {
      return false;
    }

    final CertificateHolder other = (CertificateHolder) obj;
    // Equality depends only on the certificate. The extensions are derived from it, and hashCode
    // uses the same field.
    return certificate.equals(other.certificate);
  }

  /**
   * Return hash code value for this certificate holder.
   *
   * @return hash code value for this certificate holder
   */
  @Override
  public final int hashCode() {
    return certificate.hashCode();
  }
}
