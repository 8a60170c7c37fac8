/*
 * Lazily builds one composite package provider over every module in the descriptor's dependency
 * list. If the dependencies were never set, it reports an error instead and returns null.
 */
package unnamed

class CompositeProviderLazy(
    val module: ModuleDescriptor
) : AbstractLambda(0), Function0<CompositeProvider?> {
    override fun invoke(): CompositeProvider? {
        return module.dependencies?.let {
            val dependencies = it.modules
            module.assertDependencies()
            dependencies.contains(module)

            val packages =
                dependencies.map { it.packageFragmentProvider!! }
            return CompositeProvider(
                packages,
                "CompositeProvider@ModuleDescriptor for " + module.name
            )
        } ?: run {
            ErrorReporter.report(
                "Dependencies of module ",
                module.name.asString(),
                " were not set before querying module content"
            )
            null
        }
    }
}
