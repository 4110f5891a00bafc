/*
 * Fills the "home" group with its single full-analysis screen, which takes three arguments of one
 * type code. The entry is dropped if its class cannot be loaded.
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
public class ARouter$$Group$$home implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The key and the stored path differ only in case; callers use the key's form.
        atlas.put("/home/full/fullAnalyze", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.home.full.YtdFullAnalyzeActivity"), "/home/full/fullanalyze", "home", new java.util.HashMap<String, Integer>(){{put("analyzeStatus", 3); put("recordStatus", 3); put("currentTab", 3); }}, -1, -2147483648));
        RouteTables.dropMissing(atlas);
    }
}
