/*
 * Turns any GlideUrl into load data fetched over HTTP, with a timeout read from the options. When
 * a model cache is present, an equal url already stored is used in place of the incoming one, and
 * a new url is stored for later calls. The Factory hands the same cache instance to every loader
 * it builds.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.ArrayDeque;

public final class UrlModelLoader implements ModelLoader<GlideUrl, InputStream> {
  /**
   * An options lookup under this key yields the timeout, with 2500 given as the default when the
   * option is built.
   */
  public static final CacheOption<Integer> TIMEOUT_MS =
      CacheOption.of(
          2500,
          "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

  @Nullable
  public final KeyedCache<GlideUrl, GlideUrl> modelCache;

  public UrlModelLoader(@Nullable KeyedCache<GlideUrl, GlideUrl> modelCache) {
    this.modelCache = modelCache;
  }

  @Override
  public boolean handles(@NonNull GlideUrl model) {
    // Every GlideUrl is accepted, so this loader never declines a model.
    return true;
  }

  @Override
  public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
      @NonNull CacheKeyOptions options) {
    GlideUrl url = model;
    if (modelCache != null) {
      // Reuse a cached equal url; the lookup key goes back to the pool afterwards
      KeyedCache.CacheKey key = KeyedCache.CacheKey.obtain(model);
      Object obj = modelCache.cache.get(key);
      // The lookup key is returned to the shared pool under the pool's lock before the result is
      // used.
      ArrayDeque queue = KeyedCache.CacheKey.pool;
      synchronized (queue) {
        queue.offer(key);
      }
      url = (GlideUrl) obj;
      if (url == null) {
        url = model;
        // A fresh key is obtained for put, because the lookup key has already gone back to the
        // pool and may be reused.
        modelCache.cache.put(KeyedCache.CacheKey.obtain(model), model);
      }
    }
    int timeout = options.get(TIMEOUT_MS);
    return new LoadData<>(url, new HttpUrlFetcher(url, timeout));
  }

  /**
   * Factory for {@link UrlModelLoader}s.
   */
  public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
    /**
     * One cache per factory, shared by every loader built from it.
     */
    public final KeyedCache<GlideUrl, GlideUrl> modelCache =
        new KeyedCache<GlideUrl, GlideUrl>();

    @NonNull
    @Override
    public ModelLoader<GlideUrl, InputStream> build(LoaderOptions options) {
      return new UrlModelLoader(modelCache);
    }
  }
}
