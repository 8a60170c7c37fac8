package unnamed

/**
 * A type-safe key-value map.
 */
abstract class PreferenceMap {
    /**
     * The [Key] used to index `this`. [Key]s can be used to [get] values.
     *
     * @param T the type of value this key refers to
     * @property name the name of the [Key]
     */
    class Key<T>(val name: String) {
        /**
         * Equality uses only the name, so keys of different types with the same name index the
         * same entry.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Key<*>) {
                return name == other.name
            }
            return false
        }

        /**
         * Hashes the name, matching equals.
         */
        override fun hashCode(): Int = name.hashCode()
        override fun toString(): String = name
    }

    class KeyType<T>

    /**
     * Returns `true` if this map contains the specified [key]. Otherwise
     * it returns `false`.
     */
    abstract operator fun <T> contains(key: Key<T>): Boolean

    /**
     * Returns the [T] value of the [key], or `null` if no such value is present.
     */
    abstract operator fun <T> get(key: Key<T>): T?

    /**
     * Returns the entries of this map.
     */
    abstract fun asMap(): Map<Key<*>, Any>

    /**
     * Copies the entries of this map into a new [MutablePreferenceMap].
     */
    fun snapshot(): MutablePreferenceMap =
        MutablePreferenceMap(asMap().toMutableMap(), true)
}
