/*
 * Network result callback that refreshes the "mine" fragment once account data loads. It first
 * dismisses and drops the fragment's loading dialog. It then reads the account manager singleton
 * to set the view-model flags, avatar, name, membership level, expiry date and benefit counts.
 * Finally it realigns the expiry row from the VIP flag it just set. The result argument is not
 * read, so the same refresh runs on success and on failure.
 */
package profile;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.common.account.YTDUserInfoModel;
import com.tellabex.emdoctor.common.account.YtdBenefitModel;
import com.tellabex.emdoctor.ui.profile.YtdMineFragment;
import com.tellabex.tools.YTDDateUtils;
import com.tellabex.tools.YTDParseUtil;
import com.tellabex.tools.imgload.YTDImgLoader;
import com.tellabex.tools.log.YTDLog;

import java.util.Date;

import app.net.ResultListener;

/**
 * 我的页：界面更新
 */
public final class ProfileViewUpdater implements ResultListener {

  public final YtdMineFragment fragment;

  public ProfileViewUpdater(YtdMineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResult(boolean result) {
    // The dialog is dismissed only while it is attached to a fragment manager; otherwise the case
    // is just logged. Exceptions are logged, and the field is cleared in every case so a later
    // call skips this block.
    if (fragment.loading != null) {
      try {
        if (fragment.loading.getFragmentManager() == null) {
          YTDLog.i("YTDLoading", "not associated with a fragment manager");
        } else {
          fragment.loading.dismissAllowingStateLoss();
        }
      } catch (Exception e) {
        YTDLog.log(e);
      }
      fragment.loading = null;
    }

    final YTDAccountManager manager = YTDAccountManager.getInstance();
    fragment.viewModel.showAgentFlag.set(manager.isLogin());
    fragment.viewModel.showNoticeFlag.set(manager.hasActivity());

    // Stays false when there is no account, user info or member level. That hides the VIP views
    // and aligns the expiry row to the join-VIP item.
    boolean isVip = false;

    final YTDAccountModel accountModel = manager.getAccountModel();
    if (accountModel != null) {
      final YTDUserInfoModel userInfo = accountModel.getUserInfo();
      if (userInfo != null) {
        if (!TextUtils.isEmpty(userInfo.getHeadPic())) {
          YTDImgLoader.loadImage(userInfo.getHeadPic(), fragment.binding.ivAvatar);
        } else {
          fragment.binding.ivAvatar.setImageResource(R.drawable.ytd_logo);
        }
        fragment.binding.tvUserName.setText(userInfo.getUserName());

        final String memberLevel = userInfo.getMemberLevel();
        // A null level leaves the level and action texts as they were. TRIAL and EXPERIENCE count
        // as VIP and keep the upgrade prompt. VIP also switches the prompt to renew. Any other
        // value shows ordinary membership and is not VIP.
        if (memberLevel != null) {
          String subText = fragment.getString(R.string.profile_to_upgrade);
          String levelText;
          if (memberLevel.equals("TRIAL")) {
            levelText = fragment.getString(R.string.trial_member);
            isVip = true;
          } else if (memberLevel.equals("EXPERIENCE")) {
            levelText = fragment.getString(R.string.experience_member);
            isVip = true;
          } else if (!memberLevel.equals("VIP")) {
            levelText = fragment.getString(R.string.ordinary_member);
            isVip = false;
          } else {
            levelText = fragment.getString(R.string.vip_member);
            subText = fragment.getString(R.string.profile_to_renew);
            isVip = true;
          }
          fragment.binding.tvMemberAction.setText(subText);
          fragment.binding.tvMemberLevel.setText(levelText);
        }

        // The end-time string is parsed as epoch milliseconds for Date and then formatted. How a
        // missing or malformed value is handled depends on YTDParseUtil.parseLong.
        final String dateText = fragment.getString(R.string.profile_valid_period,
            YTDDateUtils.dateToStr(new Date(YTDParseUtil.parseLong(userInfo.getLevelEndTimeStamp()))));
        fragment.binding.tvExpireDate.setText(dateText);

        final YtdBenefitModel benefitMap = userInfo.getBenefitMap();
        if (benefitMap != null) {
          int limitNoAnalyzer = benefitMap.getNoiseAnalyzer();
          // A value of -1 shows the unlimited text. Any other count is formatted into the
          // analyze-time string; for example, 5 fills that string with 5. The report count below
          // follows the same rule.
          if (limitNoAnalyzer == -1) {
            fragment.binding.benefitView.setAnalyzeNum(fragment.getString(R.string.profile_unlimited));
          } else {
            fragment.binding.benefitView.setAnalyzeNum(fragment.getString(R.string.profile_analyze_time, limitNoAnalyzer));
          }

          int limitGeneReport = benefitMap.getGenerateAnalysisReport();
          if (limitGeneReport == -1) {
            fragment.binding.benefitView.setReportNum(fragment.getString(R.string.profile_unlimited));
          } else {
            fragment.binding.benefitView.setReportNum(fragment.getString(R.string.profile_analyze_time, limitGeneReport));
          }
        }
      }
    }

    fragment.viewModel.showVipFlag.set(isVip);

    // 根据会员状态调整“到期”提示的尾部对齐目标
    final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.binding.llExpire.getLayoutParams();
    // The old ALIGN_END rule is removed before the new one is added. The params are then set back
    // so the view is laid out again with the change.
    layoutParams.removeRule(RelativeLayout.ALIGN_END);
    // showVipFlag was just set from isVip. VIP aligns the row to the benefit-term item; otherwise
    // it aligns to the join-VIP item.
    if (Boolean.TRUE.equals(fragment.viewModel.showVipFlag.get())) {
      layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.ll_benefit_term);
    } else {
      layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.rl_join_vip);
    }
    fragment.binding.llExpire.setLayoutParams(layoutParams);
  }
}
