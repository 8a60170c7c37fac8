/*
 * Contract for a suspending loader whose result is cleared by reset.
 */
package unnamed

interface ContactLoader {
    suspend fun load(): Any?
    fun reset()
}
