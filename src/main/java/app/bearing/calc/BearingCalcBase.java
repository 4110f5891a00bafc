/*
 * Base calculation holder that keeps only a name; the full flag is accepted and ignored.
 */
package app.bearing.calc;

import app.util3.CommonUtils;

public class BearingCalcBase extends CommonUtils {
    public BearingCalcBase(String name, boolean full) {
        this.name = name;
    }

    public final String name;
}
