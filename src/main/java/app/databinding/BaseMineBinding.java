/*
 * Gathers the profile screen's views as final public fields and keeps a slot for the profile view
 * model. A subclass passes fifteen views through the constructor in declared order. The base
 * reserves three observed fields with ViewDataBinding. Both the parameter order and that count
 * must stay in step with the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.view.RoundImageView;
import com.tellabex.emdoctor.view.YTDBenefitBoard;
import com.tellabex.emdoctor.viewmodel.profile.YtdMyViewModel;

/**
 * Views of fragment_mine that the profile screen reads (slot of MineFragmentBinding in brackets):
 * benefitView [8], ivAvatar iv_my_head, ivNotice [3], llExpire [6], llAgent [2], llNotAgent [1],
 * rlMember [10], llMineVip [5], helpLink rl_mine_help, rlOrder [9], tvMemberLevel tv_member_level,
 * tvNotices [4], tvMemberAction tv_upgrade, tvUserName tv_user_name, tvExpireDate tv_valid_period.
 */
public abstract class BaseMineBinding extends ViewDataBinding {
    /**
     * Null until assigned; the view fields are fixed at construction, but this model reference may
     * be replaced later.
     */
    public YtdMyViewModel viewModel;

    public final YTDBenefitBoard benefitView;
    public final RoundImageView ivAvatar;
    public final ImageView ivNotice;
    public final LinearLayout llExpire;
    public final LinearLayout llAgent;
    public final LinearLayout llNotAgent;
    /**
     * Four RelativeLayout fields share one type, so swapping two arguments compiles without error;
     * only the parameter position tells helpLink from rlOrder.
     */
    public final RelativeLayout rlMember;
    public final RelativeLayout llMineVip;
    public final RelativeLayout helpLink;
    public final RelativeLayout rlOrder;
    public final TextView tvMemberLevel;
    public final TextView tvNotices;
    public final TextView tvMemberAction;
    public final TextView tvUserName;
    public final TextView tvExpireDate;

    // 3 observed fields: isAgent, vip and isNewNotice.
    public BaseMineBinding(Object bindingComponent, View root, YTDBenefitBoard benefitView, RoundImageView ivAvatar,
            ImageView ivNotice, LinearLayout llExpire, LinearLayout llAgent, LinearLayout llNotAgent,
            RelativeLayout rlMember, RelativeLayout llMineVip, RelativeLayout helpLink, RelativeLayout rlOrder,
            TextView tvMemberLevel, TextView tvNotices, TextView tvMemberAction, TextView tvUserName,
            TextView tvExpireDate) {
        // With 3 here, the subclass may watch observables under ids 0, 1 and 2 only; adding a
        // fourth watched field means raising this count.
        super(bindingComponent, root, 3);
        this.benefitView = benefitView;
        this.ivAvatar = ivAvatar;
        this.ivNotice = ivNotice;
        this.llExpire = llExpire;
        this.llAgent = llAgent;
        this.llNotAgent = llNotAgent;
        this.rlMember = rlMember;
        this.llMineVip = llMineVip;
        this.helpLink = helpLink;
        this.rlOrder = rlOrder;
        this.tvMemberLevel = tvMemberLevel;
        this.tvNotices = tvNotices;
        this.tvMemberAction = tvMemberAction;
        this.tvUserName = tvUserName;
        this.tvExpireDate = tvExpireDate;
    }
}
