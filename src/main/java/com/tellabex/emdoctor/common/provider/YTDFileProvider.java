/*
 * Subclasses the AndroidX FileProvider unchanged, adding only a zero-valued NO_FLAGS constant.
 */
package com.tellabex.emdoctor.common.provider;

import androidx.core.content.FileProvider;

public class YTDFileProvider extends FileProvider {
    public static final int NO_FLAGS = 0;
}
