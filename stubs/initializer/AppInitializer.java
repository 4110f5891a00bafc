/*
 * Stand-in for ExoPlayer's SampleStream interface (not on the class path), as
 * app/util3/CommonUtils implements it (an empty stream: ready, at its end at once).
 */
package initializer;

import java.io.IOException;

import androidx.appcompat.widget.l_2;
import decoder.InputBuffer;

public interface AppInitializer {

    boolean isReady();

    void maybeThrowError() throws IOException;

    int readData(l_2 formatHolder, InputBuffer buffer, boolean formatRequired);

    int skipData(long positionUs);
}
