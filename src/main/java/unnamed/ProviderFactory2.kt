package unnamed

/**
 * Creates type attributes from annotations.
 */
fun interface ProviderFactory2 {
    /**
     * A fun interface, so a lambda can be passed as a factory.
     */
    fun create(key: Annotations): TypeAttributes
}
