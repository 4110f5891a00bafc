/*
 * RecyclerView adapter for package cards. Each holder gets one click handler when it is created,
 * and that handler reads the live adapter position. It records the position as both selectedIndex
 * and currentPage and rebinds every card so the highlight moves. Binding formats both prices with
 * the currency unit to two decimals and marks the chosen card as selected. A null items list shows
 * nothing.
 */
package sku;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.model.YtdSkuInfoModel;
import com.tellabex.tools.Calculator.YTDArithHelper;
import com.tellabex.tools.YTDStringUtils;

import java.math.RoundingMode;
import java.util.List;

import app.databinding.PriceBindingBase;

/**
 * The package cards of a member-centre tab (item_member_package): the SKU list, the chosen card
 * (selectedIndex, also the page the tab replays, currentPage) and who is told of a choice.
 */
public final class PagerState extends RecyclerView.Adapter<PagerState.CardHolder> {

    public interface SelectionListener {
        void onSelected(int position, Object item);
    }

    public List<YtdSkuInfoModel> items;
    /**
     * Starts at 0, so the first card shows as chosen until a click.
     */
    public int selectedIndex;
    public int currentPage;
    public SelectionListener selectionListener;

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public final CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PriceBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_member_package, parent, false);
        CardHolder holder = new CardHolder(binding);
        // The handler is set once per created holder, not on every bind; it reads the position
        // when clicked, so a recycled holder reports the card it currently shows.
        binding.getRoot().setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // A position of -1, seen during layout changes, is ignored.
            if (position < 0) return;
            selectedIndex = position;
            currentPage = position;
            // A full refresh, so the old card loses its selected state as well as the new card
            // gaining it.
            notifyDataSetChanged();
            if (selectionListener != null) {
                // The listener is told after the state is updated, so selectedIndex already holds
                // the new value when it runs.
                selectionListener.onSelected(position, items.get(position));
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull CardHolder holder, int position) {
        YtdSkuInfoModel sku = items.get(position);
        String unit = YTDStringUtils.getCurrencyUnit(sku.getCurrency());
        holder.binding.tvName.setText(sku.getName());
        // Both prices get the same currency unit and two-decimal HALF_UP rounding; for example,
        // 9.125 would show as 9.13 after the unit.
        holder.binding.tvCurrentPrice.setText(unit + YTDArithHelper.roundToString(sku.getCurrentPrice(), 2, RoundingMode.HALF_UP));
        holder.binding.tvOriginPrice.setText(unit + YTDArithHelper.roundToString(sku.getOriginPrice(), 2, RoundingMode.HALF_UP));
        // setFlags replaces all the paint flags, so anti-aliasing is set again together with the
        // strike-through.
        holder.binding.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.binding.tvSaveAmount.setText(sku.getSaveAmount());
        // Only the card at selectedIndex gets the selected state.
        holder.binding.rootLayout.setSelected(position == selectedIndex);
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final PriceBindingBase binding;

        public CardHolder(PriceBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
