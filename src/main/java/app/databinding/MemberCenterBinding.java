/*
 * Holds the member-center screen's views as final public fields and a mutable view-model
 * reference. A subclass passes fourteen views in parameter order. Five observed fields are
 * reserved with ViewDataBinding so the subclass can refresh the views when those model values
 * change.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellabex.customui.YTDViewPager;
import com.tellabex.emdoctor.view.RoundImageView;
import com.tellabex.emdoctor.viewmodel.profile.member.YtdMemberCenterViewModel;

/**
 * Views of activity_member_center: the member's head, name and level, the two package tabs
 * (payLayout = experience, renewLayout = VIP), the pager, the price and buy bar and the service
 * agreement line.
 */
public abstract class MemberCenterBinding extends ViewDataBinding {
    public final RoundImageView ivMyHead;
    public final LinearLayout agreementLayout;
    public final LinearLayout payPriceLayout;
    /**
     * payLayout and renewLayout share a type; per the class comment one is the experience tab and
     * the other the VIP tab, so swapping the arguments would wire each tab to the other's view.
     */
    public final RelativeLayout payLayout;
    public final RelativeLayout renewLayout;
    /**
     * Eight TextView parameters in a row; position is the only thing that tells payPriceText from
     * loadingText.
     */
    public final TextView tvUserService;
    public final TextView normalTabText;
    public final TextView tvMemberLevel;
    public final TextView upgradeText;
    public final TextView vipTabText;
    public final TextView tvUserName;
    public final TextView loadingText;
    public final TextView payPriceText;
    public final YTDViewPager viewPager;

    /**
     * Declared after the views but, unlike them, not final and not set by the constructor, so it
     * is null until assigned.
     */
    public YtdMemberCenterViewModel viewModel;

    public MemberCenterBinding(Object bindingComponent, View root, RoundImageView ivMyHead,
            LinearLayout agreementLayout, LinearLayout payPriceLayout, RelativeLayout payLayout,
            RelativeLayout renewLayout, TextView tvUserService, TextView normalTabText, TextView tvMemberLevel,
            TextView upgradeText, TextView vipTabText, TextView tvUserName, TextView loadingText,
            TextView payPriceText, YTDViewPager viewPager) {
        // Five observed fields: vipFlag, showDiscountFlag, showRenewFlag, priceText, loadingFlag.
        super(bindingComponent, root, 5);
        this.ivMyHead = ivMyHead;
        this.agreementLayout = agreementLayout;
        this.payPriceLayout = payPriceLayout;
        this.payLayout = payLayout;
        this.renewLayout = renewLayout;
        this.tvUserService = tvUserService;
        this.normalTabText = normalTabText;
        this.tvMemberLevel = tvMemberLevel;
        this.upgradeText = upgradeText;
        this.vipTabText = vipTabText;
        this.tvUserName = tvUserName;
        this.loadingText = loadingText;
        this.payPriceText = payPriceText;
        this.viewPager = viewPager;
    }
}
