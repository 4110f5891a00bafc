/*
 * Turns accelerometer readings into orientation requests for one activity, but only while the
 * current Jzvd player is fullscreen. One shared instance is built lazily through the nested holder
 * classes from the application context. Its constructor wires a listener that sends each reading's
 * x value to onTilt. The activity, owner and callback fields are set from outside and read on
 * every reading.
 */
package orientation;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.jzvd.Jzvd;

import com.tellabex.tools.ContextUtil;

/**
 * Follows the accelerometer while a video plays fullscreen: tilting the device turns the screen to
 * the landscape side it leans to. The video screen registers and removes the listener; the lock
 * button takes the activity away so the side stays fixed.
 */
public final class OrientationLocker {

    public final SensorManager sensorManager;
    public final Sensor sensor;
    public final SensorEventListener sensorListener;
    /** The activity whose orientation is turned; set by the video view. */
    public Activity activity;
    /** The video screen showing the player, while it exists. */
    public Object owner;
    /** The video screen while it is resumed. */
    public OrientationCallback callback;

    public interface OrientationCallback {
    }

    public static final class Holder {
        /**
         * Created by the JVM's class initialisation on the first access to Holder, so ContextUtil
         * must already hold a context by then.
         */
        public static final OrientationLocker INSTANCE = new OrientationLocker(ContextUtil.getContext());
    }

    public static final class LockerInstance {
        /**
         * Reading this field initialises Holder, so both names refer to the same instance.
         */
        public static final OrientationLocker instance = Holder.INSTANCE;
    }

    public OrientationLocker(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no accelerometer.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Only values[0], the x axis, is used; y and z are ignored.
                onTilt(event.values[0]);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
    }

    /**
     * x is the acceleration along the device's short side: about +9.8 lying on its left edge,
     * -9.8 on its right edge.
     */
    public void onTilt(float x) {
        Activity target = activity;
        // Falls back to the resumed screen when no activity was set, but only if that screen is
        // itself an Activity.
        if (target == null && callback instanceof Activity) {
            target = (Activity) callback;
        }
        Jzvd current = Jzvd.CURRENT_JZVD;
        // With no activity, no current player or a player outside fullscreen, a tilt changes
        // nothing.
        if (target == null || current == null || current.screen != Jzvd.SCREEN_FULLSCREEN) {
            return;
        }
        // The ±5 threshold leaves a dead band: x = 7 asks for landscape, x = -7 for reverse
        // landscape, and x = 3 keeps whichever side is already set, so small wobbles do not flip
        // the screen.
        if (x > 5) {
            target.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (x < -5) {
            target.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }
}
