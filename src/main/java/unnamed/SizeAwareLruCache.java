/*
 * Bounded cache keyed by CacheKey that weighs each SizedValue by its own size and tells an
 * optional listener about evictions.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SizeAwareLruCache extends BoundedCache
{

    public SizeAwareLruCache(long l)
    {
        super(l);
    }

    @Override
    public final int getSize(@Nullable Object obj)
    {
        SizedValue sizedvalue = (SizedValue)obj;
        // A null value still counts as size 1.
        if(sizedvalue == null)
            return 1;
        else
            return sizedvalue.getSize();
    }

    @Override
    public final void onItemEvicted(@NonNull Object obj, @Nullable Object obj1)
    {
        CacheKey cachekey = (CacheKey)obj;
        SizedValue sizedvalue = (SizedValue)obj1;
        LruListener lrulistener = listener;
        // An eviction is reported only when a listener is set and the evicted value is non-null,
        // and the flag passed is always true.
        if(lrulistener != null && sizedvalue != null)
            lrulistener.evictionListener.onEvicted(sizedvalue, true);
    }

    /**
     * Optional eviction listener; it may stay null.
     */
    public LruListener listener;
}
