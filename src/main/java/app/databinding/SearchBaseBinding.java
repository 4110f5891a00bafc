/*
 * Abstract base for the search page binding. It holds the search input, the history and empty-hint
 * containers, the two lists and the top background view, plus the YtdSearchModelViewModel that the
 * subclass's setVariable assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.viewmodel.motormodel.YtdSearchModelViewModel;

public abstract class SearchBaseBinding extends ViewDataBinding {
  public final YTDEditText searchInput;

  public final LinearLayout historyContainer;

  public final RelativeLayout emptyHintContainer;

  public final RecyclerView historyList;

  public final RecyclerView savedVideoList;

  public final View topBg;

  /**
   * Read by executeBindings. It may be null, and then every bound flag reads as false.
   */
  public YtdSearchModelViewModel mViewModel;

  public SearchBaseBinding(Object _bindingComponent, View _root,
      YTDEditText searchInput, LinearLayout historyContainer, RelativeLayout emptyHintContainer,
      RecyclerView historyList, RecyclerView savedVideoList, View topBg) {
    // Three observable slots, one for each ObservableField registration the subclass makes in
    // executeBindings.
    super(_bindingComponent, _root, 3);
    this.searchInput = searchInput;
    this.historyContainer = historyContainer;
    this.emptyHintContainer = emptyHintContainer;
    this.historyList = historyList;
    this.savedVideoList = savedVideoList;
    this.topBg = topBg;
  }
}
