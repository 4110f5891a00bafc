/*
 * Declares ASN.1 object identifier constants using Bouncy Castle's ASN1ObjectIdentifier. As
 * interface fields they are implicitly public, static and final, and they are initialized in
 * declaration order when the interface is first initialized. Some values come from static helper
 * methods rather than literals.
 */
package app.asn1.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIdentifiers {

    ASN1ObjectIdentifier oidRoot = new ASN1ObjectIdentifier("1.3.14.3.2.2");
    /**
     * ready is assigned after oidRoot is built, from checkReady, which returns true whenever it
     * completes.
     */
    boolean ready = checkReady();

    ASN1ObjectIdentifier oidSecondary = new ASN1ObjectIdentifier("1.3.14.3.2.3");
    ASN1ObjectIdentifier oidTertiary = new ASN1ObjectIdentifier("1.3.14.3.2.4");
    /**
     * Takes the identifier returned by initOidQuaternary, 1.3.14.3.2.7, rather than a literal.
     */
    ASN1ObjectIdentifier oidQuaternary = initOidQuaternary();

    /**
     * Takes 1.3.14.3.2.26, the value returned by initOidQuinary.
     */
    ASN1ObjectIdentifier oidQuinary = initOidQuinary();
    ASN1ObjectIdentifier oidSenary = new ASN1ObjectIdentifier("1.3.14.3.2.27");
    ASN1ObjectIdentifier oidSeptenary = new ASN1ObjectIdentifier("1.3.14.3.2.29");

    static boolean checkReady() {
      ASN1ObjectIdentifier oidTester = new ASN1ObjectIdentifier("1.3.14.7.2.1.1");
      return true;
    }

    static ASN1ObjectIdentifier initOidQuaternary() {
      ASN1ObjectIdentifier oidQuinary = new ASN1ObjectIdentifier("1.3.14.3.2.6");
      return new ASN1ObjectIdentifier("1.3.14.3.2.7");
    }

    static ASN1ObjectIdentifier initOidQuinary() {
      ASN1ObjectIdentifier oidZ = new ASN1ObjectIdentifier("1.3.14.3.2.8");
      ASN1ObjectIdentifier oidA = new ASN1ObjectIdentifier("1.3.14.3.2.9");
      ASN1ObjectIdentifier oidB = new ASN1ObjectIdentifier("1.3.14.3.2.17");
      return new ASN1ObjectIdentifier("1.3.14.3.2.26");
    }
}
