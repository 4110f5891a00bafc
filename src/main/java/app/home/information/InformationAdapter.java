/*
 * Shows home information items in a RecyclerView, giving each row a title, a release time and a
 * rounded thumbnail; a click opens the item through the router. Callers assign the public items
 * list directly and then refresh the adapter. Each view holder keeps the model last bound to it,
 * and its click handler reads that model.
 */
package app.home.information;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.model.YTDHomeInformationModel;
import com.tellabex.tools.R;
import com.tellabex.tools.imgload.YTDImgLoader;
import com.tellabex.tools.imgload.YTDRoundTransform;

import java.util.List;

import app.router.RouteRequest;
import ui.input.ThrottledClickListener;

public final class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.InformationViewHolder> {
  public List<YTDHomeInformationModel> items;

  /**
   * Identifies an item by its model's hash code, or by 0 when there is no list.
   */
  @Override
  public long getItemId(int position) {
    if (items == null) {
      return 0;
    }
    YTDHomeInformationModel model = items.get(position);
    return model.hashCode();
  }

  @NonNull
  @Override
  public InformationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
            .inflate(com.tellabex.emdoctor.R.layout.item_ytd_home_information, parent, false);
    return new InformationViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull InformationViewHolder holder, int position) {
    YTDHomeInformationModel model = items.get(position);
    // For a null entry the recycled row keeps whatever it last showed, but its padding below is
    // still updated.
    if (model != null) {
      holder.model = model;
      holder.titleView.setText(model.getTitle());
      holder.timeView.setText(model.getReleaseTime());
      ImageView thumbnailView = holder.thumbnailView;
      Context context = thumbnailView.getContext();
      YTDRoundTransform transform = new YTDRoundTransform(context, 8);
      YTDImgLoader.loadImageWithTransform(model.getThumbnailUrl(), thumbnailView, transform);
    }
    // The last item gets extra bottom padding.
    if (position == items.size() - 1) {
      int bottom = (int) (holder.itemView.getResources().getDimension(R.dimen.dp_68));
      holder.itemView.setPadding(0, 0, 0, bottom);
    } else {
      // Padding is reset on every other row because views are recycled; without this, a row once
      // bound as the last item would keep its dp_68 gap in any position.
      holder.itemView.setPadding(0, 0, 0, 0);
    }
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  public static final class InformationViewHolder extends RecyclerView.ViewHolder {
    public YTDHomeInformationModel model;
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final TextView timeView;

    public InformationViewHolder(View itemView) {
      super(itemView);
      thumbnailView = itemView.findViewById(com.tellabex.emdoctor.R.id.iv_information_thumbnail);
      titleView = itemView.findViewById(com.tellabex.emdoctor.R.id.tv_information_content);
      timeView = itemView.findViewById(com.tellabex.emdoctor.R.id.tv_information_time);

      // One listener is created per holder, and it reads holder.model at click time, so a reused
      // holder opens the item it currently shows.
      ThrottledClickListener listener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick() {
          String thumbUrl = model.getThumbnailUrl();
          String linkUrl = model.getLinkUrl();
          String title = model.getTitle();

          // Any type other than exactly "VIDEO", null included, opens the web route.
          String route = "/app/homePage/Web";
          if ("VIDEO".equals(model.getType())) {
            route = "/app/homePage/Video";
          }
          // The shared request gets the route and three string extras before navigate is called.
          RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
          request.setRoute(route);
          request.putString("linkUrl", linkUrl);
          request.putString("thumbnail", thumbUrl);
          request.putString("title", title);
          request.navigate();
        }
      };
      itemView.setOnClickListener(listener);
    }
  }

}
