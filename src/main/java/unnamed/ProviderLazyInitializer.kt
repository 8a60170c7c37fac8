/*
 * Zero-argument factory that builds a LazyProvider from the module's storage, the given factory
 * and a builtins getter.
 */
package unnamed

class ProviderLazyInitializer(
    val module: ModuleProvider,
    val storage: DescriptorFactory2
) : AbstractLambda(0), Function0<LazyProvider> {
    override fun invoke(): LazyProvider =
        LazyProvider(
            module.moduleStorage(),
            storage,
            BuiltinsLazyGetter(module)
        )
}
