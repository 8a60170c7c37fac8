/*
 * Anything that can report a string key through key().
 */
package unnamed

interface Keyed {
    fun key(): String
}
