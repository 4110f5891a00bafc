/*
 * Detects quick taps from raw touch events, calls onTap for them and limits how often onTap fires.
 */
package ui.input;

import android.view.MotionEvent;
import android.view.View;

public abstract class TapGestureListener implements View.OnTouchListener {

    public Long lastDownTime = 0L;
    public long lastTapTime = 0L;

    public abstract void onTap();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDownTime = event.getEventTime();
                return false;
            case MotionEvent.ACTION_UP:
                // A tap counts only if the up comes within 100 ms of the down and at least 800 ms
                // after the last tap. A 60 ms press made 500 ms after a tap is ignored.
                long timeElapsed = event.getEventTime() - lastDownTime;
                if (timeElapsed <= 100 && System.currentTimeMillis()-lastTapTime >= 800) {
                    lastTapTime = System.currentTimeMillis();
                    onTap();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                // Move events are consumed by returning true; down and up return false.
                return true;
        }
        return false;
    }
}
