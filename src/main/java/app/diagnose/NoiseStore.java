/*
 * Holds grouped noise points and a compressed spectrum store in one shared instance through
 * InstanceHolder; both fields stay null until assigned.
 */
package app.diagnose;

import com.tellabex.audioanalyzer.SpectrumCompressStore;
import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;

import java.util.List;

/**
 * 噪声数据存储。
 */
public final class NoiseStore {

    // 噪声数据分组
    public List<List<YtdNoisePointModel>> noiseGroups;
    // 压缩数据存储
    public SpectrumCompressStore store;

    public static final class InstanceHolder {
        public static final NoiseStore INSTANCE = new NoiseStore();
    }
}
