/*
 * Orders objects by the int that decoderInfo's a method returns for each, with larger values
 * first.
 */
package app.callback;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.Comparator;

public final class DecoderInfoComparator implements Comparator {

    public final MediaCodecUtil.f decoderInfo;

    public DecoderInfoComparator(MediaCodecUtil.f decoderInfo) {
        this.decoderInfo = decoderInfo;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        MediaCodecUtil.f provider = decoderInfo;
        // Subtracting obj1's value from obj2's is positive when obj2's is larger, so obj2 sorts
        // first; for example, 5 and 9 give 4.
        return provider.a(obj2) - provider.a(obj1);
    }
}
