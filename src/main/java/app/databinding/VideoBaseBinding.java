/*
 * Abstract base for the video page binding. It exposes the top background view, the RelativeLayout
 * container and the video view, and reserves 0 observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.tellabex.customui.YTDVideoView;

public abstract class VideoBaseBinding extends ViewDataBinding {
  public final View topBg;

  public final RelativeLayout container;

  public final YTDVideoView videoView;

  public VideoBaseBinding(Object _bindingComponent, View _root,
      View topBg, RelativeLayout container, YTDVideoView videoView) {
    super(_bindingComponent, _root, 0);
    this.topBg = topBg;
    this.container = container;
    this.videoView = videoView;
  }
}
