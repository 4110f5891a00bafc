/*
 * Fills the router's "app" group. Each entry maps a path to its destination class, found by name,
 * together with the route type, the stored path, the group name and an optional map of argument
 * names to type codes for injection. Entries whose class cannot be loaded are removed at the end,
 * so the table holds only routes with a destination.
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
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The map key keeps the path's case, while the path stored in the meta is the same path in
        // lower case. The last two arguments, priority -1 and extra Integer.MIN_VALUE, are the
        // same on every entry.
        atlas.put("/app/analyze", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.home.YtdAnalyzeActivity"), "/app/analyze", "app", new java.util.HashMap<String, Integer>(){{put("parameterModel", 11); }}, -1, -2147483648));
        // A null map means the screen takes no injected arguments.
        atlas.put("/app/cancellationAgreement", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.login.YtdCancellationAgreementActivity"), "/app/cancellationagreement", "app", null, -1, -2147483648));
        atlas.put("/app/forgetPassword", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.login.YtdForgetPasswordActivity"), "/app/forgetpassword", "app", null, -1, -2147483648));
        // Both arguments share one type code, the same one linkUrl has on the web route below.
        atlas.put("/app/homePage/Video", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.YTDInformationVideoActivity"), "/app/homepage/video", "app", new java.util.HashMap<String, Integer>(){{put("linkUrl", 8); put("title", 8); }}, -1, -2147483648));
        atlas.put("/app/homePage/Web", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.YTDInformationWebActivity"), "/app/homepage/web", "app", new java.util.HashMap<String, Integer>(){{put("linkUrl", 8); }}, -1, -2147483648));
        atlas.put("/app/login", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.login.YtdLoginMainActivity"), "/app/login", "app", null, -1, -2147483648));
        // A provider rather than a screen. The same class appears in the providers table under its
        // interface name, with the mixed-case path.
        atlas.put("/app/loginOut", RouteMeta.build(RouteType.PROVIDER, RouteTables.find("app.router.LogoutRouteService"), "/app/loginout", "app", null, -1, -2147483648));
        atlas.put("/app/privacyPolicy", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.login.YtdPrivacyPolicyActivity"), "/app/privacypolicy", "app", null, -1, -2147483648));
        atlas.put("/app/profile/customer", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.profile.YtdCustomerActivity"), "/app/profile/customer", "app", null, -1, -2147483648));
        atlas.put("/app/profile/memberCenter", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.profile.member.YtdMemberCenterActivity"), "/app/profile/membercenter", "app", null, -1, -2147483648));
        atlas.put("/app/profile/paramsSetting", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.profile.YtdParamsSettingActivity"), "/app/profile/paramssetting", "app", null, -1, -2147483648));
        atlas.put("/app/profile/setting", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.profile.YtdSettingActivity"), "/app/profile/setting", "app", null, -1, -2147483648));
        atlas.put("/app/register", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.login.YtdRegisterActivity"), "/app/register", "app", null, -1, -2147483648));
        atlas.put("/app/splash", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.launch.SplashActivity"), "/app/splash", "app", null, -1, -2147483648));
        atlas.put("/app/tabbar", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.launch.YtdTabbarActivity"), "/app/tabbar", "app", null, -1, -2147483648));
        atlas.put("/app/userAgreement", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.login.YtdUserAgreementActivity"), "/app/useragreement", "app", null, -1, -2147483648));
        atlas.put("/app/userServiceAgreement", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.profile.member.YtdUserServiceAgreementActivity"), "/app/userserviceagreement", "app", null, -1, -2147483648));
        // Runs after every put, so one missing class drops only its own entry and the others stay.
        RouteTables.dropMissing(atlas);
    }
}
