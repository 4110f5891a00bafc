/*
 * Maps a dB value to a color on a gradient, after quantizing it to one of resolution levels. The
 * maximum gives dark red and the minimum gives dark blue, passing through red, yellow, cyan and
 * blue. levelFromDB computes the same level without the color.
 */
package com.tellabex.audioanalyzer;

import android.graphics.Color;

//db 对应颜色
public class DbToColorUtils {
    private static final int[] colorData = {
            Color.rgb(128, 0, 0),
            Color.rgb(250, 0, 0),
            Color.rgb(255, 255, 0),
            Color.rgb(5, 255, 255),
            Color.rgb(0, 60, 170),
            Color.rgb(0, 0, 131)
    };

    private static final float[] positions = {0f, 0.125f, 0.375f, 0.625f, 0.875f, 1f};

    /**
     * Level 0 is at or above max, and resolution-1 is at or below min or non-finite. The position
     * is level/(resolution-1), interpolated between the two surrounding stops. For example, with
     * min -100, max 0, resolution 9 and db -30, the level is 2 and the position is 0.25, halfway
     * from (250,0,0) to (255,255,0), which gives (252,127,0).
     */
    public static int colorFromDB2(double db, double min, double max, int resolution) {
        int level = 0;
        if (db >= max) {
            level = 0;
        } else if (db <= min || Double.isInfinite(db) || Double.isNaN(db)) {
            level = resolution - 1;
        } else {
            level = (int) (((max - db) * resolution) / (max - min));
        }

        float position = (float) level / (float) (resolution - 1);

        // the last segment containing the position wins
        int startColorIndex = 0;
        // At a stop boundary the later segment is chosen, so position 1 uses the final segment.
        for (int i = 1; i < positions.length; ++i) {
            if (position >= positions[i - 1] && position <= positions[i]) {
                startColorIndex = i - 1;
            }
        }

        int startColor = colorData[startColorIndex];
        int endColor = colorData[startColorIndex + 1];
        float startPos = positions[startColorIndex];
        float endPos = positions[startColorIndex + 1];

        int red = (int) (Color.red(startColor) + (Color.red(endColor) - Color.red(startColor)) * ((position - startPos) / (endPos - startPos)));
        int green = (int) (Color.green(startColor) + (Color.green(endColor) - Color.green(startColor)) * ((position - startPos) / (endPos - startPos)));
        int blue = (int) (Color.blue(startColor) + (Color.blue(endColor) - Color.blue(startColor)) * ((position - startPos) / (endPos - startPos)));

        return Color.rgb(red, green, blue) - 16777216;
    }

    //level = resolution * (max - db) / (max - min)
    public static int levelFromDB(double db, double min, double max, int resolution) {
        if (db >= max) {
            return 0;
        }
        if (db <= min || Double.isInfinite(db) || Double.isNaN(db)) {
            return resolution - 1;
        }
        return (int) (((max - db) * resolution) / (max - min));
    }

}
