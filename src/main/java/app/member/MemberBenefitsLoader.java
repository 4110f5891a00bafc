/*
 * Continuation that runs after a batch of boolean tasks. If none reported false, it starts two SKU
 * queries, one given the view model's packageList and one its benefitList, and returns a task that
 * completes with both results. Otherwise it returns a finished task holding a single false.
 */
package app.member;

import android.content.Context;

import com.tellabex.emdoctor.viewmodel.profile.member.YtdMemberCenterViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import bolts.Continuation;
import bolts.Task;

/**
 * 会员功能加载器
 * 
 * 前置任务全部成功时，查询体验版与VIP两类SKU列表
 */
public final class MemberBenefitsLoader implements Continuation {

  /**
   * 会员中心ViewModel
   */
  public final YtdMemberCenterViewModel viewModel;

  /**
   * 上下文
   */
  public final Context context;

  /**
   * 构造函数
   * @param viewModel 会员中心ViewModel
   * @param context 上下文
   */
  public MemberBenefitsLoader(YtdMemberCenterViewModel viewModel, Context context) {
    this.viewModel = viewModel;
    this.context = context;
  }

  @Override
  public final Object then(Task scheduler) {

    Task taskScheduler = scheduler;
    YtdMemberCenterViewModel viewModel = this.viewModel;
    // Throws NullPointerException here if viewModel is null, before any result is read.
    viewModel.getClass();
    // The preceding task's result must be a List of Boolean; an empty list contains no false and
    // so takes the query branch.
    List<Boolean> list = (List<Boolean>) taskScheduler.getResult();

    if (!list.contains(Boolean.valueOf(false))) {
      ArrayList arrayList = new ArrayList();
      ArrayList skuInfoModel1 = viewModel.packageList;
      Context context = this.context;

      arrayList.add(YtdMemberCenterViewModel.querySkuList(context, "noice_analyzer_experience_001", skuInfoModel1));
      arrayList.add(YtdMemberCenterViewModel.querySkuList(context, "noice_analyzer_vip_001", viewModel.benefitList));

      // whenAllResult completes when both queries finish and yields their results in the order
      // added: experience first, VIP second.
      return Task.whenAllResult(arrayList);
    }

    // The failure path still yields a list, so callers see the same result type on both branches.
    return Task.forResult(
      Collections.singletonList(false)
    );
  }
}
