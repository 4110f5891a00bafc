/*
 * Forwards only input queueing to a MediaCodec, always at buffer offset 0. flush, shutdown and
 * start are empty, so the codec's lifecycle is not driven through this wrapper.
 */
package app.callback;

import android.media.MediaCodec;

public final class MinimalCodecWrapper implements CodecQueue {

  public final MediaCodec codec;

  public MinimalCodecWrapper(MediaCodec codec) {
    this.codec = codec;
  }

  @Override
  public void queueSecureInputBuffer(int index, decoder.InputBuffer inputBuffer,
                                     long presentationTimeUs) {
    codec.queueSecureInputBuffer(index, 0, inputBuffer.cryptoInfo, presentationTimeUs, 0);
  }

  @Override
  public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
    codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
  }

  /**
   * Empty, like shutdown and start below, so calling any of them has no effect on the codec.
   */
  @Override
  public void flush() {
  }

  @Override
  public void shutdown() {

  }

  @Override
  public void start() {
  }
}
