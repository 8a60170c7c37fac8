/*
 * Builds one scope lazily through elementFactory and returns it from getScope, which first checks
 * the caller's module view against the owning module.
 */
package unnamed

/** Holds a lazily created scope for the owner module. */
class ScopeHolder<T : ScopeBase>(
    val module: ModuleOwner,
    elementFactory: ElementFactory,
    val factory: (ModuleView) -> T,
    val moduleDescriptor: ModuleView,
) {
    private val scopeForOwnerModule: T by elementFactory.createLazyValue(ScopeHolderLambda(this))

    fun getScope(moduleView: ModuleView): T {
        moduleView.checkModule(ScopeUtils.moduleOf(module))
        return scopeForOwnerModule
    }

    companion object
}
