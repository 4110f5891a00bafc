/*
 * Checks DbToColorUtils.colorFromDB2 at one fixed range: a level above the top clamps to the loud
 * end, negative infinity and NaN both clamp to the quiet end, and a level inside the range lands
 * on an interpolated colour.
 */
package com.tellabex.audioanalyzer;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The waterfall's level-to-colour scale: loud levels are red, quiet ones blue, the ends clamp. */
@RunWith(RobolectricTestRunner.class)
public class DbToColorUtilsTest {

    @Test
    public void levelsMapOntoTheScaleAndClampAtBothEnds() {
        int loudest = DbToColorUtils.colorFromDB2(10, -100, 0, 10);
        assertEquals(128, Color.red(loudest));
        assertEquals(0, Color.blue(loudest));
        int quietest = DbToColorUtils.colorFromDB2(Double.NEGATIVE_INFINITY, -100, 0, 10);
        assertEquals(0, Color.red(quietest));
        assertEquals(131, Color.blue(quietest));
        // NaN compares false with every bound, yet must give the same colour as negative infinity.
        assertEquals(quietest, DbToColorUtils.colorFromDB2(Double.NaN, -100, 0, 10));
        // -25 dB of 0..-100 in 10 steps is level 2: position 2/9 lies between red and yellow
        int mid = DbToColorUtils.colorFromDB2(-25, -100, 0, 10);
        assertEquals(251, Color.red(mid));
        assertEquals(99, Color.green(mid));
        assertEquals(0, Color.blue(mid));
    }
}
