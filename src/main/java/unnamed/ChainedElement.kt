/*
 * Chains class-keyed values immutably: each element holds one key and value plus the rest, lookups
 * walk inward until a key matches, and updates build new chains.
 */
package unnamed

import kotlin.reflect.KClass

class ChainedElement<K : Any>(
    val key: KClass<K>,
    val value: K,
    val next: CoroutineElement
) : CoroutineElement(13) {
    override fun <T : Any> get(otherKey: KClass<T>): T? {
        if (otherKey == key) {
            return otherKey.java.cast(value)
        }
        else {
            return next.get(otherKey)
        }
    }

    /**
     * A matching key is replaced in place, or dropped on null. Otherwise the key is cut from the
     * tail first, then the new value goes in front: plus(A, a2) on B over A yields A=a2 over B
     * over the empty tail.
     */
    override fun <T : Any> plus(otherKey: KClass<T>, newValue: T?): CoroutineElement {
        val currentKey = this.key
        if (otherKey == key) {
            return if (newValue != null) {
                ChainedElement(otherKey, newValue, next)
            } else {
                next
            }
        }
        else {
            val updatedNext = next.plus(otherKey, null)
            return if (updatedNext !== next) {
                var result: CoroutineElement = ChainedElement(currentKey, value, updatedNext)
                if (newValue != null) {
                    result = ChainedElement(otherKey, newValue, result)
                }
                result
            } else {
                var result: CoroutineElement = this
                if (newValue != null) {
                    result = ChainedElement(otherKey, newValue, result)
                }
                result
            }
        }
    }

    /**
     * Prints innermost elements first, so older entries lead.
     */
    override fun toString(): String =
        generateSequence<ChainedElement<*>>(this) { it.next as? ChainedElement<*> }
            .toList()
            .reversed()
            .joinToString(prefix = "{", postfix = "}") { "${it.key}=${it.value}" }
}
