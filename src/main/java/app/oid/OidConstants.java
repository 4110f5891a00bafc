package app.oid;

import asn1.ObjectIdentifier;

/**
 * OID常量表
 */
public interface OidConstants {

    //region 常量
    ObjectIdentifier ecParamsOidA = new ObjectIdentifier("1.2.392.200011.61.1.1.1.2");
    /**
     * Together with ecParamsOidA, these form two groups of three, under ...1.1.1 and ...1.1.3,
     * each ending in 2, 3 and 4.
     */
    ObjectIdentifier ecParamsOidB = new ObjectIdentifier("1.2.392.200011.61.1.1.1.3");
    ObjectIdentifier ecParamsOidC = new ObjectIdentifier("1.2.392.200011.61.1.1.1.4");
    ObjectIdentifier ecParamsOidD = new ObjectIdentifier("1.2.392.200011.61.1.1.3.2");
    ObjectIdentifier ecParamsOidE = new ObjectIdentifier("1.2.392.200011.61.1.1.3.3");
    ObjectIdentifier ecParamsOidF = new ObjectIdentifier("1.2.392.200011.61.1.1.3.4");
    //endregion

}
