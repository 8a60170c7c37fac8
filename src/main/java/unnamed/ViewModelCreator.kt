/*
 * Gets or creates a ViewModel of the given class in the store, passing the scope and optional
 * parameters to a ViewModelFactory that ServiceCache uses to build it.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelCreator {

    fun createViewModel(
        modelClass: KClass<out ViewModel>,
        viewModelStore: ViewModelStore,
        extras: CreationExtras,
        scope: Scope,
        parameters: (() -> ParametersHolder?)?
    ): ViewModel? {
        val factory = ViewModelFactory(modelClass, scope, parameters)
        val provider = ServiceCache(viewModelStore, factory, extras)
        modelClass.qualifiedName
        // The key is ViewModelProvider's default-key prefix plus the qualified name; local and
        // anonymous classes have none, so they yield null after the failure is reported.
        return modelClass.qualifiedName.let { className ->
            if (className != null) {
                provider.getOrCreate("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass)
            } else {
                Logger2.fail("Local and anonymous classes can not be ViewModels")
                null
            }
        }
    }

}
