/*
 * Clears an owner's loaded cache, both the in-memory value and the rows of its backing table,
 * whenever the task runs; the arguments are ignored and the result is always null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheClearingCallback implements BackgroundTask {
    @NotNull
    public final CacheOwner owner;

    public CacheClearingCallback(@NotNull CacheOwner owner) {
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object execute(@NotNull Object... args) {
        CacheOwner cacheOwner = this.owner;
        // A cache not marked loaded is left alone, so runs after the first clear do nothing; with
        // no storage only the in-memory value is cleared.
        if (cacheOwner.cacheLoaded) {
            cacheOwner.cache.value = null;
            cacheOwner.cacheLoaded = false;
            CacheStorage storage = cacheOwner.storage;
            if (storage != null) {
                storage.helper.getWritableDatabase().delete("tbl64158", null, null);
                return null;
            }
        }
        return null;
    }
}
