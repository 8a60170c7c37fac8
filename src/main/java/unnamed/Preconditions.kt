/*
 * Registers extra bound-type adapters for a provider, and offers argument checks that pass
 * failures to error helpers.
 */
package unnamed

object Preconditions {
    @JvmStatic
    fun registerAdapters(
        cls: ProviderRegistry,
        registry: Array<out BoundType>
    ) {
        val provider = cls.provider
        val feature = provider.registry

        // The merged list keeps the existing adapters first, then the new ones, and replaces the
        // feature's list.
        val combined = ArrayList<BoundType>(feature.adapters.size + registry.size)
        combined.addAll(feature.adapters)
        CollectionExtensions.addAll(combined, registry)
        feature.adapters = combined

        registry.forEach {
            val prefixInfo = feature.prefixInfo
            val valueInfo = feature.valueInfo
            val builder = StringBuilder()
            it.appendFormatted(builder, ':')
            // Each key starts with the type's text formatted with ':', and appendKeyParts then
            // adds the prefix value, or a fallback when no prefix is set, and valueInfo; each key
            // maps to the same provider.
            val key = builder.appendKeyParts(prefixInfo?.value ?: "", ':', valueInfo)
            cls.container.handlers.put(key, provider)
        }
    }

    @JvmStatic
    fun checkState(condition: Boolean, message: String) {
        if (!condition) {
            ArgumentErrors.raise(message)
        }
    }

    @JvmStatic
    fun checkNotNull(value: Any?) {
        checkNotNull(value, "Argument must not be null")
    }

    @JvmStatic
    fun checkNotNull(value: Any?, message: String) {
        // Only a null value reaches the handler with the message.
        if (value != null) {
            return
        }
        ExceptionHandler.handleException(message)
    }
}
