package com.tellabex.emdoctor.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.viewmodel.folder.YtdLocalAnalyzedViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.diagnose.NoiseAnalyzer;

/**
 * Peak picking and the noise-source matching on spectra made here (bins of 10 Hz).
 */
@RunWith(RobolectricTestRunner.class)
public class NoiseAnalyzerRulesTest {
    private final NoiseAnalyzer analyzer = new NoiseAnalyzer();

    @After
    public void tearDown() {
        analyzer.motorParameter = null;
    }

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
        analyzer.maxPoints = 3;
        // 50 (-10 dB), 53 (-12, too close), 80 (-20), 120 (-30), 160 (-40, over maxPoints)
        List<YtdNoisePointModel> points = analyzer.buildTopPoints(spectrum(200, 50, -10, 53, -12, 80, -20, 120, -30, 160, -40), 10);
        assertEquals(3, points.size());
        assertEquals(500, points.get(0).getPoint().getX(), 0);
        assertEquals(800, points.get(1).getPoint().getX(), 0);
        assertEquals(1200, points.get(2).getPoint().getX(), 0);
        assertEquals(1, points.get(0).getPoint().getIndex());
        assertEquals(3, points.get(2).getPoint().getIndex());
        assertEquals("500Hz\u3001{index}", points.get(0).getPoint().getText());
        assertFalse(points.get(0).haveNoiseModel());
    }

    @Test
    public void withTheCaseMotorPeaksAreMatchedToItsNoiseSources() {
        YtdMotorParameterModel motor = (YtdMotorParameterModel) YtdLocalAnalyzedViewModel.loadSampleMotors().get(0);
        // the sample motor has no switch frequency ("0"); a 10 kHz inverter carrier
        motor.setSwitchFrequency("10");
        analyzer.maxPoints = 10;
        analyzer.setMotorParameters(motor, 10);
        // 4 poles at 1440 rpm: f_e = 48 Hz, shaft 24 Hz; 2 f_e = 96 Hz (bin 9.6 -> use 1 Hz bins)
        double[] db = new double[2000];
        Arrays.fill(db, -90);
        db[96] = -10;
        db[1733] = -15;
        List<YtdNoisePointModel> points = analyzer.buildTopPoints(db, 1);
        YtdNoisePointModel at96 = points.stream().filter(p -> p.getPoint().getX() == 96).findFirst().get();
        assertTrue(at96.haveNoiseModel());
        assertTrue(at96.getPoint().getText().startsWith("96Hz\u3001{index}\u3001"));
    }
}
