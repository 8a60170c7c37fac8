package unnamed

object ModuleDefaults {
    @JvmField
    val defaultConfig: ModuleConfig = ModuleConfig().also { ModuleConfigSetup().invoke(it) }
}
