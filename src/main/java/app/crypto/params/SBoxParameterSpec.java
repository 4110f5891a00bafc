/*
 * Builds a parameter object holding an S-box table and a UKM from an object identifier. The static
 * sBoxNames map turns the identifier into a table name, and that name, passed through f.d, selects
 * the raw table in SBoxTables.sBoxes. If either lookup fails, the constructor throws
 * IllegalArgumentException.
 */
package app.crypto.params;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;

import org.bouncycastle.util.a_2;
import org.bouncycastle.util.f;

import asn1.ObjectIdentifier;
import cryptooids.CryptoOids;
import paramoids.ParamOids;
import sboxes.SBoxTables;

public final class SBoxParameterSpec implements AlgorithmParameterSpec {

    /**
     * Filled once in the static block with five identifier-to-name entries; an identifier missing
     * from this map fails before any table is looked up.
     */
    public static final HashMap sBoxNames;

    private final byte[] sBox;
    private final byte[] ukm;

    public SBoxParameterSpec(ObjectIdentifier sBoxOID, byte[] ukm) {
        String sBoxName = (String)sBoxNames.get(sBoxOID);

        if (sBoxName == null) throw new IllegalArgumentException("unknown OID: " + sBoxOID);

        byte[] rawSBox = (byte[])SBoxTables.sBoxes.get(f.d(sBoxName));

        // Reached when the identifier maps to a name but SBoxTables.sBoxes has no table under the
        // key derived from it.
        if (rawSBox == null) throw new IllegalArgumentException("Unknown S-Box - possible types: \"Default\", \"E-Test\", \"E-A\", \"E-B\", \"E-C\", \"E-D\", \"Param-Z\", \"D-Test\", \"D-A\".");

        // The spec keeps copies (a_2.a) of the S-box and the UKM, and hands out copies.
        this.sBox = a_2.a(rawSBox);
        this.ukm = a_2.a(ukm);
    }

    public byte[] getSBox() { return a_2.a(sBox); }

    public byte[] getUKM() { return a_2.a(ukm); }

    static {
        sBoxNames = new HashMap();
        sBoxNames.put(CryptoOids.sBoxOidEA, "E-A");
        sBoxNames.put(CryptoOids.sBoxOidEB, "E-B");
        sBoxNames.put(CryptoOids.sBoxOidEC, "E-C");
        sBoxNames.put(CryptoOids.sBoxOidED, "E-D");
        sBoxNames.put(ParamOids.sBoxOidParamZ, "Param-Z");
    }

}
