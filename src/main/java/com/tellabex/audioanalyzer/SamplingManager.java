/*
 * Runs one background sampling thread that either records from the microphone or plays a local WAV
 * file. In both modes it feeds the 16-bit samples into an STFT and pushes each ready dB spectrum,
 * plus a weighted level, to the sampling listeners. Other threads steer the loop through two
 * status flags, one for analysis and one for recording, and the loop polls both on every pass.
 * While recording is START, each microphone block is also appended to a WavWriter, and stopRecord
 * lets a record listener save or discard that file. Callers must set analyzerParam, the mode and
 * the paths before startSampling; stopSampling ends the loop and releases the audio objects.
 */
package com.tellabex.audioanalyzer;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;

import com.tellabex.audioanalyzer.listener.OnFinishListener;
import com.tellabex.audioanalyzer.listener.OnRecordPcmListener;
import com.tellabex.audioanalyzer.listener.OnSamplingListener;
import com.tellabex.audioanalyzer.listener.SaveExecutor;
import com.tellabex.tools.log.YTDLog;

import java.io.FileInputStream;
import java.util.concurrent.CopyOnWriteArrayList;

public class SamplingManager {
    private static final String TAG = "SamplingManager";
    /**
     * Shared values for both analyzerStatus and recordStatus.
     */
    private static final int QUIET = 0;
    private static final int START = 1;
    private static final int PAUSE = 2;
    /**
     * Denominator inside getVolume's log10, so each bin's term is measured relative to this value.
     */
    private static final double REFERENCE_PRESSURE_SQ = 2e-05;
    /**
     * The sampling thread writes these and the UI reads them. pcmSec is the seconds written to the
     * current recording; pcmSecRemain is taken from the writer's secondsLeft when each new file
     * starts.
     */
    public volatile double pcmSec = 0, pcmSecRemain;
    private STFT stft;
    /**
     * The public control methods write these and the sampling loop reads them on each pass.
     */
    private int analyzerStatus = QUIET, recordStatus = QUIET;
    private String localPath, wavDir;
    /**
     * Null means no recording file is open. The sampling thread creates the writer on the first
     * START block, and the cancel, stop and save paths clear it.
     */
    private volatile WavWriter writer;
    private boolean isLocalAnalyzer, isResizeScreen;
    /**
     * Sized by init to the number of bins up to frequencyRange. The same array goes to every
     * listener update, so a listener that keeps it sees it overwritten on the next frame.
     */
    private double[] spectrumDBcopy;
    private Thread samplingLoop;
    /**
     * Cleared by stopSampling and set again by init, so the singleton can be started again.
     */
    private volatile boolean isRunning = true;
    /**
     * Copy-on-write lists let screens add or remove listeners while the sampling thread is
     * iterating them.
     */
    private final CopyOnWriteArrayList<OnSamplingListener> samplingListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<OnRecordPcmListener> recordPcmListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<OnFinishListener> finishListeners = new CopyOnWriteArrayList<>();
    private AudioTrack audioTrack;

    private SamplingManager() {
    }

    public void addFinishListener(OnFinishListener onFinishListener) {
        finishListeners.add(onFinishListener);
    }

    public void addRecordPcmListener(OnRecordPcmListener onRecordPcmListener) {
        recordPcmListeners.add(onRecordPcmListener);
    }

    public void addSamplingListener(OnSamplingListener onSamplingListener) {
        samplingListeners.add(onSamplingListener);
    }

    /**
     * Ends the recording and stops the writer without going through the record listeners' save
     * step; stopRecord is the path that asks them.
     */
    public void cancelRecord() {
        recordStatus = QUIET;
        if (writer != null) {
            writer.stop();
            writer = null;
        }
    }

