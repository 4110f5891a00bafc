/*
 * Captures the generic type List<YtdSavedVideoModel> at runtime through getType, so the injector
 * can parse the intent extra into a typed list.
 */
package com.tellabex.emdoctor.ui.folder;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.tellabex.emdoctor.model.YtdSavedVideoModel;

import java.util.List;

public final class YtdSearchVideoActivity$$ARouter$$Autowired$a extends
    TypeWrapper<List<YtdSavedVideoModel>> {
}
