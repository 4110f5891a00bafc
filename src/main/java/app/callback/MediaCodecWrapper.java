/*
 * Adapts a MediaCodec to CodecAdapter by forwarding each call directly on the calling thread.
 * Buffer offsets and timeouts are fixed at 0, so the dequeue calls never block. shutdown does
 * nothing to the codec.
 */
package app.callback;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public final class MediaCodecWrapper implements CodecAdapter {

  public final MediaCodec codec;

  public MediaCodecWrapper(MediaCodec codec) {
    this.codec = codec;
  }

  @Override
  public void queueSecureInputBuffer(
      int index, decoder.InputBuffer inputBuffer, long presentationTimeUs) {
    // Offset and flags are 0, so the protected sample layout comes entirely from the input
    // buffer's cryptoInfo.
    codec.queueSecureInputBuffer(index, 0, inputBuffer.cryptoInfo, presentationTimeUs, 0);
  }

  @Override
  public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
    codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
  }

  @Override
  public MediaFormat getOutputFormat() {
    return codec.getOutputFormat();
  }

  @Override
  public void configure(MediaFormat format, Surface surface,
                        MediaCrypto crypto) {
    codec.configure(format, surface, crypto, 0);
  }

  @Override
  public int dequeueInputBuffer() {
    // A timeout of 0 returns at once, giving MediaCodec.INFO_TRY_AGAIN_LATER when no buffer is
    // free.
    return codec.dequeueInputBuffer(0);
  }

  @Override
  public int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo) {
    return codec.dequeueOutputBuffer(bufferInfo, 0);
  }

  @Override
  public void flush() {
    codec.flush();
  }

  /**
   * Leaves the codec neither stopped nor released; it stays reachable through getCodec.
   */
  @Override
  public void shutdown() {
  }

  @Override
  public void start() {
    codec.start();
  }

  @Override
  public MediaCodec getCodec() {
    return codec;
  }
}
