/*
 * Builds one Koin module at class load, configured by ModuleConfigSetup.
 */
package unnamed

import org.koin.core.module.Module

object ModuleDefaults {
    @JvmField
    val defaultConfig: Module = Module().also { ModuleConfigSetup().invoke(it) }
}
