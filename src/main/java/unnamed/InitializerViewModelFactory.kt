/*
 * A view-model factory backed by a fixed list of initializers. create picks the first initializer
 * whose class equals the requested class and runs it with the creation extras.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer

@Suppress("UNCHECKED_CAST")
class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return initializers
            .find { it.clazz == modelClass.kotlin }
            ?.let { it.initializer(extras) } as T?
                ?: reportErrorAndReturn(modelClass.kotlin.simpleName, "No initializer set for given class ")
    }
}
