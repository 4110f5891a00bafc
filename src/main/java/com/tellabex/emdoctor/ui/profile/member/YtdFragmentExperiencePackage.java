/*
 * Shows a horizontal strip of experience-package SKUs and, below it, the analysis and report
 * allowances of the chosen one. setSkuList replaces the adapter's items and shows the benefits at
 * the adapter's selected index. The selection listener set in onViewReady passes each tapped
 * position to the optional PackageSelectedListener and redraws the board. Both paths read the
 * adapter's items, and showBenefits writes into the binding, so the view must exist when either
 * runs.
 */
package com.tellabex.emdoctor.ui.profile.member;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YtdBenefitModel;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseFragment;
import com.tellabex.emdoctor.model.YtdSkuInfoModel;
import com.tellabex.emdoctor.viewmodel.profile.member.YtdExperiencePackageViewModel;
import com.tellabex.tools.log.YTDLog;

import app.databinding.BenefitBoardBindingBase;

import sku.PackageSelectedListener;
import sku.PagerState;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员权益--体验包
 */
public class YtdFragmentExperiencePackage extends YtdBaseFragment {

    /**
     * Created with the fragment; onViewReady attaches it to the list and setSkuList swaps its
     * items.
     */
    public final PagerState adapter = new PagerState();

    /**
     * Set by the host and may stay null, which the selection listener checks.
     */
    public PackageSelectedListener listener;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_experience_package;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdExperiencePackageViewModel.class);
    }

    @Override
    public final void onViewReady() {
        ((BenefitBoardBindingBase) binding).experienceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ((BenefitBoardBindingBase) binding).experienceList.setAdapter(adapter);
        adapter.selectionListener = (position, tag) -> {
            // Any exception, such as an index outside the list or a null items list, is logged
            // instead of propagating; by then the listener has already been told the position.
            try {
                List<YtdSkuInfoModel> data = (List<YtdSkuInfoModel>) adapter.items;
                if (this.listener != null) {
                    this.listener.onSkuSelected(position);
                }
                showBenefits(data.get(position).getBenefitMap());
            } catch (Exception e) {
                YTDLog.e(getClass().getName(), "e:" + e.getMessage());
            }
        };
    }

    public final void setSkuList(ArrayList<YtdSkuInfoModel> list) {
        adapter.items = list;
        adapter.notifyDataSetChanged();
        // The bounds check covers an empty or shorter list: with selectedIndex 2 and a two-item
        // list nothing is drawn, and the previous board stays.
        if (adapter.selectedIndex < list.size()) {
            showBenefits(((YtdSkuInfoModel) list.get(adapter.selectedIndex)).getBenefitMap());
        }
    }

    public final void showBenefits(YtdBenefitModel benefitModel) {
        // A null benefit model leaves the board unchanged.
        if (benefitModel != null) {
            int analyzeNum = benefitModel.getNoiseAnalyzer();
            // -1 shows the profile_unlimited text; any other count, for example 5, becomes the
            // argument of profile_analyze_time.
            if (analyzeNum == -1) {
                ((BenefitBoardBindingBase) binding).benefitBoard.setAnalyzeNum(getString(R.string.profile_unlimited));
            } else {
                ((BenefitBoardBindingBase) binding).benefitBoard.setAnalyzeNum(getString(R.string.profile_analyze_time, analyzeNum));
            }
            // Reports follow the same rule: -1 shows unlimited, and any other count is formatted
            // with the same profile_analyze_time string.
            int reportNum = benefitModel.getGenerateAnalysisReport();
            if (reportNum == -1) {
                ((BenefitBoardBindingBase) binding).benefitBoard.setReportNum(getString(R.string.profile_unlimited));
            } else {
                ((BenefitBoardBindingBase) binding).benefitBoard.setReportNum(getString(R.string.profile_analyze_time, benefitModel.getGenerateAnalysisReport()));
            }
        }
    }

}
