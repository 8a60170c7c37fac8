/*
 * Builds one Koin module at first access, filled by CallRecorderModuleRegistrar.
 */
package unnamed

import org.koin.core.module.Module

object ConfigHolder4 {
    val defaultConfig: Module = Module().also { CallRecorderModuleRegistrar().invoke(it) }
}
