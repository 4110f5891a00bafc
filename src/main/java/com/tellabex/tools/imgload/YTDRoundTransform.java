/*
 * A Glide bitmap transformation whose identity is its pixel radius. equals, hashCode and the disk
 * cache key all depend only on the class ID and the radius, so two instances with the same radius
 * share cached results.
 */
package com.tellabex.tools.imgload;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.tellabex.tools.YTDUIDisplayHelper;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Glide transformation: center crop to the target size, then round the corners by a radius in dp. */
public class YTDRoundTransform extends BitmapTransformation {

    private static final String ID = "com.tellabex.tools.imgload.YTDRoundTransform";

    /**
     * Radius in pixels, converted once from dp at construction using the given context's density.
     * For example, 8 dp at density 3 gives 24.
     */
    private final int radius;

    public YTDRoundTransform(Context context, int radiusDp) {
        this.radius = YTDUIDisplayHelper.dp2px(context, radiusDp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the edges of the final output rather than on
        // the source image.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof YTDRoundTransform && ((YTDRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // The radius is written as four big-endian bytes after the ID, so different radii produce
        // different disk keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