    /**
     * Returns true when some listener took over the save; that listener then owns the writer until
     * it calls onCancel or onExecutor.
     */
    private boolean doSaveExecutor() {
        boolean isCancel = false;
        for (int i = recordPcmListeners.size() - 1; i >= 0; i--) {
            OnRecordPcmListener onRecordPcmListener = recordPcmListeners.get(i);
            // The newest listener (the screen on top) is asked first; the first that returns
            // true takes over the save, and the rest are not asked. Its later onCancel or
            // onExecutor resumes analysis by setting analyzerStatus to START.
            isCancel = onRecordPcmListener.onSaveControl(new SaveExecutor() {
                @Override
                public void onCancel() {
                    // The writer may already be null if cancelRecord or stopSampling ran before
                    // the user answered.
                    if (writer != null) {
                        writer.stop();
                        writer = null;
                    }
                    onRecordPcmListener.onComplete(null, true);
                    analyzerStatus = START;
                }

                @Override
                public void onExecutor(String msg) {
                    // 保存音频
                    String path = writer.saveFile(msg);
                    // The file is saved through the writer before it is stopped and cleared,
                    // because after writer = null there is nothing left to save from.
                    writer.stop();
                    writer = null;
                    onRecordPcmListener.onComplete(path, false);
                    analyzerStatus = START;
                }
            });
            if (isCancel)
                break;
        }
        return isCancel;
    }

    public AnalyzerParameters getAnalyzerParam() {
        return analyzerParam;
    }

    private AnalyzerParameters analyzerParam;

    public void setAnalyzerParam(AnalyzerParameters analyzerParam) {
        this.analyzerParam = analyzerParam;
    }

