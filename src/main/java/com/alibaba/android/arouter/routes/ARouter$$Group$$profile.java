/*
 * Fills the "profile" group with four settings screens, none of which takes arguments. Each is
 * keyed by its mixed-case path, and any entry whose class is missing is removed after all have
 * been added.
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
public class ARouter$$Group$$profile implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/profile/setting/aboutUs", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.profile.YtdAboutUsActivity"), "/profile/setting/aboutus", "profile", null, -1, -2147483648));
        atlas.put("/profile/setting/appPermissions", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.profile.TellaBexPermissionsActivity"), "/profile/setting/apppermissions", "profile", null, -1, -2147483648));
        atlas.put("/profile/setting/common", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.profile.YTDCommonActivity"), "/profile/setting/common", "profile", null, -1, -2147483648));
        // ActionObserver's second case navigates to this path.
        atlas.put("/profile/setting/systemPermissions", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.profile.YtdSystemPermissionsActivity"), "/profile/setting/systempermissions", "profile", null, -1, -2147483648));
        // Removes entries in place from the map the router passed in; no new table is built.
        RouteTables.dropMissing(atlas);
    }
}
