/*
 * Turns Android layout resource ids and root view tags into binding objects for the androidx data
 * binding library. A layout resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a
 * dense local number from 1 to 70. That number picks a case in getDataBinder. The case builds its
 * binding only when the root view's tag equals the exact "layout/<name>_0" string for that layout.
 * getLayoutId goes the other way, turning such a tag back into a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through InnerBrLookup.
 * All tables are static, filled once by static initializers and only read afterwards, so the three
 * layout tables must stay in step with each other.
 */
package com.tellabex.emdoctor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.CancelAccountBinding;
import app.databinding.OrderListBinding;
import app.databinding.UserInfoBinding;
import app.databinding.BenefitBoardBinding;
import app.databinding.ModelItemBinding;
import app.databinding.CancelAccountSuccessBinding;
import app.databinding.FrequencySettingsBinding;
import app.databinding.ServiceAgreementBinding;
import app.databinding.FullSpectrogramBinding;
import app.databinding.PriceBinding;
import app.databinding.FolderListBinding;
import app.databinding.CancellationAgreementBinding;
import app.databinding.PasswordResetBinding2;
import app.databinding.UserInfoUpdateBinding2;
import app.databinding.FullWaterfallBinding;
import app.databinding.MotorItemBindingImpl;
import app.databinding.CacheSettingsBinding;
import app.databinding.PasswordSmsResetBinding;
import app.databinding.AboutUsBinding;
import app.databinding.MembershipPackageBinding;
import app.databinding.PackageModelItemBinding;
import app.databinding.AdvertPageBinding;
import app.databinding.CustomerServiceBinding2;
import app.databinding.PayResultBinding;
import app.databinding.LoginFragmentBinding;
import app.databinding.MineFragmentBinding;
import app.databinding.SavedVideoItemBinding;
import app.databinding.ManagerMotorBinding;
import app.databinding.ExportReportBinding;
import app.databinding.PdfViewerBinding;
import app.databinding.DialogBinding;
import app.databinding.HomeSpectrogramBinding;
import app.databinding.MemberCenterBinding2;
import app.databinding.ForgetPasswordBinding2;
import app.databinding.PrivacyPolicyBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.WaterfallDiagramBinding;
import app.databinding.MotorModelBinding2;
import app.databinding.FullAnalyzeBinding;
import app.databinding.RegisterBinding;
import app.databinding.DialogBinding2;
import app.databinding.HomeBinding;
import app.databinding.SetPasswordBinding;
import app.databinding.BearingParamBinding;
import app.databinding.FullLocalAnalyzeBinding;
import app.databinding.SearchBearingBinding;
import app.databinding.PayMethodBinding;
import app.databinding.TitleBarBinding;
import app.databinding.AgreementBinding;
import app.databinding.VideoPageBinding;
import app.databinding.SearchPageBinding;
import app.databinding.SaveDialogBinding;
import app.databinding.InputEditBindingImpl;
import app.databinding.WebInformationBindingImpl;
import app.databinding.SearchVideoBindingImpl;
import app.databinding.BearingParamsBindingImpl;
import app.databinding.InputFieldBinding;
import app.databinding.PermissionsBinding;
import app.databinding.SettingsBinding;
import app.databinding.MotorModelBinding3;
import app.databinding.PermissionsBinding2;
import app.databinding.MotorParameterBinding;
import app.databinding.ItemBinding;
import app.databinding.BearingLibraryBinding;
import app.databinding.MotorParameterBinding3;
import app.databinding.TabbarBinding;
import app.databinding.DualScreenBinding;
import app.databinding.HistoryItemBinding;
import app.databinding.YtdAnalyzeBinding;
import app.databinding.LocalAnalyzeBinding;

