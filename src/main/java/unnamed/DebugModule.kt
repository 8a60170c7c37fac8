/*
 * Koin module that registers DebugViewModel as a factory, so each injection builds a new instance
 * with its constructor arguments resolved by Koin.
 */
package unnamed

import com.belrelix.second.phone.feature.debug.ui.DebugViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

object DebugModule {
    @JvmField
    val MODULE: Module = module {
        factoryOf(::DebugViewModel)
    }
}
