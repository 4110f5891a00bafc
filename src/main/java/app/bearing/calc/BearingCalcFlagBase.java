/*
 * Base for the unnamed calculation holders; its full flag is accepted and ignored.
 */
package app.bearing.calc;

import app.util3.CommonUtils;

public class BearingCalcFlagBase extends CommonUtils {
    public BearingCalcFlagBase(boolean full) {
    }
}
