/*
 * Thin wrappers over Glide for loading URLs into ImageViews and clearing its caches.
 */
package com.tellabex.tools.imgload;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tellabex.tools.ContextUtil;

/** Image loading through Glide. */
public class YTDImgLoader {

    public static void loadImage(String url, ImageView imageView) {
        // Glide.with(imageView) ties the request to the view's lifecycle, so the load stops when
        // the view's screen goes away.
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadImageWithTransform(String url, ImageView imageView, YTDRoundTransform transform) {
        Glide.with(imageView).load(url).transform(transform).into(imageView);
    }

    /** Main thread only. */
    public static void clearMemoryCache() {
        // Takes its context from ContextUtil, since no view is involved.
        Glide.get(ContextUtil.getContext()).clearMemory();
    }

    /** Background thread only. */
    public static void clearDiskCache() {
        Glide.get(ContextUtil.getContext()).clearDiskCache();
    }
}
