/*
 * A single mutable holder shared between screens through Holder.INSTANCE. Its fields are written
 * and read directly, so the writing screen must fill it before the reading screen opens.
 */
package report;

import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.audioanalyzer.SpectrumCompressStore;
import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;

import java.util.List;

/**
 * Analysis state handed from an analysis screen to its full-screen page (and back): the spectrum
 * store, the peaks of every frame, the level history, the cursors and the spectrum on show.
 */
public final class ReportSnapshot {

    public SpectrumCompressStore spectrumStore;
    public List<List<YtdNoisePointModel>> noiseGroups;
    public List<Double> levelHistory;
    // -1 means no cursor
    public double cursorTime = -1.0;
    /**
     * Uses the same -1 rule as cursorTime.
     */
    public double cursorFrequency = -1.0;
    public double[] savedSpectrum;
    public List<PointValue> maxPoints;

    public static final class Holder {
        /**
         * Created on first use of Holder and kept for the life of the process, so one analysis's
         * data stays until it is overwritten.
         */
        public static final ReportSnapshot INSTANCE = new ReportSnapshot();
    }
}
