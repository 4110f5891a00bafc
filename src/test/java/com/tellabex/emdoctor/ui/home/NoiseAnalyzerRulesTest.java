/*
 * Unit tests of NoiseAnalyzer's peak picking and its matching of peaks to motor noise sources, run
 * on spectra built in the test as arrays of dB values per bin. Without a motor, peaks are picked
 * by level and spacing; with setMotorParameters, each peak is matched to switching,
 * electromagnetic-force, eccentricity or bearing sources, and the matches decide the label text
 * and which peaks are kept. createNoisePoint is called on single frequencies to probe each
 * source's tolerance edge. The analyzer is shared within a test, and tearDown clears its motor so
 * a later test starts without one.
 */
package com.tellabex.emdoctor.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;
import com.tellabex.emdoctor.model.noise.bearing.YtdBearingNoiseModel;
import com.tellabex.emdoctor.model.noise.bearing.YtdBearingNoiseType;
import com.tellabex.emdoctor.model.noise.bearing.YtdBearingType;
import com.tellabex.emdoctor.model.noise.emf.YtdEmfNoiseModel;
import com.tellabex.emdoctor.model.parameter.YtdBearingParameterModel;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.viewmodel.folder.YtdLocalAnalyzedViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.diagnose.NoiseAnalyzer;

/**
 * Peak picking and the noise-source matching on spectra made here (bins of 10 Hz).
 */
@RunWith(RobolectricTestRunner.class)
public class NoiseAnalyzerRulesTest {
    /**
     * One analyzer per test instance; the tests set maxPoints and motor parameters on it before
     * picking peaks.
     */
    private final NoiseAnalyzer analyzer = new NoiseAnalyzer();

    @After
    public void tearDown() {
        // Clearing the motor keeps a test without one from matching against the previous test's
        // motor.
        analyzer.motorParameter = null;
    }

    /**
     * Builds a spectrum of bins bins, all at -90 dB, and raises the given bins. peaks is read as
     * pairs of bin and level, so spectrum(200, 50, -10) sets bin 50 to -10 dB.
     */
    private static double[] spectrum(int bins, int... peaks) {
        double[] db = new double[bins];
        Arrays.fill(db, -90);
        for (int i = 0; i < peaks.length; i += 2) {
            db[peaks[i]] = peaks[i + 1];
        }
        return db;
    }

    @Test
    public void withoutMotorPeaksKeepSevenBinsApartNumberedLoudestFirst() {
        // Only three points may be returned, so the fourth valid peak at bin 160 is dropped.
        analyzer.maxPoints = 3;
        // 50 (-10 dB), 53 (-12, too close), 80 (-20), 120 (-30), 160 (-40, over maxPoints)
        List<YtdNoisePointModel> points = analyzer.buildTopPoints(spectrum(200, 50, -10, 53, -12, 80, -20, 120, -30, 160, -40), 10);
        assertEquals(3, points.size());
        assertEquals(500, points.get(0).getPoint().getX(), 0);
        assertEquals(800, points.get(1).getPoint().getX(), 0);
        assertEquals(1200, points.get(2).getPoint().getX(), 0);
        // Numbers run loudest first, so 500 Hz at -10 dB is 1 and 1200 Hz at -30 dB is 3.
        assertEquals(1, points.get(0).getPoint().getIndex());
        assertEquals(3, points.get(2).getPoint().getIndex());
        // The label is the frequency, the U+3001 separator and an {index} placeholder; with no
        // motor nothing follows.
        assertEquals("500Hz\u3001{index}", points.get(0).getPoint().getText());
        assertFalse(points.get(0).haveNoiseModel());
    }

    @Test
    public void withTheCaseMotorPeaksAreMatchedToItsNoiseSources() {
        YtdMotorParameterModel motor = (YtdMotorParameterModel) YtdLocalAnalyzedViewModel.loadSampleMotors().get(0);
        // a 10 kHz inverter carrier in place of the sample motor's 8 kHz
        motor.setSwitchFrequency("10");
        analyzer.maxPoints = 10;
        // The second argument is 10 here, matching the sample motor setup; the spectrum below is
        // read with 1 Hz bins.
        analyzer.setMotorParameters(motor, 10);
        // 4 poles at 1440 rpm: f_e = 48 Hz, shaft 24 Hz; 2 f_e = 96 Hz (bin 9.6 -> use 1 Hz bins)
        double[] db = new double[2000];
        Arrays.fill(db, -90);
        db[96] = -10;
        db[1733] = -15;
        List<YtdNoisePointModel> points = analyzer.buildTopPoints(db, 1);
        // Among the picked points, the one at 96 Hz must carry a noise model, and its label
        // continues after the placeholder with the match.
        YtdNoisePointModel at96 = points.stream().filter(p -> p.getPoint().getX() == 96).findFirst().get();
        assertTrue(at96.haveNoiseModel());
        assertTrue(at96.getPoint().getText().startsWith("96Hz\u3001{index}\u3001"));
    }

