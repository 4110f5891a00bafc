/*
 * Declares six ASN1ObjectIdentifier constants. As interface fields they are public, static and
 * final, are built once when the interface is initialized, and are shared by all code that reads
 * them.
 */
package app.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * OID常量表
 */
public interface OidConstants {

    //region 常量
    ASN1ObjectIdentifier ecParamsOidA = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.2");
    ASN1ObjectIdentifier ecParamsOidB = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.3");
    ASN1ObjectIdentifier ecParamsOidC = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.4");
    ASN1ObjectIdentifier ecParamsOidD = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.2");
    ASN1ObjectIdentifier ecParamsOidE = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.3");
    ASN1ObjectIdentifier ecParamsOidF = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.4");
    //endregion

}
