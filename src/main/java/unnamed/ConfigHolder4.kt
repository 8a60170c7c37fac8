package unnamed

object ConfigHolder4 {
    /**
     * Built once on first access; the registrar fills registry 0 before anyone can read it.
     */
    val defaultConfig: ModuleConfig = ModuleConfig().also { CallRecorderModuleRegistrar().invoke(it) }
}
