package unnamed

import android.content.Context

internal class ContextDependencies(context: Context) {
    val settings: DependencySettings = DependencySettings.from(context)
    /**
     * settings is declared first, so it is initialized before the provider receives this.
     */
    val lazyDelegate: LazyValue = LazyFactory2.create(DependencyProvider(this, 0))
}
