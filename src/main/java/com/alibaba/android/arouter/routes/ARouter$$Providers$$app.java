/*
 * Maps service interface names to the provider classes that implement them. A lookup by type
 * therefore finds the same classes that the app and service groups list by path. Unloadable
 * entries are filtered out the same way as in the groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import java.util.Map;

/**
 * Route table in the form arouter-compiler 1.5.2 writes, from the @Route and @Interceptor
 * annotations of the tree. RouteTables registers it.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // Keyed by interface name; the meta keeps the mixed-case path /app/loginOut, which the app
        // group stores in lower case.
        providers.put("app.router.LogoutService", RouteMeta.build(RouteType.PROVIDER, RouteTables.find("app.router.LogoutRouteService"), "/app/loginOut", "app", null, -1, -2147483648));
        providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, RouteTables.find("app.router.JsonSerializationService"), "/service/json", "service", null, -1, -2147483648));
        // An unloadable provider is removed here instead of being kept with a null destination.
        RouteTables.dropMissing(providers);
    }
}
