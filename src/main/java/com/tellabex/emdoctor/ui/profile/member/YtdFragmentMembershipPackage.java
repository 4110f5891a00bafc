/*
 * Shows a horizontal strip of membership-package SKUs and the analysis and report allowances of
 * the chosen one, using BenefitBoardBinding2 as its layout binding. setSkuList fills the adapter
 * and shows the benefits at its selected index. The listener set in onViewReady passes each tapped
 * position to the optional PackageSelectedListener and redraws the board from that item.
 */
package com.tellabex.emdoctor.ui.profile.member;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YtdBenefitModel;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseFragment;
import com.tellabex.emdoctor.model.YtdSkuInfoModel;
import com.tellabex.emdoctor.viewmodel.profile.member.YtdMembershipPackageViewModel;

import app.databinding.BenefitBoardBinding2;

import sku.PackageSelectedListener;
import sku.PagerState;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员权益—会员包
 */
public class YtdFragmentMembershipPackage extends YtdBaseFragment {

    /**
     * onViewReady attaches this adapter and setSkuList swaps its items, so both work on one
     * instance.
     */
    public final PagerState adapter = new PagerState();

    public PackageSelectedListener listener;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_membership_package;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdMembershipPackageViewModel.class);
    }

    @Override
    public final void onViewReady() {
        ((BenefitBoardBinding2) binding).recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ((BenefitBoardBinding2) binding).recyclerView.setAdapter(adapter);
        // This listener has no try/catch, so an index outside items or a null items list throws
        // during the tap.
        adapter.selectionListener = (position, tag) -> {
            List<YtdSkuInfoModel> data = (List<YtdSkuInfoModel>) adapter.items;
            // The listener is told the position before the board is redrawn, so it still sees the
            // position if the redraw throws.
            if (this.listener != null) {
                this.listener.onSkuSelected(position);
            }
            showBenefits(data.get(position).getBenefitMap());
        };
    }

    public final void setSkuList(ArrayList<YtdSkuInfoModel> list) {
        adapter.items = list;
        adapter.notifyDataSetChanged();
        // An index left from an earlier list can exceed the new one; for example, index 3 with a
        // three-item list skips the redraw.
        if (adapter.selectedIndex < list.size()) {
            showBenefits(((YtdSkuInfoModel) list.get(adapter.selectedIndex)).getBenefitMap());
        }
    }

    public final void showBenefits(YtdBenefitModel benefitModel) {
        // A null benefit model leaves the board as it was.
        if (benefitModel != null) {
            int analyzeNum = benefitModel.getNoiseAnalyzer();
            // -1 shows profile_unlimited; any other count, for example 10, becomes the format
            // argument of profile_analyze_time.
            if (analyzeNum == -1) {
                ((BenefitBoardBinding2) binding).benefitBoard.setAnalyzeNum(getString(R.string.profile_unlimited));
            } else {
                ((BenefitBoardBinding2) binding).benefitBoard.setAnalyzeNum(getString(R.string.profile_analyze_time, analyzeNum));
            }
            int reportNum = benefitModel.getGenerateAnalysisReport();
            // Reports use the same -1 rule; the count is read again from the model instead of from
            // reportNum, which gives the same value.
            if (reportNum == -1) {
                ((BenefitBoardBinding2) binding).benefitBoard.setReportNum(getString(R.string.profile_unlimited));
            } else {
                ((BenefitBoardBinding2) binding).benefitBoard.setReportNum(getString(R.string.profile_analyze_time, benefitModel.getGenerateAnalysisReport()));
            }
        }
    }
}