    /** 4 poles at 1500 rpm (f_e 50 Hz, shaft 25 Hz), 3 phases, 36 slots, a 5 kHz carrier; front bearing: 8 balls of 10 mm, pitch 50 mm. */
    private static YtdMotorParameterModel motor() {
        YtdBearingParameterModel bearing = new YtdBearingParameterModel();
        bearing.setBallNum(8);
        bearing.setBallDia(10);
        bearing.setBearingDi(20);
        bearing.setBearingDo(80);
        YtdMotorParameterModel motor = new YtdMotorParameterModel();
        motor.setPoleNum("4");
        motor.setRunSpeed("1500");
        motor.setPhaseNum("3");
        motor.setSlotNum("36");
        motor.setSwitchFrequency("5");
        motor.setFrontBearing(bearing);
        motor.setFrontContactAngle("0");
        return motor;
    }

    /**
     * Probes a single frequency at -20 dB through the analyzer's matching, without any peak
     * picking.
     */
    private YtdNoisePointModel at(double hz) {
        return analyzer.createNoisePoint(new PointValue(hz, -20));
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void eachNoiseSourceLabelsItsFrequenciesWithinItsTolerance() {
        // A bin width of 1 Hz, so the probed frequencies are read as hertz.
        analyzer.setMotorParameters(motor(), 1);
        String cf = text(R.string.type_of_noise_x_cf);
        String order = text(R.string.noise_order);
        // switching: odd sidebands of the carrier, even ones of its 2nd harmonic, +-0.25 f_e
        assertEquals("5050Hz\u3001{index}\u30011" + cf + "+1", at(5050).getPoint().getText());
        // 4850 Hz is 5000 - 3 x 50.
        assertEquals("4850Hz\u3001{index}\u30011" + cf + "-3", at(4850).getPoint().getText());
        // 10100 Hz is 2 x 5000 + 2 x 50, an even sideband of the second harmonic.
        assertEquals("10100Hz\u3001{index}\u30012" + cf + "+2", at(10100).getPoint().getText());
        // The tolerance is 0.25 x 50 = 12.5 Hz: 5062 is 12 Hz from 5050 and matches, 5063 is 13 Hz
        // away and does not.
        assertTrue(at(5062).getFswNoiseModel() != null);
        assertFalse(at(5063).haveNoiseModel());
        // 5100 Hz is 5000 + 2 x 50, an even sideband of the first carrier, which has only odd
        // ones, so it stays unmatched with a bare label.
        assertFalse(at(5100).haveNoiseModel());
        assertEquals("5100Hz\u3001{index}", at(5100).getPoint().getText());
        // electromagnetic force: 2 f_e from rotor order 6 and stator order 14 (force order 8), +-0.25 f_e
        YtdEmfNoiseModel emf = at(100).getEmfNoiseModel();
        assertEquals("8", emf.getSpatialOrder());
        assertEquals("8[14,6]", emf.getOrderSource());
        // The label names 100 Hz as 100 / 25 = order 4 of the shaft, then the electromagnetic
        // type.
        assertEquals("100Hz\u3001{index}\u30014" + order + "\u3001" + text(R.string.type_of_noise_e), at(100).getPoint().getText());
        // 112 Hz is within 12.5 Hz of 100, so it gets the very same model object.
        assertSame(emf, at(112).getEmfNoiseModel());
        // 300 Hz is 6 f_e, matched with spatial order 0.
        assertEquals("0", at(300).getEmfNoiseModel().getSpatialOrder());
        // eccentricity: shaft frequency and sidebands of 2 f_e, one bin either side; it comes before the bearing
        assertEquals("25Hz\u3001{index}\u30011" + order + "\u3001" + text(R.string.noise_b_eccentricity), at(25).getPoint().getText());
        // One 1 Hz bin off still matches; two bins off, 27 Hz, does not.
        assertTrue(at(26).getEccentricityNoiseModel() != null);
        assertFalse(at(27).haveNoiseModel());
        YtdNoisePointModel sideband = at(75);
        // 75 Hz is 100 - 25, a sideband of 2 f_e, and its conversion order is 75 / 25 = 3; being
        // taken by eccentricity, it gets no bearing model.
        assertEquals(3, Math.round(sideband.getEccentricityNoiseModel().getAnalysisModel().getFrequencyConversionOrder()));
        assertEquals(null, sideband.getBearingNoiseModel());
        // bearing: outer ring defect Z/2 N (1 - d/pd) = 80 Hz of the only (front) bearing
        YtdBearingNoiseModel bearingNoise = at(80).getBearingNoiseModel();
        assertEquals(YtdBearingType.YTDBearingOnlyFrontType, bearingNoise.getBearingType());
        assertTrue((bearingNoise.getNoiseType() & YtdBearingNoiseType.YTDBearingNoiseFrontOuterRingDefectType) != 0);
        // A bearing match adds only the bearing text, with no order number.
        assertEquals("80Hz\u3001{index}\u3001" + text(R.string.noise_bearing), at(80).getPoint().getText());
    }

    /** A motor on the mains has no carrier (switch frequency 0): no switching sources, the others still match. */
    @Test
    public void aMotorWithoutACarrierHasNoSwitchingNoise() {
        YtdMotorParameterModel motor = motor();
        // "0" stands for no carrier; 50 Hz would otherwise be checked against switching sources.
        motor.setSwitchFrequency("0");
        analyzer.setMotorParameters(motor, 1);
        assertEquals(null, at(50).getFswNoiseModel());
        assertTrue(at(100).getEmfNoiseModel() != null);
    }

    @Test
    public void aRearBearingAloneIsMatchedAgainstItsRearTable() {
        YtdMotorParameterModel motor = motor();
        // The front bearing's parameters are moved to the rear with the same contact angle, so the
        // outer ring frequency stays 80 Hz.
        motor.setBackBearing(motor.getFrontBearing());
        motor.setBackContactAngle("0");
        motor.setFrontBearing(null);
        analyzer.setMotorParameters(motor, 1);
        YtdBearingNoiseModel bearingNoise = at(80).getBearingNoiseModel();
        assertEquals(YtdBearingType.YTDBearingOnlyBackType, bearingNoise.getBearingType());
        assertTrue((bearingNoise.getNoiseType() & YtdBearingNoiseType.YTDBearingNoiseBackOuterRingDefectType) != 0);
        assertEquals("80Hz\u3001{index}\u3001" + text(R.string.noise_bearing), at(80).getPoint().getText());
    }

    @Test
    public void withAMotorMatchedPeaksComeBeforeLouderOnesAndBearingPeaksMayStandClose() {
        analyzer.maxPoints = 7;
        analyzer.setMotorParameters(motor(), 1);
        // unmatched 5100, 5063, 3333; EMF 100; eccentricity 50 and 25 (within 0.8 f_e = 40 Hz of 50); bearing 80 and 60
        double[] db = new double[20001];
        Arrays.fill(db, -90);
        int[][] peaks = {{5100, -5}, {5063, -6}, {3333, -7}, {100, -20}, {50, -21}, {25, -22}, {80, -30}, {60, -31}};
        for (int[] peak : peaks) {
            db[peak[0]] = peak[1];
        }
        List<YtdNoisePointModel> points = analyzer.buildTopPoints(db, 1);
        double[] hz = points.stream().mapToDouble(p -> p.getPoint().getX()).toArray();
        // The picked points come sorted by frequency. 25 Hz is dropped: it lies within 40 Hz of
        // the louder 50 Hz. 80 and 60 are only 20 Hz apart and both stay.
        assertArrayEquals(new double[]{50, 60, 80, 100, 3333, 5063, 5100}, hz, 0);
        // numbered loudest first
        assertEquals(1, points.get(6).getPoint().getIndex());
        assertEquals(7, points.get(1).getPoint().getIndex());
        // with fewer places the matched peaks win over the louder unmatched ones
        analyzer.maxPoints = 5;
        hz = analyzer.buildTopPoints(db, 1).stream().mapToDouble(p -> p.getPoint().getX()).toArray();
        // With five places, the four matched peaks 50, 60, 80 and 100 are kept first, and only the
        // loudest unmatched one, 5100 Hz, fills the last place.
        assertArrayEquals(new double[]{50, 60, 80, 100, 5100}, hz, 0);
    }
}
