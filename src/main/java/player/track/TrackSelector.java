package player.track;

import com.google.android.exoplayer2.ExoPlaybackException;

import app.listener.RendererCapabilities;

import player.selection.TrackSelectionArray;
import player.timeline.TimelineListener;

/**
 * The component of a player responsible for selecting tracks for consumption by renderers.
 */
public abstract class TrackSelector {

  public TimelineListener listener;

  public abstract void onInfoChanged(Object info);

  /**
   * Returns a track selection and configuration for each renderer.
   *
   * @param rendererCapabilities The renderer {@link RendererCapabilities}.
   * @param trackGroups The available tracks.
   * @return A {@link TrackSelectorResult} describing the chosen tracks.
   * @throws ExoPlaybackException If an error occurs selecting tracks.
   */
  public abstract TrackSelectorResult selectTracks(
      RendererCapabilities[] rendererCapabilities, TrackSelectionArray trackGroups)
      throws ExoPlaybackException;

}