    public int getAnalyzerStatus() {
        return analyzerStatus;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    /**
     * The JVM builds INSTANCE once, when Handler is first initialized, so the first call creates
     * the manager.
     */
    public static SamplingManager getInstance() {
        return SamplingManager.Handler.INSTANCE;
    }

    /**
     * Size of the file being recorded, or 0 when no recording is open.
     */
    public long getAudioSize() {
        if (writer != null)
            return writer.getFileSize();
        return 0;
    }

    /**
     * For each bin it squares the amplitude, applies the weight, converts to dB against
     * REFERENCE_PRESSURE_SQ, adds the offset dr and converts back to linear. Example with dr 0: v2
     * = 2e-3 gives p = 2, p2 = 2 and a term of 100. A zero bin gives log10(0) = -Infinity and adds
     * 0.
     */
    private double getVolume(double[] ampSq, double[] weightA, double dr) {
        double sum = 0;
        for (int i = 0; i < ampSq.length; i++) {
            double v2 = ampSq[i] * ampSq[i] * weightA[i];
            double p = Math.log10(v2 / REFERENCE_PRESSURE_SQ);
            double p2 = (dr + p * 10) / 10;
            sum += Math.pow(10, p2);
        }
        // The linear sum is divided by hzFrequency and turned back into dB. If every term was 0,
        // the result is -Infinity.
        double v = sum / analyzerParam.hzFrequency;
        return Math.log10(v) * 10;
    }

    /**
     * Must run before the loop starts, because it sizes the buffer for the listener copies. Bins =
     * fftLen/2 × frequencyRange/nyquist + 1; with fftLen 2048, sampleRate 44100 and frequencyRange
     * 11025, that is 1024 × 0.5 + 1 = 513.
     */
    private void init() {
        isRunning = true;
        double hzFrequency = (double) analyzerParam.fftLen / 2;
        double nyquist = (double) analyzerParam.sampleRate / 2;
        int nFreqBinFFT = (int) (hzFrequency * (analyzerParam.frequencyRange / nyquist)) + 1;
        // The array is reallocated only when the bin count changes.
        if (spectrumDBcopy == null || spectrumDBcopy.length != nFreqBinFFT)
            spectrumDBcopy = new double[nFreqBinFFT];
    }

    public boolean isLocalAnalyzer() {
        return isLocalAnalyzer;
    }

    public boolean isResizeScreen() {
        return isResizeScreen;
    }

    /**
     * Plays the file through an AudioTrack and feeds the same bytes to the STFT. The write blocks,
     * so playback speed paces the analysis.
     */
    private void localAnalyzer() throws Exception {
        int bufferSize = AudioTrack.getMinBufferSize(analyzerParam.sampleRate, analyzerParam.audioTrackChannels, analyzerParam.bitsPerSample);
        if (bufferSize == AudioTrack.ERROR_BAD_VALUE) {
            YTDLog.e(TAG, "SamplingLoop::run(): Invalid AudioRecord parameter.\n");
            return;
        }
        // Ensures the buffer holds at least fftLen bytes. Example: a minimum of 1024 bytes with
        // fftLen 2048 gives max(512, 1024) × 2 = 2048.
        bufferSize = Math.max(bufferSize / 2, analyzerParam.fftLen / 2) * 2;//实际缓冲区大小(字节)
        AudioTrack.Builder builder = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                .setAudioFormat(new AudioFormat.Builder()
                        .setEncoding(analyzerParam.bitsPerSample)
                        .setSampleRate(analyzerParam.sampleRate)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                        .build())
                .setBufferSizeInBytes(bufferSize);
        audioTrack = builder.build();
        stft = new STFT(analyzerParam);
        stft.setAWeighting(analyzerParam.isAWeighting);
        final double[] precalculateWeightedA = precalculateWeightedA(analyzerParam.fftLen, analyzerParam.hzFrequency);
        FileInputStream fileInputStream = new FileInputStream(localPath);
        // skip the WAV header
        fileInputStream.skip(44);
        audioTrack.play();
        boolean run = true;
        // fftLen bytes per read, which is fftLen/2 16-bit samples, matching the sample count of
        // recordAnalyzer's block.
        byte[] bytes = new byte[analyzerParam.fftLen];
        // After end of file sets run to false, the loop still continues while analysis is paused,
        // and exits once it is resumed. While the status is QUIET, the loop spins without reading.
        while (isRunning && (run || analyzerStatus == PAUSE)) {
            if (analyzerStatus == START) {
                if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
                    YTDLog.i(TAG, "Analyzer 恢复分析");
                    audioTrack.play();
                }
                // read returns -1 at end of file.
                int read = fileInputStream.read(bytes);
                if (read > 0)
                    audioTrack.write(bytes, 0, bytes.length);
                else
                    run = false;

                // At end of file, read / 2 is -1 / 2, which is 0 in integer division, so no
                // samples are fed.
                stft.feedData(AnalyzerUtil.convertByteToShortArray(bytes), read / 2);
                if (spectrumDBcopy == null) {
                    continue;
                }
                // Listeners get a frame only once the STFT holds at least nFFTAverage spectra.
                if (stft.nElemSpectrumAmp() >= analyzerParam.nFFTAverage) {
                    double[] spectrumAmpDB = stft.getSpectrumAmpDB();
                    double dr = getVolume(stft.getSpectrumAmpInTmp(), precalculateWeightedA, 0);
                    System.arraycopy(spectrumAmpDB, 0, spectrumDBcopy, 0, spectrumDBcopy.length);
                    for (OnSamplingListener listener : samplingListeners) {
                        listener.onUpdate(spectrumDBcopy, dr);
                    }
                }
            } else if (analyzerStatus == PAUSE) {
                if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                    YTDLog.i(TAG, "Analyzer 暂停分析");
                    audioTrack.pause();
                }
            }
        }
        // Runs after the loop ends, whether the file ran out or stopSampling cleared isRunning.
        // Only local mode calls the finish listeners.
        fileInputStream.close();

