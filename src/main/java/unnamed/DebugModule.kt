package unnamed

import com.belrelix.second.phone.feature.debug.ui.DebugViewModel

object DebugModule {
    @JvmField
    val MODULE: Module = module {
        // factoryOf creates a new DebugViewModel on every request.
        factoryOf(::DebugViewModel)
    }
}
