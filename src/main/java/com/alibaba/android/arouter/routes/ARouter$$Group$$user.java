/*
 * Fills the "user" group, the largest table. It covers the bearing library screens, the motor
 * parameter and model screens, the local video folder, and the profile's account, password, order,
 * payment and user info screens. Each argument map names the values a caller must put under
 * exactly those names, with a type code per name; routes without arguments pass null. Entries
 * whose destination class cannot be loaded are removed once every entry is in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import java.util.Map;

/**
 * Route table in the form arouter-compiler 1.5.2 writes, from the @Route and @Interceptor
 * annotations of the tree. RouteTables registers it.
 */
public class ARouter$$Group$$user implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Two arguments with different type codes; a caller that uses another name or another type
        // for either one does not match this entry's map.
        atlas.put("/user/bearing/addBearing", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.bearing.YtdAddBearingActivity"), "/user/bearing/addbearing", "user", new java.util.HashMap<String, Integer>(){{put("isAddBearing", 0); put("bearingModel", 11); }}, -1, -2147483648));
        // Both flags share one type code; the search route below repeats them and adds
        // selectedBearingLib.
        atlas.put("/user/bearing/bearingLibrary", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.bearing.YtdBearingLibraryActivity"), "/user/bearing/bearinglibrary", "user", new java.util.HashMap<String, Integer>(){{put("isFront", 0); put("isSelectBearing", 0); }}, -1, -2147483648));
        atlas.put("/user/bearing/searchBearing", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.bearing.YtdSearchBearingActivity"), "/user/bearing/searchbearing", "user", new java.util.HashMap<String, Integer>(){{put("isFront", 0); put("selectedBearingLib", 11); put("isSelectBearing", 0); }}, -1, -2147483648));
        // The argument shares its name with the activity field that i_2 case 8 tests against zero
        // before moving the cursor.
        atlas.put("/user/diagnose/exportReport", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.diagnose.YtdExportReportActivity"), "/user/diagnose/exportreport", "user", new java.util.HashMap<String, Integer>(){{put("cursorTime", 7); }}, -1, -2147483648));
        // Three arguments of three different type codes; paramDest has the same code as the
        // analysis screens' tab and status values.
        atlas.put("/user/diagnose/inputMotorParameter", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.diagnose.YtdInputMotorParameterActivity"), "/user/diagnose/inputmotorparameter", "user", new java.util.HashMap<String, Integer>(){{put("paramDest", 3); put("isCaseModel", 0); put("parameterModel", 11); }}, -1, -2147483648));
        // The route b_2 case 20 opens, putting the saved motor model list under showModels, the
        // one name declared here.
        atlas.put("/user/diagnose/managerMotorParameter", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.diagnose.YtdManagerMotorModelActivity"), "/user/diagnose/managermotorparameter", "user", new java.util.HashMap<String, Integer>(){{put("showModels", 11); }}, -1, -2147483648));
        atlas.put("/user/diagnose/motorModel", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.motormodel.YtdMotorModelActivity"), "/user/diagnose/motormodel", "user", null, -1, -2147483648));
        // Takes the saved models under savedModels, a different name from the manager route's
        // showModels, so a caller must use the name of the route it targets.
        atlas.put("/user/diagnose/searchModel", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.motormodel.YtdSearchModelActivity"), "/user/diagnose/searchmodel", "user", new java.util.HashMap<String, Integer>(){{put("savedModels", 11); }}, -1, -2147483648));
        // Takes no arguments; the same screen is the target of b_2 case 20's cast.
        atlas.put("/user/diagnose/selectMotorParameter", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.diagnose.YtdSelectMotorModelActivity"), "/user/diagnose/selectmotorparameter", "user", null, -1, -2147483648));
        atlas.put("/user/folder/FolderActPath", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.folder.YtdFolderActivity"), "/user/folder/folderactpath", "user", null, -1, -2147483648));
        // Like the home group's full-analysis route, but videoName replaces recordStatus and
        // carries another type code.
        atlas.put("/user/folder/full/fullLocalAnalyze", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.folder.full.YtdFullLocalAnalyzeActivity"), "/user/folder/full/fulllocalanalyze", "user", new java.util.HashMap<String, Integer>(){{put("analyzeStatus", 3); put("videoName", 8); put("currentTab", 3); }}, -1, -2147483648));
        // videoPath and isCaseFile carry different type codes.
        atlas.put("/user/folder/localAnalyzedActPath", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.folder.localanalyzer.YtdLocalAnalyzedActivity"), "/user/folder/localanalyzedactpath", "user", new java.util.HashMap<String, Integer>(){{put("videoPath", 8); put("isCaseFile", 0); }}, -1, -2147483648));
        // The list goes under savedVideoModels, with the same type code as the other list
        // arguments in this group.
        atlas.put("/user/folder/search", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.folder.YtdSearchVideoActivity"), "/user/folder/search", "user", new java.util.HashMap<String, Integer>(){{put("savedVideoModels", 11); }}, -1, -2147483648));
        atlas.put("/user/profile/account", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.profile.YtdAccountActivity"), "/user/profile/account", "user", null, -1, -2147483648));
        // Both password routes sit under the account path and take no arguments.
        atlas.put("/user/profile/account/SMSResetPassword", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.profile.password.YtdPasswordSMSResetActivity"), "/user/profile/account/smsresetpassword", "user", null, -1, -2147483648));
        atlas.put("/user/profile/account/resetPassword", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.profile.password.YtdPasswordResetActivity"), "/user/profile/account/resetpassword", "user", null, -1, -2147483648));
        atlas.put("/user/profile/cancelAccount", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.login.YtdCancelAccountActivity"), "/user/profile/cancelaccount", "user", null, -1, -2147483648));
        atlas.put("/user/profile/cancelAccountSuccess", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.login.YtdCancelAccountSuccessActivity"), "/user/profile/cancelaccountsuccess", "user", null, -1, -2147483648));
        // ActionObserver's first case navigates to this path.
        atlas.put("/user/profile/order", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.profile.order.YtdProfileOrderActivity"), "/user/profile/order", "user", null, -1, -2147483648));
        // Four arguments, three of which share one type code while isPaySuccess has its own.
        atlas.put("/user/profile/payResult", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.profile.member.YtdPayResultActivity"), "/user/profile/payresult", "user", new java.util.HashMap<String, Integer>(){{put("isPaySuccess", 0); put("orderNo", 8); put("currentPrice", 8); put("currencyUnit", 8); }}, -1, -2147483648));
        // updateUserInfoType is the same name UpdateUserInfoCallback keeps alongside its task.
        atlas.put("/user/profile/updateUserInfo", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.profile.YtdUserInfoUpdateActivity"), "/user/profile/updateuserinfo", "user", new java.util.HashMap<String, Integer>(){{put("updateUserInfoType", 8); put("infoValue", 8); }}, -1, -2147483648));
        atlas.put("/user/profile/userInfo", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.profile.YtdUserInfoActivity"), "/user/profile/userinfo", "user", null, -1, -2147483648));
        // Filtering once at the end means a missing screen class never stops the later puts; its
        // path is simply absent from the table.
        RouteTables.dropMissing(atlas);
    }
}
