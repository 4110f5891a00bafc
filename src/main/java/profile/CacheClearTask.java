/*
 * Callable that clears the image loader's disk cache; its result is always null.
 */
package profile;

import com.tellabex.tools.imgload.YTDImgLoader;

import java.util.concurrent.Callable;

/**
 * 清除图片磁盘缓存
 */
public final class CacheClearTask implements Callable<Object> {

  @Override
  public Object call() {
    YTDImgLoader.clearDiskCache();
    return null;
  }
}
