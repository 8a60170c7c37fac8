/*
 * Builds a primary, a cache and a secondary store, each from the application context and the same
 * config, and keeps the given context as passed.
 */
package unnamed

import android.content.Context

public class StoreProvider(context: Context, config: StoreConfig) {
    private val context: Context
    private val primaryStore: Store
    private val cacheStore: CacheStore
    private val secondaryStore: Store

    init {
        val primary = PrimaryStore(
            context.applicationContext, config
        )
        val fileStore = CacheStore(context.applicationContext, config)
        this.context = context
        this.primaryStore = primary
        this.cacheStore = fileStore
        this.secondaryStore = SecondaryStore(
            context.applicationContext, config
        )
    }
}
