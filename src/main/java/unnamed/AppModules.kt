package unnamed

import android.content.Context
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AppModules {

    // The module is created first and then filled by its declaration block
    @JvmField
    val appModule: Module = run {
        val declaration = AppModuleDeclaration(0)
        val module = Module(false)
        declaration.invoke(module)
        module
    }

    // ModuleInitializer2 includes this module under the name module
    @JvmField
    val module: Module = appModule

    /**
     * Builds ContextDependencies from the Context resolved in the scope; params is not used.
     */
    class ContextProvider : Function2<Scope, ParametersHolder, ContextDependencies> {

        override fun invoke(scope: Scope, params: ParametersHolder): ContextDependencies {
            return ContextDependencies(
                scope.get(Context::class, null, null) as Context
            )
        }
    }
}
