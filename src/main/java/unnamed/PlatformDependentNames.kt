package unnamed

object PlatformDependentNames {
    /**
     * Fully qualified annotation name, built once and shared by all callers.
     */
    val platformDependentName = FqName("kotlin.internal.PlatformDependent")
}
