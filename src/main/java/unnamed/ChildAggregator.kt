/*
 * Turns provider items into one ModuleProvider, returning the shared EMPTY provider directly when
 * there are no children.
 */
package unnamed

object ChildAggregator : ProviderFactory {
    override fun create(children: ProviderItems): ModuleProvider {
        if (children.isEmpty()) return ModuleProvider.EMPTY

        val modules: List<ProviderItem> = ProviderItemsIterable(children).toList()

        return ModuleProvider.fromList(modules)
    }
}
