@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package unnamed

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Gets the Koin view model of [vmClass] from [store], creating it in [scope] with [parameters]
 * when the store has none yet; what `by viewModel()` does for a fragment.
 */
fun <T : ViewModel> resolveViewModel(
    vmClass: KClass<T>,
    store: ViewModelStore,
    extras: CreationExtras,
    scope: Scope,
    parameters: ParametersDefinition?,
): T = org.koin.androidx.viewmodel.resolveViewModel(
    vmClass = vmClass,
    viewModelStore = store,
    extras = extras,
    scope = scope,
    parameters = parameters,
)

/** The same as [resolveViewModel], under the name some screens use. */
fun <T : ViewModel> createViewModel(
    vmClass: KClass<T>,
    store: ViewModelStore,
    extras: CreationExtras,
    scope: Scope,
    parameters: ParametersDefinition?,
): T = resolveViewModel(vmClass, store, extras, scope, parameters)

/** The Koin scope of a fragment or activity: its own scope when it has one, else the root scope. */
fun ComponentCallbacks.fragmentScope(): Scope = getKoinScope()

@JvmName("fragmentScopeOf")
fun fragmentScope(component: ComponentCallbacks): Scope = component.getKoinScope()

fun dependencyScope(fragment: Fragment): Scope = fragment.getKoinScope()

fun componentScope(fragment: Fragment): Scope = fragment.getKoinScope()
