/*
 * Immutable holder for a Context and two CacheProvider instances, a primary and a secondary, set
 * once in the constructor.
 */
package unnamed;

import android.content.Context;

public final class DependencyHolder
{

    public final Context context;
    public final CacheProvider primaryCache;
    public final CacheProvider secondaryCache;

    public DependencyHolder(Context context1, CacheProvider cacheprovider, CacheProvider cacheprovider1)
    {
        context = context1;
        primaryCache = cacheprovider;
        secondaryCache = cacheprovider1;
    }
}
