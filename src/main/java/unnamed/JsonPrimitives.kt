package unnamed

object JsonPrimitives : StaticHelper {
    /**
     * Puts a nullable [Boolean] value into the [JsonObjectBuilder] under the specified [key].
     *
     * @param key The key under which the boolean value is stored in the [JsonObjectBuilder]
     * @param value The boolean value to be stored (can be null)
     */
    @JvmStatic
    fun JsonObjectBuilder.putBoolean(key: String, value: Boolean?) {
        // Null is forwarded to the factory rather than skipped, so put is always called for the
        // key.
        content.put(key, JsonPrimitiveFactory.fromBoolean(value))
    }

    /**
     * Puts a nullable String value into the [JsonObjectBuilder] under the specified [key].
     *
     * @param key The key under which the string value is stored in the [JsonObjectBuilder]
     * @param value The string value to be stored (can be null)
     */
    @JvmStatic
    fun JsonObjectBuilder.putString(
        key: String,
        value: String?,
    ) {
        // As in putBoolean, a null value still puts the key.
        content.put(key, JsonPrimitiveFactory.fromString(value))
    }
}
