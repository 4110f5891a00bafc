/*
 * Keeps a rolling window of the latest nTime spectrum frames: a flat short array of quantized
 * levels used as a ring buffer, plus parallel lists of dB copies, point lists and volume values.
 * init must run before fill because it sizes the ring buffer, and changing either dimension resets
 * everything; fill then appends one frame to every store.
 */
package com.tellabex.audioanalyzer;

import com.tellabex.tools.log.YTDLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings({"MagicNumber", "unused"})
public class SpectrumCompressStore {

    private static final String TAG = "SpectrumCompressStore:";
    int nFreq;
    int nTime;

    int iTimePointer;


    short[] dbShortArray = new short[0];

    private final List<Double> volumeList = new ArrayList<>();

    List<List<PointValue>> allPointList = new ArrayList<>();

    List<double[]> dbList = new ArrayList<>();

    int cursorIndex = -1;

    double cursorTime = -1;


    public SpectrumCompressStore() {
    }

    public void clear() {
        // -1 marks every cell as not yet written.
        Arrays.fill(dbShortArray, (short) -1);
        allPointList.clear();
        cursorIndex = -1;
        dbList.clear();
        volumeList.clear();
        iTimePointer = 0;
        cursorTime = -1;
    }

    public void fill(double[] dbs, List<PointValue> points, double volumeValue) {

        // dbs must hold nFreq + 1 bins; for example nFreq 512 needs 513 values, and any other
        // length is logged and dropped.
        if (dbs.length - 1 != nFreq) {
            YTDLog.e(TAG, "fill(): WTF");
            return;
        }


        // dbShortArray is a ring buffer of nTime rows, each holding nFreq + 1 levels
        final int fftPageOffset = (nFreq + 1) * iTimePointer;
        for (int i = 0; i <= nFreq; i++) {
            dbShortArray[fftPageOffset + i] = (short) DbToColorUtils.levelFromDB(dbs[i], -96, 0, 0x8000);
        }
        iTimePointer++;
        // Wrapping to 0 makes the next frame overwrite the oldest row.
        if (iTimePointer >= nTime) {
            iTimePointer = 0;
        }


        if (allPointList.size() >= nTime) {
            allPointList.remove(0);
            dbList.remove(0);
            volumeList.remove(0);
            // The lists shift left by one, so cursorIndex is decremented to stay on the same
            // frame, stopping at 0.
            if (cursorIndex > 0) {
                cursorIndex--;
            }

        }

        allPointList.add(points);

        // A copy keeps the stored frame intact if the caller reuses dbs.
        double[] tmpDb = new double[dbs.length];
        System.arraycopy(dbs, 0, tmpDb, 0, dbs.length);
        dbList.add(tmpDb);

        volumeList.add(volumeValue);
    }


    public List<double[]> getDbList() {
        return dbList;
    }


    public List<List<PointValue>> getMaxPoints() {
        return allPointList;
    }

    public List<Double> getVolumeList() {
        return volumeList;
    }

    public void init(int nFreq, int nTime) {

        // For nFreq 512 and nTime 100 this is 51300 shorts.
        if (dbShortArray.length != (nFreq + 1) * nTime) {
            dbShortArray = new short[(nFreq + 1) * nTime];
        }
        if (this.nFreq != nFreq || this.nTime != nTime) {
            clear();
        }

        this.nFreq = nFreq;
        this.nTime = nTime;
    }


}
