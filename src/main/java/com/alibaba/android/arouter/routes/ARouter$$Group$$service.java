/*
 * Fills the "service" group with one provider, the JSON serialization service. The providers table
 * also lists it under its interface name.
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
public class ARouter$$Group$$service implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Dropped like any route if the class cannot be loaded.
        atlas.put("/service/json", RouteMeta.build(RouteType.PROVIDER, RouteTables.find("app.router.JsonSerializationService"), "/service/json", "service", null, -1, -2147483648));
        RouteTables.dropMissing(atlas);
    }
}
