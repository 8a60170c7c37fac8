@file:JvmName("Settings")

package unnamed

/**
 * Java callers see this as a static field on Settings.
 */
@JvmField
val config: ConfigModule = run {
    val declaration = ConfigDeclaration()
    val module = ConfigModule(0)
    // Applies the declarations to the freshly created module
    declaration.invoke(module)
    module
}
