package player.track;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.Util;

import app.listener.PlaybackMode;

/**
 * The result of a {@link TrackSelector} operation.
 */
public final class TrackSelectorResult {

  /**
   * The number of renderers.
   */
  public final int rendererCount;

  /**
   * A {@link PlaybackMode} for each renderer.
   */
  public final PlaybackMode[] rendererConfigurations;

  /**
   * The {@link TrackGroup}s selected for the renderers.
   */
  public final TrackGroupArray selections;

  /**
   * Additional information passed with the result.
   */
  public final Object info;

  /**
   * @param rendererConfigurations A {@link PlaybackMode} for each renderer.
   * @param selections A {@link TrackGroup} for each renderer.
   * @param info Additional information passed with the result.
   */
  public TrackSelectorResult(
      PlaybackMode[] rendererConfigurations,
      TrackGroup[] selections,
      MappingTrackSelector.MappedTrackInfo info) {
    // rendererCount comes from rendererConfigurations alone. Selections needs the same length,
    // because isEquivalent reads both arrays at one index.
    this.rendererConfigurations = rendererConfigurations;
    this.selections = new TrackGroupArray(selections);
    this.info = info;
    rendererCount = rendererConfigurations.length;
  }

  /**
   * Returns whether this result has the same renderer configuration and selection as
   * {@code other} for the renderer at {@code index}.
   *
   * @param other The other {@link TrackSelectorResult}.
   * @param index The renderer index.
   * @return True if this result is equivalent to {@code other} for the renderer at {@code index}.
   */
  public boolean isEquivalent(TrackSelectorResult other, int index) {
    // A null other is never equivalent. Index must be valid in both results' arrays, or an
    // ArrayIndexOutOfBoundsException is thrown.
    if (other == null) {
      return false;
    }
    return Util.areEqual(rendererConfigurations[index], other.rendererConfigurations[index])
        && Util.areEqual(selections.groups[index], other.selections.groups[index]);
  }

  public boolean isRendererEnabled(int index) {
    // A null configuration marks the renderer at this index as disabled.
    return rendererConfigurations[index] != null;
  }

}
