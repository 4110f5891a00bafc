/*
 * Registers the page interceptor under key 6, but only when its class can be loaded.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import java.util.Map;

/**
 * Route table in the form arouter-compiler 1.5.2 writes, from the @Route and @Interceptor
 * annotations of the tree. RouteTables registers it.
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
    @Override
    public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
        Class<? extends IInterceptor> pageInterceptor = RouteTables.find("app.router.PageInterceptor");
        // Checked by hand because this map holds classes, not RouteMeta, so dropMissing cannot
        // filter it; without the check a null class would be put in.
        if (pageInterceptor != null) {
            interceptors.put(6, pageInterceptor);
        }
    }
}
