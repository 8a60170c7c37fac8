package unnamed

import org.koin.core.module.Module

/**
 * The declaration block of AppModules.appModule: registers the singleton ContextDependencies,
 * built by AppModules.ContextProvider.
 */
class AppModuleDeclaration(private val id: Int) : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        val provider = AppModules.ContextProvider()
        module.single<ContextDependencies> { params -> provider.invoke(this, params) }
    }
}
