package analyzer.ui;

import com.tellabex.audioanalyzer.PointValue;

import java.util.List;

/**
 * Listener interface for cursor movement operations
 */
public interface CursorMoveListener {
    /**
     * Called when the cursor moves.
     */
    void onCursorMove(double[] dbValues, List<PointValue> sampledPoints, int index);
}
