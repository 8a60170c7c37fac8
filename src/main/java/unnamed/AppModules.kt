package unnamed

import android.content.Context

object AppModules {

    // The module is created first and then filled by its declaration block
    @JvmField
    val appModule: uu4 = run {
        val declaration = AppModuleDeclaration(0)
        val module = uu4(0)
        declaration.invoke(module)
        module
    }

    /**
     * Builds ContextDependencies from the Context resolved in the scope; params is not used.
     */
    class ContextProvider : Function2<sn6, xj5, ContextDependencies> {

        override fun invoke(scope: sn6, params: xj5): ContextDependencies {
            return ContextDependencies(
                scope.e(Context::class, null, null) as Context
            )
        }
    }
}
