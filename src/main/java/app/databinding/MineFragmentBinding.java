/*
 * Binds a profile page layout to a YtdMyViewModel: five command callbacks become click handlers,
 * and three observable flags (showAgentFlag, showVipFlag, showNoticeFlag) switch which views are
 * shown. dirtyFlags records what changed: 0x1, 0x2 and 0x4 for the three flags, 0x8 for a new view
 * model and 0x10 for invalidateAll. setVariable, onFieldChange and invalidateAll only set bits and
 * request a rebind. executeBindings takes and clears the bits under the lock and runs only the
 * blocks whose mask they hit. The flags are observed through updateRegistration slots 0 to 2,
 * which onFieldChange maps back to its three handlers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.view.RoundImageView;
import com.tellabex.emdoctor.view.YTDBenefitBoard;
import com.tellabex.emdoctor.viewmodel.profile.YtdMyViewModel;

import command.ActionCallback;

public final class MineFragmentBinding extends BaseMineBinding  {

    /**
     * Ids listed here fill slots 11 to 22 of the 23-slot array that mapBindings builds; slots 0 to
     * 10 come from tagged views in the layout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.rl_my_head, 11);
        viewIds.put(R.id.iv_my_head, 12);
        viewIds.put(R.id.tv_user_name, 13);
        viewIds.put(R.id.tv_member_level, 14);
        viewIds.put(R.id.rl_level_up, 15);
        viewIds.put(R.id.tv_to_receive, 16);
        viewIds.put(R.id.tv_valid_period, 17);
        viewIds.put(R.id.tv_upgrade, 18);
        viewIds.put(R.id.iv_order_icon, 19);
        viewIds.put(R.id.rl_mine_help, 20);
        viewIds.put(R.id.iv_setting_icon, 21);
        viewIds.put(R.id.iv_about_icon, 22);
    }
    // views
    public final RelativeLayout rootLayout;
    // listeners
    public LevelClickListener levelListener;
    /**
     * Each listener is created the first time its command is non-null and is then reused, with
     * only its value replaced.
     */
    public SettingClickListener settingListener;
    public OrderClickListener orderListener;
    public NoticeClickListener noticeListener;
    public ReceiveClickListener receiveListener;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets it to 0x10.
     */
    public long dirtyFlags = -1;

    public MineFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 23 slots, which covers the highest index used in viewIds, 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIds));
    }

    private MineFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (YTDBenefitBoard) bindings[8]
            , (RoundImageView) bindings[12]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            );
        this.benefitView.setTag(null);
        this.ivNotice.setTag(null);
        this.llExpire.setTag(null);
        this.llAgent.setTag(null);
        this.llNotAgent.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // rootLayout is slot 7 and is held here rather than in the base class; executeBindings
        // gives it the same receive listener as llMineVip.
        this.rootLayout = (RelativeLayout) bindings[7];
        this.rootLayout.setTag(null);
        this.rlMember.setTag(null);
        this.llMineVip.setTag(null);
        this.rlOrder.setTag(null);
        this.tvNotices.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 lies in every mask (0x18, 0x19, 0x1a, 0x1c), so
                // one full pass refreshes everything.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable
        if (4 == variableId) {
            this.viewModel = (YtdMyViewModel) variable;
            synchronized(this) {
                // 0x8 is in every mask, so a new view model rewires all listeners and rereads all
                // three flags.
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 is showAgentFlag, 1 is showVipFlag and 2
        // is showNoticeFlag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAgent((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelVip((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelIsNewNotice((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsAgent(androidx.databinding.ObservableField ViewModelIsAgent, int fieldId) {
        // Only field id 0 counts as a change of the whole field; any other id returns false
        // without marking anything.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVip(androidx.databinding.ObservableField ViewModelVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 reaches only the vip block (mask 0x1a) and its visibility setters.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNewNotice(androidx.databinding.ObservableField ViewModelIsNewNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 reaches only the notice block (mask 0x1c).
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so changes that arrive during the
            // pass are kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelIsAgentGetValueBooleanTrueViewVISIBLEViewGONE = 0;
        int viewModelVipGetValueBooleanTrueViewVISIBLEViewGONE = 0;
        int viewModelIsAgentGetValueBooleanTrueViewGONEViewVISIBLE = 0;
        boolean viewModelIsAgentGetValue = false;
        boolean viewModelVipGetValue = false;
        int viewModelIsNewNoticeGetValueBooleanTrueViewVISIBLEViewINVISIBLE = 0;
        int viewModelVipGetValueBooleanTrueViewGONEViewVISIBLE = 0;
        YtdMyViewModel viewModel = this.viewModel;
        boolean viewModelIsNewNoticeGetValue = false;
        androidx.databinding.ObservableField viewModelIsAgent = null;
        ActionCallback viewModelOrderCommand = null;
        androidx.databinding.ObservableField viewModelIsNewNotice = null;
        ActionCallback viewModelMemberCommand = null;
        androidx.databinding.ObservableField viewModelVip = null;
        ActionCallback viewModelBenefitCommand = null;
        ActionCallback viewModelSettingCommand = null;
        ActionCallback viewModelNoticeCommand = null;
        OrderClickListener viewModelMine = null;
        LevelClickListener viewModelMineLevel = null;
        ReceiveClickListener viewModelMineReceive = null;
        NoticeClickListener viewModelMineNotice = null;
        SettingClickListener viewModelMineSetting = null;

        // 0x18 covers a new view model or a full invalidation; flag changes on their own skip the
        // listener work.
        if ((dirtyFlags & 0x18L) != 0) {
                // A null view model leaves all five commands null, so every click listener below
                // is removed.
                if (viewModel != null) {
                    viewModelOrderCommand = viewModel.orderCommand;
                    viewModelMemberCommand = viewModel.memberCommand;
                    viewModelBenefitCommand = viewModel.benefitCommand;
                    // userInfoCommand feeds the notice listener, which ends up on ivNotice.
                    viewModelNoticeCommand = viewModel.userInfoCommand;
                    viewModelSettingCommand = viewModel.settingCommand;
                }


                if (viewModelOrderCommand != null) {
                    if (orderListener == null) {
                        orderListener = new OrderClickListener();
                    }
                    orderListener.value = viewModelOrderCommand;
                    viewModelMine = orderListener;
                }
                if (viewModelMemberCommand != null) {
                    if (levelListener == null) {
                        levelListener = new LevelClickListener();
                    }
                    levelListener.value = viewModelMemberCommand;
                    viewModelMineLevel = levelListener;
                }
                if (viewModelBenefitCommand != null) {
                    if (receiveListener == null) {
                        receiveListener = new ReceiveClickListener();
                    }
                    receiveListener.value = viewModelBenefitCommand;
                    viewModelMineReceive = receiveListener;
                }
                if (viewModelNoticeCommand != null) {
                    if (noticeListener == null) {
                        noticeListener = new NoticeClickListener();
                    }
                    noticeListener.value = viewModelNoticeCommand;
                    viewModelMineNotice = noticeListener;
                }
                if (viewModelSettingCommand != null) {
                    if (settingListener == null) {
                        settingListener = new SettingClickListener();
                    }
                    settingListener.value = viewModelSettingCommand;
                    viewModelMineSetting = settingListener;
                }
        }
        // 0x19 adds the agent bit. For example, a vip change alone gives 0x2, and 0x2 & 0x19 is 0,
        // so this block is skipped.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showAgentFlag
                    viewModelIsAgent = viewModel.showAgentFlag;
                }
                // Points slot 0 at the current agent field, or at null, so its later changes reach
                // onChangeViewModelIsAgent.
                updateRegistration(0, viewModelIsAgent);


                if (viewModelIsAgent != null) {
                    // read viewModel.showAgentFlag.get()
                    viewModelIsAgentGetValue = ViewDataBinding.safeUnbox((Boolean) viewModelIsAgent.get());
                }

            if ((dirtyFlags & 0x19L) != 0) {
                if(viewModelIsAgentGetValue) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read viewModel.showAgentFlag.get() ? View.VISIBLE : View.GONE
                viewModelIsAgentGetValueBooleanTrueViewVISIBLEViewGONE = ((viewModelIsAgentGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.showAgentFlag.get() ? View.GONE : View.VISIBLE
                viewModelIsAgentGetValueBooleanTrueViewGONEViewVISIBLE = ((viewModelIsAgentGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x1a combines the vip bit with the view model and invalidation bits.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showVipFlag
                    viewModelVip = viewModel.showVipFlag;
                }
                // Slot 1 follows the current showVipFlag so that its changes reach
                // onChangeViewModelVip.
                updateRegistration(1, viewModelVip);


                if (viewModelVip != null) {
                    // read viewModel.showVipFlag.get()
                    viewModelVipGetValue = ViewDataBinding.safeUnbox((Boolean) viewModelVip.get());
                }

            if ((dirtyFlags & 0x1aL) != 0) {
                if(viewModelVipGetValue) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.showVipFlag.get() ? View.VISIBLE : View.GONE
                viewModelVipGetValueBooleanTrueViewVISIBLEViewGONE = ((viewModelVipGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.showVipFlag.get() ? View.GONE : View.VISIBLE
                viewModelVipGetValueBooleanTrueViewGONEViewVISIBLE = ((viewModelVipGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x1c combines the notice bit with the view model and invalidation bits.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showNoticeFlag
                    viewModelIsNewNotice = viewModel.showNoticeFlag;
                }
                // Slot 2 follows the current showNoticeFlag so that its changes reach
                // onChangeViewModelIsNewNotice.
                updateRegistration(2, viewModelIsNewNotice);


                if (viewModelIsNewNotice != null) {
                    // read viewModel.showNoticeFlag.get()
                    viewModelIsNewNoticeGetValue = ViewDataBinding.safeUnbox((Boolean) viewModelIsNewNotice.get());
                }

            if ((dirtyFlags & 0x1cL) != 0) {
                if(viewModelIsNewNoticeGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.showNoticeFlag.get() ? View.VISIBLE : View.INVISIBLE
                viewModelIsNewNoticeGetValueBooleanTrueViewVISIBLEViewINVISIBLE = ((viewModelIsNewNoticeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // When vip is true, benefitView and llExpire are VISIBLE and llMineVip is GONE; when false
        // the states swap, so only one side is ever shown.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.benefitView.setVisibility(viewModelVipGetValueBooleanTrueViewVISIBLEViewGONE);
            this.llExpire.setVisibility(viewModelVipGetValueBooleanTrueViewVISIBLEViewGONE);
            this.llMineVip.setVisibility(viewModelVipGetValueBooleanTrueViewGONEViewVISIBLE);
        }
        // rootLayout and llMineVip share the receive listener, which runs benefitCommand;
        // llNotAgent gets the setting listener.
        if ((dirtyFlags & 0x18L) != 0) {

            this.ivNotice.setOnClickListener(viewModelMineNotice);
            this.llNotAgent.setOnClickListener(viewModelMineSetting);
            this.rootLayout.setOnClickListener(viewModelMineReceive);
            this.rlMember.setOnClickListener(viewModelMineLevel);
            this.llMineVip.setOnClickListener(viewModelMineReceive);
            this.rlOrder.setOnClickListener(viewModelMine);
        }
        // When agent is true, llAgent is VISIBLE and llNotAgent is GONE; when false the states are
        // reversed.
        if ((dirtyFlags & 0x19L) != 0) {

            this.llAgent.setVisibility(viewModelIsAgentGetValueBooleanTrueViewVISIBLEViewGONE);
            this.llNotAgent.setVisibility(viewModelIsAgentGetValueBooleanTrueViewGONEViewVISIBLE);
        }
        // Without a new notice, tvNotices becomes INVISIBLE rather than GONE, so it keeps its
        // place in the layout.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.tvNotices.setVisibility(viewModelIsNewNoticeGetValueBooleanTrueViewVISIBLEViewINVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static final class OrderClickListener implements android.view.View.OnClickListener{
        /**
         * Set on rlOrder and runs the view model's orderCommand.
         */
        public ActionCallback value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.execute();
        }
    }
    public static final class LevelClickListener implements android.view.View.OnClickListener{
        /**
         * Set on rlMember and runs memberCommand.
         */
        public ActionCallback value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.execute();
        }
    }
    public static final class ReceiveClickListener implements android.view.View.OnClickListener{
        /**
         * Set on both rootLayout and llMineVip and runs benefitCommand.
         */
        public ActionCallback value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.execute();
        }
    }
    public static final class NoticeClickListener implements android.view.View.OnClickListener{
        /**
         * Set on ivNotice and runs userInfoCommand.
         */
        public ActionCallback value;
        @Override
        public final void onClick(android.view.View arg0) {
            this.value.execute();
        }
    }
    public static final class SettingClickListener implements android.view.View.OnClickListener{
        public ActionCallback value;
        @Override
        public final void onClick(android.view.View arg0) {
            // Set on llNotAgent; it invokes settingCommand through the callback's call method.
            this.value.call();
        }
    }
}
