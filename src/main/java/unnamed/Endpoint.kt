/*
 * Endpoint forms whose text joins two strings, with a colon or directly.
 */
package unnamed

sealed class Endpoint {

    abstract fun describe(): String

    /**
     * Kept final, so the data subclasses generate no toString of their own;
     * ColonSeparatedPair("a", "b") prints as "a:b".
     */
    final override fun toString(): String = describe()

    data class ColonSeparatedPair(val first: String, val second: String) : Endpoint() {
        override fun describe(): String = "$first:$second"
    }

    data class ConcatenatedPair(val first: String, val second: String) : Endpoint() {
        override fun describe(): String = "$first$second"
    }
}
