/*
 * Names the six route groups and the class that fills each. The group classes are referenced
 * directly rather than found by name, so each of them must be present for this class to load.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * Route table in the form arouter-compiler 1.5.2 writes, from the @Route and @Interceptor
 * annotations of the tree. RouteTables registers it.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Each key must equal a route's first path segment as callers write it.
        routes.put("app", ARouter$$Group$$app.class);
        routes.put("home", ARouter$$Group$$home.class);
        routes.put("profile", ARouter$$Group$$profile.class);
        // The key keeps the capital R, while the entries of that group store their group as
        // "schemeresult".
        routes.put("schemeResult", ARouter$$Group$$schemeResult.class);
        routes.put("service", ARouter$$Group$$service.class);
        routes.put("user", ARouter$$Group$$user.class);
    }
}
