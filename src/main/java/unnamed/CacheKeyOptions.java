/*
 * A cache key backed by a map from CacheOption to value. equals and hashCode delegate to that map.
 * updateDiskCacheKey feeds every entry, in map index order, into a MessageDigest through each
 * option's updater, and get falls back to the option's default.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

public final class CacheKeyOptions implements CacheKey {

    public final CachedHashArrayMap values;

    @Override
    public final boolean equals(Object object) {
        if (object instanceof CacheKeyOptions) {
            CacheKeyOptions cacheKeyOptions = (CacheKeyOptions) object;
            return values.equals(cacheKeyOptions.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + values + '}';
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        CacheOption.Updater updater;
        int i = 0;
        while (true) {
            IndexedArrayMap indexedArrayMap = values;
            int i2 = indexedArrayMap.size;
            // The loop stops once the index reaches the map's size, so an empty map leaves the
            // digest untouched.
            if (i >= i2) {
                return;
            }
            CacheOption cacheOption = (CacheOption) indexedArrayMap.keyAt(i);
            Object obj = values.valueAt(i);
            updater = cacheOption.updater;
            // Each option's key is encoded with CacheKey.CHARSET only on first use and kept on the
            // option, so later digests reuse the same bytes.
            if (cacheOption.keyBytes == null) {
                cacheOption.keyBytes = cacheOption.key.getBytes(CacheKey.CHARSET);
            }
            updater.update(cacheOption.keyBytes, obj, messageDigest);
            i++;
        }
    }

    @Nullable
    public final <T> T get(@NonNull CacheOption<T> cacheOption) {
        // containsKey is tested instead of checking get for null. A value stored as null therefore
        // comes back as null, not as the default.
        return values.containsKey(cacheOption) ? (T) values.get(cacheOption) : cacheOption.defaultValue;
    }

    public CacheKeyOptions() {
        this.values = new CachedHashArrayMap();
    }
}
