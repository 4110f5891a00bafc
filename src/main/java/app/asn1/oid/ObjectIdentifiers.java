package app.asn1.oid;

import xe.n_2;

public interface ObjectIdentifiers {

    n_2 oidRoot = new n_2("1.3.14.3.2.2");
    /**
     * Always true. Fields initialize in declaration order, so this runs after oidRoot and before
     * oidSecondary.
     */
    boolean ready = checkReady();

    n_2 oidSecondary = new n_2("1.3.14.3.2.3");
    n_2 oidTertiary = new n_2("1.3.14.3.2.4");
    n_2 oidQuaternary = initOidQuaternary();

    n_2 oidQuinary = initOidQuinary();
    n_2 oidSenary = new n_2("1.3.14.3.2.27");
    n_2 oidSeptenary = new n_2("1.3.14.3.2.29");

    /**
     * The identifier built here is discarded. Its only effect is whatever its constructor does.
     */
    static boolean checkReady() {
      n_2 oidTester = new n_2("1.3.14.7.2.1.1");
      return true;
    }

    static n_2 initOidQuaternary() {
      n_2 oidQuinary = new n_2("1.3.14.3.2.6");
      return new n_2("1.3.14.3.2.7");
    }

    /**
     * Builds three identifiers that are discarded and returns only the last one.
     */
    static n_2 initOidQuinary() {
      n_2 oidZ = new n_2("1.3.14.3.2.8");
      n_2 oidA = new n_2("1.3.14.3.2.9");
      n_2 oidB = new n_2("1.3.14.3.2.17");
      return new n_2("1.3.14.3.2.26");
    }
}