/**
 * Subclass of DataBinderMapper that overrides its lookup methods with final implementations. It
 * has no instance fields, so every instance answers every call in the same way, using only the
 * static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run consecutively from 1 to 70, one per layout, in the same order as the static
   * block below. Zero is never used because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads that 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYANALYZE = 1;

  private static final int LAYOUT_ACTIVITYFOLDER = 2;

  private static final int LAYOUT_ACTIVITYLOCALANALYZED = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMANAGERMOTORMODEL = 5;

  private static final int LAYOUT_ACTIVITYMEMBERCENTER = 6;

  private static final int LAYOUT_ACTIVITYSELECTMOTORMODEL = 7;

  /**
   * Constants from 8 up to 44 cover the layouts whose names start with activity_ytd or
   * activity_ytd without underscore, in resource-name order; their order only matters for which
   * switch in getDataBinder holds their case.
   */
  private static final int LAYOUT_ACTIVITYYTDACCOUNT = 8;

  private static final int LAYOUT_ACTIVITYYTDADDBEARING = 9;

  private static final int LAYOUT_ACTIVITYYTDAGREEMENT = 10;

  private static final int LAYOUT_ACTIVITYYTDAPPPERMISSIONS = 11;

  private static final int LAYOUT_ACTIVITYYTDAPPSETTING = 12;

  private static final int LAYOUT_ACTIVITYYTDBEARINGLIBRARY = 13;

  private static final int LAYOUT_ACTIVITYYTDCANCELACCOUNT = 14;

  private static final int LAYOUT_ACTIVITYYTDCANCELACCOUNTSUCCESS = 15;

  private static final int LAYOUT_ACTIVITYYTDCANCELLATIONAGREEMENT = 16;

  private static final int LAYOUT_ACTIVITYYTDCOMMONSETTING = 17;

  private static final int LAYOUT_ACTIVITYYTDCUSTOMER = 18;

  private static final int LAYOUT_ACTIVITYYTDEXPORTREPORT = 19;

  private static final int LAYOUT_ACTIVITYYTDFORGOTPASSWORD = 20;

  private static final int LAYOUT_ACTIVITYYTDFULLANALYZE = 21;

  private static final int LAYOUT_ACTIVITYYTDFULLLOCALANALYZE = 22;

  private static final int LAYOUT_ACTIVITYYTDINFORMATIONVIDEO = 23;

  private static final int LAYOUT_ACTIVITYYTDINFORMATIONWEB = 24;

  private static final int LAYOUT_ACTIVITYYTDMOTORMODEL = 25;

  private static final int LAYOUT_ACTIVITYYTDMOTORPARAMETER = 26;

  private static final int LAYOUT_ACTIVITYYTDORDER = 27;

  private static final int LAYOUT_ACTIVITYYTDPARAMSSETTING = 28;

  private static final int LAYOUT_ACTIVITYYTDPASSWORDRESET = 29;

  private static final int LAYOUT_ACTIVITYYTDPASSWORDSMSRESET = 30;

  private static final int LAYOUT_ACTIVITYYTDPAYRESULT = 31;

  private static final int LAYOUT_ACTIVITYYTDPDFZOOM = 32;

  private static final int LAYOUT_ACTIVITYYTDPOLICY = 33;

  private static final int LAYOUT_ACTIVITYYTDREGISTER = 34;

  private static final int LAYOUT_ACTIVITYYTDSEARCHBEARING = 35;

  private static final int LAYOUT_ACTIVITYYTDSEARCHMODEL = 36;

  private static final int LAYOUT_ACTIVITYYTDSEARCHVIDEO = 37;

  private static final int LAYOUT_ACTIVITYYTDSYSTEMPERMISSIONS = 38;

  private static final int LAYOUT_ACTIVITYYTDTABBAR = 39;

  private static final int LAYOUT_ACTIVITYYTDUSERINFO = 40;

  private static final int LAYOUT_ACTIVITYYTDUSERSERVICEAGREEMENT = 41;

  private static final int LAYOUT_ACTIVITYYTDUSERINFOUPDATE = 42;

  private static final int LAYOUT_ACTIVITYYTDABOUTUS = 43;

  private static final int LAYOUT_ACTIVITYYTDLOGIN = 44;

  /**
   * Dialog layouts take 45 to 51. The split between the two switches in getDataBinder falls inside
   * this group, after LAYOUT_DIALOGSHOWBEARING (50) and before LAYOUT_DIALOGSHOWPARAMETER (51).
   */
  private static final int LAYOUT_DIALOGEXPORTREPORT = 45;

  private static final int LAYOUT_DIALOGGREY = 46;

  private static final int LAYOUT_DIALOGLOGINBENEFIT = 47;

  private static final int LAYOUT_DIALOGPAYMETHOD = 48;

  private static final int LAYOUT_DIALOGSAVENAME = 49;

  private static final int LAYOUT_DIALOGSHOWBEARING = 50;

  /**
   * First id served by the second switch in getDataBinder, because that switch is reached only for
   * local ids above 50.
   */
  private static final int LAYOUT_DIALOGSHOWPARAMETER = 51;

  /**
   * Fragment layouts take 52 to 60, all handled in the second switch.
   */
  private static final int LAYOUT_FRAGMENTDUALSCREEN = 52;

  private static final int LAYOUT_FRAGMENTEXPERIENCEPACKAGE = 53;

  private static final int LAYOUT_FRAGMENTFULLSPECTROGRAM = 54;

  private static final int LAYOUT_FRAGMENTFULLWATERFALLDIAGRAM = 55;

  private static final int LAYOUT_FRAGMENTMEMBERSHIPPACKAGE = 56;

  private static final int LAYOUT_FRAGMENTMINE = 57;

  private static final int LAYOUT_FRAGMENTSPECTROGRAM = 58;

  private static final int LAYOUT_FRAGMENTWATERFALLDIAGRAM = 59;

  private static final int LAYOUT_FRAGMENTYTDNAVIGATION = 60;

  /**
   * Layouts named include_ take 61 to 64.
   */
  private static final int LAYOUT_INCLUDEBASETITLEBAR = 61;

  private static final int LAYOUT_INCLUDEPARAMETERNUMBER = 62;

  private static final int LAYOUT_INCLUDEPARAMETERSELECT = 63;

  private static final int LAYOUT_INCLUDEPARAMETERTEXT = 64;

  /**
   * Item layouts take 65 to 70.
   */
  private static final int LAYOUT_ITEMHISTORYNAME = 65;

  private static final int LAYOUT_ITEMMANAGERMOTORMODELNAME = 66;

  private static final int LAYOUT_ITEMMEMBERPACKAGE = 67;

  private static final int LAYOUT_ITEMMOTORMODEL = 68;

  private static final int LAYOUT_ITEMMOTORMODELNAME = 69;

  /**
   * Highest local id. It equals the capacity hint of 70 given to both INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys, so adding a 71st layout goes past that hint, which only causes
   * the table to grow and does not change any lookup result.
   */
  private static final int LAYOUT_ITEMSAVEDVIDEO = 70;

  // Maps layout resource ids to the local layout ids above.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Keys are taken from R.layout rather than written as numbers, so the local ids 1 to 70 stay
    // the same whatever integer values the resource build gives the layouts. Each layout is put
    // once. A repeated key would overwrite the earlier local id, leaving that earlier case
    // unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_analyze, LAYOUT_ACTIVITYANALYZE);
    // activity_folder is matched to local id 2 here, and in getDataBinder that id builds a
    // FolderListBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_folder, LAYOUT_ACTIVITYFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local_analyzed, LAYOUT_ACTIVITYLOCALANALYZED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager_motor_model, LAYOUT_ACTIVITYMANAGERMOTORMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_center, LAYOUT_ACTIVITYMEMBERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_motor_model, LAYOUT_ACTIVITYSELECTMOTORMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_account, LAYOUT_ACTIVITYYTDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_add_bearing, LAYOUT_ACTIVITYYTDADDBEARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_agreement, LAYOUT_ACTIVITYYTDAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_app_permissions, LAYOUT_ACTIVITYYTDAPPPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_app_setting, LAYOUT_ACTIVITYYTDAPPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_bearing_library, LAYOUT_ACTIVITYYTDBEARINGLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_cancel_account, LAYOUT_ACTIVITYYTDCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_cancel_account_success, LAYOUT_ACTIVITYYTDCANCELACCOUNTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_cancellation_agreement, LAYOUT_ACTIVITYYTDCANCELLATIONAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_common_setting, LAYOUT_ACTIVITYYTDCOMMONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_customer, LAYOUT_ACTIVITYYTDCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_export_report, LAYOUT_ACTIVITYYTDEXPORTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_forgot_password, LAYOUT_ACTIVITYYTDFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_full_analyze, LAYOUT_ACTIVITYYTDFULLANALYZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_full_local_analyze, LAYOUT_ACTIVITYYTDFULLLOCALANALYZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_information_video, LAYOUT_ACTIVITYYTDINFORMATIONVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_information_web, LAYOUT_ACTIVITYYTDINFORMATIONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_motor_model, LAYOUT_ACTIVITYYTDMOTORMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_motor_parameter, LAYOUT_ACTIVITYYTDMOTORPARAMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_order, LAYOUT_ACTIVITYYTDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_params_setting, LAYOUT_ACTIVITYYTDPARAMSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_password_reset, LAYOUT_ACTIVITYYTDPASSWORDRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_password_sms_reset, LAYOUT_ACTIVITYYTDPASSWORDSMSRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_pay_result, LAYOUT_ACTIVITYYTDPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_pdf_zoom, LAYOUT_ACTIVITYYTDPDFZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_policy, LAYOUT_ACTIVITYYTDPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_register, LAYOUT_ACTIVITYYTDREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_search_bearing, LAYOUT_ACTIVITYYTDSEARCHBEARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_search_model, LAYOUT_ACTIVITYYTDSEARCHMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_search_video, LAYOUT_ACTIVITYYTDSEARCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_system_permissions, LAYOUT_ACTIVITYYTDSYSTEMPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_tabbar, LAYOUT_ACTIVITYYTDTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_user_info, LAYOUT_ACTIVITYYTDUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_user_service_agreement, LAYOUT_ACTIVITYYTDUSERSERVICEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytd_userinfo_update, LAYOUT_ACTIVITYYTDUSERINFOUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytdaboutus, LAYOUT_ACTIVITYYTDABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ytdlogin, LAYOUT_ACTIVITYYTDLOGIN);
    // First dialog entry; from here the keys follow the same order as the constants 45 to 70.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_export_report, LAYOUT_DIALOGEXPORTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_grey, LAYOUT_DIALOGGREY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_benefit, LAYOUT_DIALOGLOGINBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_method, LAYOUT_DIALOGPAYMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_name, LAYOUT_DIALOGSAVENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_bearing, LAYOUT_DIALOGSHOWBEARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_parameter, LAYOUT_DIALOGSHOWPARAMETER);
    // First fragment entry, local id 52, which getDataBinder handles in its second switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dual_screen, LAYOUT_FRAGMENTDUALSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_experience_package, LAYOUT_FRAGMENTEXPERIENCEPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_spectrogram, LAYOUT_FRAGMENTFULLSPECTROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_waterfall_diagram, LAYOUT_FRAGMENTFULLWATERFALLDIAGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_membership_package, LAYOUT_FRAGMENTMEMBERSHIPPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spectrogram, LAYOUT_FRAGMENTSPECTROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waterfall_diagram, LAYOUT_FRAGMENTWATERFALLDIAGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ytd_navigation, LAYOUT_FRAGMENTYTDNAVIGATION);
    // Entries for the include_ layouts, local ids 61 to 64.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_base_title_bar, LAYOUT_INCLUDEBASETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_parameter_number, LAYOUT_INCLUDEPARAMETERNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_parameter_select, LAYOUT_INCLUDEPARAMETERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_parameter_text, LAYOUT_INCLUDEPARAMETERTEXT);
    // Entries for the item_ layouts, local ids 65 to 70.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_name, LAYOUT_ITEMHISTORYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manager_motor_model_name, LAYOUT_ITEMMANAGERMOTORMODELNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_package, LAYOUT_ITEMMEMBERPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_motor_model, LAYOUT_ITEMMOTORMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_motor_model_name, LAYOUT_ITEMMOTORMODELNAME);
    // Last of the 70 entries. Every constant above is used exactly once as a value in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_video, LAYOUT_ITEMSAVEDVIDEO);
  }

  /**
   * Builds the binding for one inflated root view. The layout id is mapped to a local id. A result
   * of 0 means the layout is not handled here, and null is returned without reading the view.
   * Otherwise the view's tag must be non-null and equal the case's tag string, or an exception is
   * thrown. Example: R.layout.dialog_grey gives local id 46, the tag "layout/dialog_grey_0"
   * matches, and a ConfirmDialogBinding over the view is returned.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any id never put in the table, such as a layout with no
    // entry in the static block, so 0 serves as the "not found" value.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real entries. A 0 skips the whole block and reaches the final
    // return null, so an unknown layout never causes an exception here.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case. Each case compares it with equals called on
      // a string literal, so a tag that is not a String never matches and ends in that case's
      // IllegalArgumentException.
      final Object tag = view.getTag();
      // A missing tag is rejected before any case is chosen. It raises a RuntimeException rather
      // than the IllegalArgumentException of a case, so the two failures can be told apart by
      // their types.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers local ids 1 to 50. Every case either returns a binding or throws, so control leaves
      // this switch only when no case matched. For a positive id that means the id is 51 or
      // higher.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANALYZE: {
          // Each case accepts exactly one tag: the layout name written as "layout/<name>_0". The
          // same string is this layout's key in InnerLayoutIdLookup, so a change to one must be
          // made to the other as well.
          if ("layout/activity_analyze_0".equals(tag)) {
            return new YtdAnalyzeBinding(bindingComponent, view);
          }
          // The tag that was received is added to the message. This shows whether a view inflated
          // from some other layout was passed together with this layout id.
          throw new IllegalArgumentException("The tag for activity_analyze is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLDER: {
          if ("layout/activity_folder_0".equals(tag)) {
            return new FolderListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCALANALYZED: {
          if ("layout/activity_local_analyzed_0".equals(tag)) {
            return new LocalAnalyzeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_local_analyzed is invalid. Received: " + tag);
        }
        // The case, not any likeness of names, decides the binding class. Here activity_main
        // yields an AdvertPageBinding.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new AdvertPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGERMOTORMODEL: {
          if ("layout/activity_manager_motor_model_0".equals(tag)) {
            return new ManagerMotorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_manager_motor_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERCENTER: {
          if ("layout/activity_member_center_0".equals(tag)) {
            return new MemberCenterBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTMOTORMODEL: {
          if ("layout/activity_select_motor_model_0".equals(tag)) {
            return new MotorModelBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_motor_model is invalid. Received: " + tag);
        }
        // activity_ytd_account builds a SetPasswordBinding; the class name and the layout name
        // differ, and only this case links them.
        case  LAYOUT_ACTIVITYYTDACCOUNT: {
          if ("layout/activity_ytd_account_0".equals(tag)) {
            return new SetPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDADDBEARING: {
          if ("layout/activity_ytd_add_bearing_0".equals(tag)) {
            return new BearingParamBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_add_bearing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDAGREEMENT: {
          if ("layout/activity_ytd_agreement_0".equals(tag)) {
            return new AgreementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDAPPPERMISSIONS: {
          if ("layout/activity_ytd_app_permissions_0".equals(tag)) {
            return new PermissionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_app_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDAPPSETTING: {
          if ("layout/activity_ytd_app_setting_0".equals(tag)) {
            return new SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_app_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDBEARINGLIBRARY: {
          if ("layout/activity_ytd_bearing_library_0".equals(tag)) {
            return new BearingLibraryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_bearing_library is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDCANCELACCOUNT: {
          if ("layout/activity_ytd_cancel_account_0".equals(tag)) {
            return new CancelAccountBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_cancel_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDCANCELACCOUNTSUCCESS: {
          if ("layout/activity_ytd_cancel_account_success_0".equals(tag)) {
            return new CancelAccountSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_cancel_account_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDCANCELLATIONAGREEMENT: {
          if ("layout/activity_ytd_cancellation_agreement_0".equals(tag)) {
            return new CancellationAgreementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_cancellation_agreement is invalid. Received: " + tag);
        }
        // activity_ytd_common_setting is bound through CacheSettingsBinding.
        case  LAYOUT_ACTIVITYYTDCOMMONSETTING: {
          if ("layout/activity_ytd_common_setting_0".equals(tag)) {
            return new CacheSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_common_setting is invalid. Received: " + tag);
        }
        // activity_ytd_customer is bound through CustomerServiceBinding2.
        case  LAYOUT_ACTIVITYYTDCUSTOMER: {
          if ("layout/activity_ytd_customer_0".equals(tag)) {
            return new CustomerServiceBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDEXPORTREPORT: {
          if ("layout/activity_ytd_export_report_0".equals(tag)) {
            return new ExportReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_export_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDFORGOTPASSWORD: {
          if ("layout/activity_ytd_forgot_password_0".equals(tag)) {
            return new ForgetPasswordBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDFULLANALYZE: {
          if ("layout/activity_ytd_full_analyze_0".equals(tag)) {
            return new FullAnalyzeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_full_analyze is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDFULLLOCALANALYZE: {
          if ("layout/activity_ytd_full_local_analyze_0".equals(tag)) {
            return new FullLocalAnalyzeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_full_local_analyze is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDINFORMATIONVIDEO: {
          if ("layout/activity_ytd_information_video_0".equals(tag)) {
            return new VideoPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_information_video is invalid. Received: " + tag);
        }
        // activity_ytd_information_web builds a WebInformationBindingImpl, one of the classes
        // named with an Impl suffix; the call is the same two-argument constructor as in every
        // other case.
        case  LAYOUT_ACTIVITYYTDINFORMATIONWEB: {
          if ("layout/activity_ytd_information_web_0".equals(tag)) {
            return new WebInformationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_information_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDMOTORMODEL: {
          if ("layout/activity_ytd_motor_model_0".equals(tag)) {
            return new MotorModelBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_motor_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDMOTORPARAMETER: {
          if ("layout/activity_ytd_motor_parameter_0".equals(tag)) {
            return new MotorParameterBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_motor_parameter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDORDER: {
          if ("layout/activity_ytd_order_0".equals(tag)) {
            return new OrderListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_order is invalid. Received: " + tag);
        }
        // activity_ytd_params_setting is bound through FrequencySettingsBinding.
        case  LAYOUT_ACTIVITYYTDPARAMSSETTING: {
          if ("layout/activity_ytd_params_setting_0".equals(tag)) {
            return new FrequencySettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_params_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDPASSWORDRESET: {
          if ("layout/activity_ytd_password_reset_0".equals(tag)) {
            return new PasswordResetBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_password_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDPASSWORDSMSRESET: {
          if ("layout/activity_ytd_password_sms_reset_0".equals(tag)) {
            return new PasswordSmsResetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_password_sms_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDPAYRESULT: {
          if ("layout/activity_ytd_pay_result_0".equals(tag)) {
            return new PayResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDPDFZOOM: {
          if ("layout/activity_ytd_pdf_zoom_0".equals(tag)) {
            return new PdfViewerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_pdf_zoom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDPOLICY: {
          if ("layout/activity_ytd_policy_0".equals(tag)) {
            return new PrivacyPolicyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDREGISTER: {
          if ("layout/activity_ytd_register_0".equals(tag)) {
            return new RegisterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDSEARCHBEARING: {
          if ("layout/activity_ytd_search_bearing_0".equals(tag)) {
            return new SearchBearingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_search_bearing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDSEARCHMODEL: {
          if ("layout/activity_ytd_search_model_0".equals(tag)) {
            return new SearchPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_search_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDSEARCHVIDEO: {
          if ("layout/activity_ytd_search_video_0".equals(tag)) {
            return new SearchVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_search_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDSYSTEMPERMISSIONS: {
          if ("layout/activity_ytd_system_permissions_0".equals(tag)) {
            return new PermissionsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_system_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDTABBAR: {
          if ("layout/activity_ytd_tabbar_0".equals(tag)) {
            return new TabbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_tabbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDUSERINFO: {
          if ("layout/activity_ytd_user_info_0".equals(tag)) {
            return new UserInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDUSERSERVICEAGREEMENT: {
          if ("layout/activity_ytd_user_service_agreement_0".equals(tag)) {
            return new ServiceAgreementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_user_service_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYTDUSERINFOUPDATE: {
          if ("layout/activity_ytd_userinfo_update_0".equals(tag)) {
            return new UserInfoUpdateBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytd_userinfo_update is invalid. Received: " + tag);
        }
        // activity_ytdaboutus has no underscore after ytd, so its tag is
        // "layout/activity_ytdaboutus_0". That must match InnerLayoutIdLookup character for
        // character.
        case  LAYOUT_ACTIVITYYTDABOUTUS: {
          if ("layout/activity_ytdaboutus_0".equals(tag)) {
            return new AboutUsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytdaboutus is invalid. Received: " + tag);
        }
        // activity_ytdlogin, another name with no underscore after ytd, builds a
        // LoginFragmentBinding.
        case  LAYOUT_ACTIVITYYTDLOGIN: {
          if ("layout/activity_ytdlogin_0".equals(tag)) {
            return new LoginFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ytdlogin is invalid. Received: " + tag);
        }
        // The dialog cases start here. dialog_export_report builds a DialogBinding, and
        // dialog_login_benefit further down builds a DialogBinding2.
        case  LAYOUT_DIALOGEXPORTREPORT: {
          if ("layout/dialog_export_report_0".equals(tag)) {
            return new DialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_export_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGREY: {
          if ("layout/dialog_grey_0".equals(tag)) {
            return new ConfirmDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_grey is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINBENEFIT: {
          if ("layout/dialog_login_benefit_0".equals(tag)) {
            return new DialogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_benefit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYMETHOD: {
          if ("layout/dialog_pay_method_0".equals(tag)) {
            return new PayMethodBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_method is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVENAME: {
          if ("layout/dialog_save_name_0".equals(tag)) {
            return new SaveDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_name is invalid. Received: " + tag);
        }
        // Local id 50, the last case of the first switch. Every id above this one is handled only
        // after the range check that follows.
        case  LAYOUT_DIALOGSHOWBEARING: {
          if ("layout/dialog_show_bearing_0".equals(tag)) {
            return new BearingParamsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_bearing is invalid. Received: " + tag);
        }
      }
      // Reached only when the first switch matched no case. An id of 50 or below that gets here
      // has no case in either switch and drops to return null. A new layout numbered 50 or below
      // must therefore go in the first switch, and one above 50 in the second, or it is never
      // bound. Example: fragment_spectrogram has local id 58, matches nothing above, passes this
      // check, and is built below as a HomeSpectrogramBinding.
      if(localizedLayoutId > 50) {
        // Covers local ids 51 to 70 with the same one-tag check as the first switch. An id above
        // 70 matches no case here and falls through to return null.
        switch(localizedLayoutId) {
          // Local id 51, the lowest id this switch handles; dialog_show_parameter builds a
          // MotorParameterBinding.
          case  LAYOUT_DIALOGSHOWPARAMETER: {
            if ("layout/dialog_show_parameter_0".equals(tag)) {
              return new MotorParameterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_show_parameter is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDUALSCREEN: {
            if ("layout/fragment_dual_screen_0".equals(tag)) {
              return new DualScreenBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dual_screen is invalid. Received: " + tag);
          }
          // fragment_experience_package is bound through BenefitBoardBinding.
          case  LAYOUT_FRAGMENTEXPERIENCEPACKAGE: {
            if ("layout/fragment_experience_package_0".equals(tag)) {
              return new BenefitBoardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_experience_package is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFULLSPECTROGRAM: {
            if ("layout/fragment_full_spectrogram_0".equals(tag)) {
              return new FullSpectrogramBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_full_spectrogram is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFULLWATERFALLDIAGRAM: {
            if ("layout/fragment_full_waterfall_diagram_0".equals(tag)) {
              return new FullWaterfallBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_full_waterfall_diagram is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMEMBERSHIPPACKAGE: {
            if ("layout/fragment_membership_package_0".equals(tag)) {
              return new MembershipPackageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_membership_package is invalid. Received: " + tag);
          }
          // fragment_mine builds a MineFragmentBinding.
          case  LAYOUT_FRAGMENTMINE: {
            if ("layout/fragment_mine_0".equals(tag)) {
              return new MineFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSPECTROGRAM: {
            if ("layout/fragment_spectrogram_0".equals(tag)) {
              return new HomeSpectrogramBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_spectrogram is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTWATERFALLDIAGRAM: {
            if ("layout/fragment_waterfall_diagram_0".equals(tag)) {
              return new WaterfallDiagramBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_waterfall_diagram is invalid. Received: " + tag);
          }
          // fragment_ytd_navigation builds a HomeBinding.
          case  LAYOUT_FRAGMENTYTDNAVIGATION: {
            if ("layout/fragment_ytd_navigation_0".equals(tag)) {
              return new HomeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_ytd_navigation is invalid. Received: " + tag);
          }
          // include_base_title_bar builds a TitleBarBinding over the view passed in, which for an
          // included layout is that layout's own root.
          case  LAYOUT_INCLUDEBASETITLEBAR: {
            if ("layout/include_base_title_bar_0".equals(tag)) {
              return new TitleBarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for include_base_title_bar is invalid. Received: " + tag);
          }
          // The three include_parameter layouts build three different classes:
          // InputEditBindingImpl, InputFieldBinding and ItemBinding.
          case  LAYOUT_INCLUDEPARAMETERNUMBER: {
            if ("layout/include_parameter_number_0".equals(tag)) {
              return new InputEditBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for include_parameter_number is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEPARAMETERSELECT: {
            if ("layout/include_parameter_select_0".equals(tag)) {
              return new InputFieldBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for include_parameter_select is invalid. Received: " + tag);
          }
          case  LAYOUT_INCLUDEPARAMETERTEXT: {
            if ("layout/include_parameter_text_0".equals(tag)) {
              return new ItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for include_parameter_text is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHISTORYNAME: {
            if ("layout/item_history_name_0".equals(tag)) {
              return new HistoryItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_history_name is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMANAGERMOTORMODELNAME: {
            if ("layout/item_manager_motor_model_name_0".equals(tag)) {
              return new ModelItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_manager_motor_model_name is invalid. Received: " + tag);
          }
          // item_member_package builds a PriceBinding.
          case  LAYOUT_ITEMMEMBERPACKAGE: {
            if ("layout/item_member_package_0".equals(tag)) {
              return new PriceBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_member_package is invalid. Received: " + tag);
          }
          // item_motor_model builds a MotorItemBindingImpl, while item_motor_model_name below
          // builds a PackageModelItemBinding.
          case  LAYOUT_ITEMMOTORMODEL: {
            if ("layout/item_motor_model_0".equals(tag)) {
              return new MotorItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_motor_model is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMOTORMODELNAME: {
            if ("layout/item_motor_model_name_0".equals(tag)) {
              return new PackageModelItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_motor_model_name is invalid. Received: " + tag);
          }
          // Local id 70, the highest in use and the last case of the second switch.
          case  LAYOUT_ITEMSAVEDVIDEO: {
            if ("layout/item_saved_video_0".equals(tag)) {
              return new SavedVideoItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for item_saved_video is invalid. Received: " + tag);
          }
        }
      }
    }
    // Returned when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when it maps to a local
    // id with no case in either switch. A null result means this mapper does not handle the
    // layout. That differs from the exceptions above, which mean a known layout was given a wrong
    // or missing tag.
    return null;
  }

  /**
   * Form for a layout whose binding spans several root views. A null or empty array gives null at
   * once. For a known layout, only the first view's tag is read, and a null tag throws. Every
   * other input, including a known layout with a non-null tag, returns null, because no case here
   * builds a binding from a view array.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked before views[0] is read. A null or empty array therefore returns null and never
    // reaches the index, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view form, with 0 again meaning an id this mapper does not
    // list.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is looked at; the other views in the array are not read.
      final Object tag = views[0].getTag();
      // The same null-tag rule as the single-view form, applied only when the layout id is known.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The result for every input that did not throw above.
    return null;
  }

  /**
   * Reverse lookup that turns a root view tag such as "layout/dialog_grey_0" into
   * R.layout.dialog_grey. It returns 0 for a null tag or for any string not in
   * InnerLayoutIdLookup. That is the same "not found" value INTERNAL_LAYOUT_ID_LOOKUP uses, so 0
   * means unknown in both directions.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Returns 0 before the map is touched. HashMap.get(null) would also find no entry here, so the
    // result is the same as for any unknown tag.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer objects. Keeping the result boxed lets a missing key show up as null,
    // instead of a NullPointerException from unboxing it straight into an int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so every tag, known or not, gets an int result.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a binding variable id using InnerBrLookup. For example, 3 gives
   * "parameterCommand" and 0 gives "_all". Any id outside 0 to 4, negative ids included, gives
   * null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // No fallback name is supplied, so the null for an unknown id goes straight back to the
    // caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one extra mapper from the androidx base adapters
   * library. This class's own tables cover only the 70 layouts and five variable ids listed here,
   * and the returned mapper is handed to the caller as a further source of lookups.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Sized 1 to hold its single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because its simple name, DataBinderMapperImpl, is the same as this class.
    // Written without the package, it would refer to this class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids 0 to 4 to their names, and only convertBrIdToString reads it. As a
   * static nested class, it is initialised the first time sKeys is used, not when the outer class
   * loads, so binding layouts by id never fills it.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity hint of 5 equals the number of entries, so the five puts below fit without
     * growing the backing arrays.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is "_all". Ids 1 to 4 follow in alphabetical order of their names: dialog, model,
      // parameterCommand, viewModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "dialog");
      sKeys.put(2, "model");
      sKeys.put(3, "parameterCommand");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Maps each layout's root tag string to its resource id. It is the inverse of the tag check in
   * getDataBinder combined with INTERNAL_LAYOUT_ID_LOOKUP, and only getLayoutId reads it. As a
   * static nested class it is filled on the first call to getLayoutId, so calls to getDataBinder
   * alone never build it.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * HashMap(70) rounds its table up to 128 buckets, which gives a resize threshold of 96 at the
     * default load factor of 0.75. The 70 entries below therefore fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Each key must be identical to the tag literal in the matching getDataBinder case, and each
      // value must be the same R.layout id used in INTERNAL_LAYOUT_ID_LOOKUP. If a key differs
      // from the case literal, a view whose tag is the case string gets 0 from getLayoutId, even
      // though getDataBinder accepts that same tag.
      sKeys.put("layout/activity_analyze_0", R.layout.activity_analyze);
      sKeys.put("layout/activity_folder_0", R.layout.activity_folder);
      sKeys.put("layout/activity_local_analyzed_0", R.layout.activity_local_analyzed);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manager_motor_model_0", R.layout.activity_manager_motor_model);
      sKeys.put("layout/activity_member_center_0", R.layout.activity_member_center);
      sKeys.put("layout/activity_select_motor_model_0", R.layout.activity_select_motor_model);
      sKeys.put("layout/activity_ytd_account_0", R.layout.activity_ytd_account);
      sKeys.put("layout/activity_ytd_add_bearing_0", R.layout.activity_ytd_add_bearing);
      sKeys.put("layout/activity_ytd_agreement_0", R.layout.activity_ytd_agreement);
      sKeys.put("layout/activity_ytd_app_permissions_0", R.layout.activity_ytd_app_permissions);
      sKeys.put("layout/activity_ytd_app_setting_0", R.layout.activity_ytd_app_setting);
      sKeys.put("layout/activity_ytd_bearing_library_0", R.layout.activity_ytd_bearing_library);
      sKeys.put("layout/activity_ytd_cancel_account_0", R.layout.activity_ytd_cancel_account);
      sKeys.put("layout/activity_ytd_cancel_account_success_0", R.layout.activity_ytd_cancel_account_success);
      sKeys.put("layout/activity_ytd_cancellation_agreement_0", R.layout.activity_ytd_cancellation_agreement);
      sKeys.put("layout/activity_ytd_common_setting_0", R.layout.activity_ytd_common_setting);
      sKeys.put("layout/activity_ytd_customer_0", R.layout.activity_ytd_customer);
      sKeys.put("layout/activity_ytd_export_report_0", R.layout.activity_ytd_export_report);
      sKeys.put("layout/activity_ytd_forgot_password_0", R.layout.activity_ytd_forgot_password);
      sKeys.put("layout/activity_ytd_full_analyze_0", R.layout.activity_ytd_full_analyze);
      sKeys.put("layout/activity_ytd_full_local_analyze_0", R.layout.activity_ytd_full_local_analyze);
      sKeys.put("layout/activity_ytd_information_video_0", R.layout.activity_ytd_information_video);
      sKeys.put("layout/activity_ytd_information_web_0", R.layout.activity_ytd_information_web);
      sKeys.put("layout/activity_ytd_motor_model_0", R.layout.activity_ytd_motor_model);
      sKeys.put("layout/activity_ytd_motor_parameter_0", R.layout.activity_ytd_motor_parameter);
      sKeys.put("layout/activity_ytd_order_0", R.layout.activity_ytd_order);
      sKeys.put("layout/activity_ytd_params_setting_0", R.layout.activity_ytd_params_setting);
      sKeys.put("layout/activity_ytd_password_reset_0", R.layout.activity_ytd_password_reset);
      sKeys.put("layout/activity_ytd_password_sms_reset_0", R.layout.activity_ytd_password_sms_reset);
      sKeys.put("layout/activity_ytd_pay_result_0", R.layout.activity_ytd_pay_result);
      sKeys.put("layout/activity_ytd_pdf_zoom_0", R.layout.activity_ytd_pdf_zoom);
      sKeys.put("layout/activity_ytd_policy_0", R.layout.activity_ytd_policy);
      sKeys.put("layout/activity_ytd_register_0", R.layout.activity_ytd_register);
      sKeys.put("layout/activity_ytd_search_bearing_0", R.layout.activity_ytd_search_bearing);
      sKeys.put("layout/activity_ytd_search_model_0", R.layout.activity_ytd_search_model);
      sKeys.put("layout/activity_ytd_search_video_0", R.layout.activity_ytd_search_video);
      sKeys.put("layout/activity_ytd_system_permissions_0", R.layout.activity_ytd_system_permissions);
      sKeys.put("layout/activity_ytd_tabbar_0", R.layout.activity_ytd_tabbar);
      sKeys.put("layout/activity_ytd_user_info_0", R.layout.activity_ytd_user_info);
      sKeys.put("layout/activity_ytd_user_service_agreement_0", R.layout.activity_ytd_user_service_agreement);
      sKeys.put("layout/activity_ytd_userinfo_update_0", R.layout.activity_ytd_userinfo_update);
      // Like its case in getDataBinder, this key has no underscore between ytd and aboutus.
      sKeys.put("layout/activity_ytdaboutus_0", R.layout.activity_ytdaboutus);
      sKeys.put("layout/activity_ytdlogin_0", R.layout.activity_ytdlogin);
      sKeys.put("layout/dialog_export_report_0", R.layout.dialog_export_report);
      sKeys.put("layout/dialog_grey_0", R.layout.dialog_grey);
      sKeys.put("layout/dialog_login_benefit_0", R.layout.dialog_login_benefit);
      sKeys.put("layout/dialog_pay_method_0", R.layout.dialog_pay_method);
      sKeys.put("layout/dialog_save_name_0", R.layout.dialog_save_name);
      sKeys.put("layout/dialog_show_bearing_0", R.layout.dialog_show_bearing);
      // First key for a layout whose local id is above 50. Order in this map does not matter,
      // since lookups are by exact string.
      sKeys.put("layout/dialog_show_parameter_0", R.layout.dialog_show_parameter);
      sKeys.put("layout/fragment_dual_screen_0", R.layout.fragment_dual_screen);
      sKeys.put("layout/fragment_experience_package_0", R.layout.fragment_experience_package);
      sKeys.put("layout/fragment_full_spectrogram_0", R.layout.fragment_full_spectrogram);
      sKeys.put("layout/fragment_full_waterfall_diagram_0", R.layout.fragment_full_waterfall_diagram);
      sKeys.put("layout/fragment_membership_package_0", R.layout.fragment_membership_package);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_spectrogram_0", R.layout.fragment_spectrogram);
      sKeys.put("layout/fragment_waterfall_diagram_0", R.layout.fragment_waterfall_diagram);
      sKeys.put("layout/fragment_ytd_navigation_0", R.layout.fragment_ytd_navigation);
      sKeys.put("layout/include_base_title_bar_0", R.layout.include_base_title_bar);
      sKeys.put("layout/include_parameter_number_0", R.layout.include_parameter_number);
      sKeys.put("layout/include_parameter_select_0", R.layout.include_parameter_select);
      sKeys.put("layout/include_parameter_text_0", R.layout.include_parameter_text);
      sKeys.put("layout/item_history_name_0", R.layout.item_history_name);
      sKeys.put("layout/item_manager_motor_model_name_0", R.layout.item_manager_motor_model_name);
      sKeys.put("layout/item_member_package_0", R.layout.item_member_package);
      sKeys.put("layout/item_motor_model_0", R.layout.item_motor_model);
      sKeys.put("layout/item_motor_model_name_0", R.layout.item_motor_model_name);
      // Last of the 70 entries, matching the 70 entries of INTERNAL_LAYOUT_ID_LOOKUP one for one,
      // with the same layout set and no duplicates.
      sKeys.put("layout/item_saved_video_0", R.layout.item_saved_video);
    }
  }
}