        // Stopping an uninitialized AudioTrack throws IllegalStateException, so stop is called
        // only when the track is initialized.
        if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED)
            audioTrack.stop();
        analyzerStatus = QUIET;
        for (OnFinishListener finish : finishListeners) {
            finish.onFinish();
        }
    }

    // A-weighting factor for each FFT bin
    private double[] precalculateWeightedA(int nfreq, double hzLine) {
        // Bin i sits at i × hzLine Hz. Bin 0 has freq_4 = 0, so its weight is 0 and it adds
        // nothing to getVolume.
        double[] dbA = new double[nfreq];
        for (int i = 0; i < nfreq; i++) {
            double freq = i * hzLine;
            final double freq_2 = freq * freq;
            final double freq_4 = freq_2 * freq_2;
            double low = 424.31867740600904 + freq_2;
            double high = freq_2 + 1.4869892824308902E08;
            dbA[i] = freq_4 * freq_4 * 3.5041384E16 /
                    (low * low *
                            (11589.0930520225 + freq_2) *
                            (544440.6704605728 + freq_2) *
                            (high * high));
        }
        return dbA;
    }

    @SuppressLint("MissingPermission")
    private void recordAnalyzer() {
        // Reads the microphone in blocks of fftLen/2 shorts until stopSampling clears isRunning.
        // Each block may go to the WavWriter and then to the STFT.
        int bufferSize = AudioRecord.getMinBufferSize(analyzerParam.sampleRate, analyzerParam.audioRecordChannels, analyzerParam.bitsPerSample);
        if (bufferSize == AudioRecord.ERROR_BAD_VALUE)
            return;
        bufferSize = Math.max(bufferSize / 2, analyzerParam.fftLen / 2) * 2;//实际缓冲区大小(字节)
        // Kept in a field so that stopSampling, on another thread, can release it.
        record = new AudioRecord(analyzerParam.audioSourceId, analyzerParam.sampleRate, analyzerParam.audioRecordChannels, analyzerParam.bitsPerSample, bufferSize);
        int audioSessionId = record.getAudioSessionId();
        // The effects are attached to the record session and kept in fields so that stopSampling
        // can disable and release them.
        if (AcousticEchoCanceler.isAvailable()) {
            YTDLog.i("recordAnalyzer", "AcousticEchoCanceler isAvailable");
            canceler = AcousticEchoCanceler.create(audioSessionId);
            canceler.setEnabled(true);
        }
        if (AutomaticGainControl.isAvailable()) {
            YTDLog.i("recordAnalyzer", "AutomaticGainControl isAvailable");
            automaticGainControl = AutomaticGainControl.create(audioSessionId);
            automaticGainControl.setEnabled(true);
        }
        NoiseSuppressor.isAvailable();

        // Uses the rate the device actually granted, so the STFT and the WavWriter built
        // afterwards agree with the data.
        analyzerParam.sampleRate = record.getSampleRate();
        if (record.getState() == AudioRecord.STATE_UNINITIALIZED) {
            YTDLog.i(TAG, "record.getState()=" + record.getState());
            return;
        }
        short[] buffer = new short[analyzerParam.fftLen / 2];
        stft = new STFT(analyzerParam);
        stft.setAWeighting(analyzerParam.isAWeighting);
        final double[] precalculateWeightedA = precalculateWeightedA(analyzerParam.fftLen, analyzerParam.hzFrequency);
        try {
            record.startRecording();
        } catch (IllegalStateException e) {
            YTDLog.log(e);
        }
        // Recording runs while analyzerStatus is paused, because only the spectrum callbacks check
        // analyzerStatus.
        while (isRunning) {
            int len = record.read(buffer, 0, buffer.length);
            if (recordStatus == START) {
                // Reading the volatile field once means this block uses a single writer, even if
                // another thread clears the field in the meantime.
                WavWriter w = writer;
                if (w == null) {// 如果录音还没开始则新建文件并开始录音
                    w = new WavWriter(analyzerParam.sampleRate, analyzerParam.audioRecordChannels, analyzerParam.bitsPerSample, wavDir);
                    writer = w;
                    w.start();
                    pcmSecRemain = w.secondsLeft();
                    pcmSec = 0;
                    YTDLog.i(TAG, "Record 开始录音");
                }
                w.pushAudioShort(buffer, len);
                pcmSec = w.secondsWritten();
                for (OnRecordPcmListener onRecordPcmListener : recordPcmListeners) {
                    onRecordPcmListener.onCallSeconds((float) pcmSec);
                }
            }
            // A block whose first and last samples are both zero is left out of analysis; it has
            // already been written to the recording above.
            if (buffer[0] == 0 && buffer[buffer.length - 1] == 0)
                continue;
            stft.feedData(buffer, len);
            // Blocks still reach the STFT while analysis is paused; only the listener callbacks
            // are held back.
            if (analyzerStatus != START) {
                continue;
            }
            if (spectrumDBcopy == null) {
                continue;
            }
            if (stft.nElemSpectrumAmp() >= analyzerParam.nFFTAverage) {
                double[] spectrumAmpDB = stft.getSpectrumAmpDB();
                double dr = getVolume(stft.getSpectrumAmpInTmp(), precalculateWeightedA, 0);
                System.arraycopy(spectrumAmpDB, 0, spectrumDBcopy, 0, spectrumDBcopy.length);
                for (OnSamplingListener listener : samplingListeners) {
                    listener.onUpdate(spectrumDBcopy, dr);
                }
            }
        }
        YTDLog.i(TAG, "Analyzer 结束分析");
    }

    public void removeSamplingListener(OnSamplingListener samplingListener) {
        samplingListeners.remove(samplingListener);
    }

    public void removeFinishListener(OnFinishListener onFinishListener) {
        finishListeners.remove(onFinishListener);
    }

    public void removeRecordPcmListener(OnRecordPcmListener onRecordPcmListener) {
        recordPcmListeners.remove(onRecordPcmListener);
    }

    public void pauseAnalyzer() {
        analyzerStatus = PAUSE;
    }

    public void pauseRecord() {
        recordStatus = PAUSE;
    }

    public void resumeAnalyzer() {
        analyzerStatus = START;
    }

    public void resumeRecord() {
        recordStatus = START;
    }

    public void setLocalAnalyzer(boolean localAnalyzer) {
        isLocalAnalyzer = localAnalyzer;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Closes any open writer so that the next START block in recordAnalyzer opens a new file.
     */
    public void setRecordStart() {
        if (writer != null) {
            writer.stop();
            writer = null;
        }
        recordStatus = START;
    }

    public void setResizeFullScreen(boolean isFull) {
        isResizeScreen = isFull;
    }

    public void setWavDir(String wavDir) {
        this.wavDir = wavDir;
    }

    /**
     * init runs on the caller's thread, then a new thread sets analyzerStatus to START and runs
     * one mode. Exceptions from either mode are logged and end the thread.
     */
    public void startSampling() {
        init();
        samplingLoop = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    YTDLog.i(TAG, "开始抽样线程");
                    analyzerStatus = START;
                    if (isLocalAnalyzer)
                        localAnalyzer();
                    else
                        recordAnalyzer();
                    YTDLog.i(TAG, "停止抽样线程");
                } catch (Exception e) {
                    YTDLog.log(e);
                }
            }
        };
        samplingLoop.start();
    }

    /**
     * recordStatus is set to QUIET first, so the loop stops appending. If a listener claims the
     * save, analysis pauses until that listener's callback sets it back to START. If none claims
     * it, the writer stays open.
     */
    public void stopRecord() {
        recordStatus = QUIET;
        if (writer != null) {
            if (doSaveExecutor())
                analyzerStatus = PAUSE;
        }
    }

    /**
     * Clearing isRunning ends either loop on its next check. Cleanup runs only if startSampling
     * has created a thread.
     */
    public void stopSampling() {
        isRunning = false;
        if (samplingLoop != null) {
            samplingLoop.interrupt();
            recordStatus = QUIET;
            if (record != null) {
                record.release();
            }
            if (canceler != null) {
                canceler.setEnabled(false);
                canceler.release();
                canceler = null;
            }
            if (automaticGainControl != null) {
                automaticGainControl.setEnabled(false);
                automaticGainControl.release();
                automaticGainControl = null;
            }
            if (noiseSuppressor != null) {
                noiseSuppressor.setEnabled(false);
                noiseSuppressor.release();
                noiseSuppressor = null;
            }
            analyzerStatus = QUIET;
            if (audioTrack != null) {
                if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED)
                    audioTrack.stop();
                audioTrack.release();
            }
            if (writer != null) {
                writer.stop();
                writer = null;
            }
        }
    }

    private AudioRecord record;
    private NoiseSuppressor noiseSuppressor;
    private AcousticEchoCanceler canceler;
    private AutomaticGainControl automaticGainControl;

    /**
     * Holder class whose static field gives getInstance its single SamplingManager.
     */
    public static class Handler {
        private static final SamplingManager INSTANCE = new SamplingManager();

        private Handler() {
        }
    }
}
