package unnamed

object ModuleDefaults {
    @JvmField
    val defaultConfig: ModuleConfig = ModuleConfig(0).also { ModuleConfigSetup().invoke(it) }
}
