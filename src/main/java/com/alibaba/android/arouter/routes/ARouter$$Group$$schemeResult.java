/*
 * Fills the group holding the PDF zoom screen, which takes one argument named link.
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
public class ARouter$$Group$$schemeResult implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The root table registers this group as "schemeResult", while this meta stores
        // "schemeresult" both as the path prefix and as the group name.
        atlas.put("/schemeResult/detail/output/pdfZoom", RouteMeta.build(RouteType.ACTIVITY, RouteTables.find("com.tellabex.emdoctor.ui.diagnose.YtdPdfZoomActivity"), "/schemeresult/detail/output/pdfzoom", "schemeresult", new java.util.HashMap<String, Integer>(){{put("link", 8); }}, -1, -2147483648));
        RouteTables.dropMissing(atlas);
    }
}
