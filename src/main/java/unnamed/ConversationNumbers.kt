/*
 * Holds two strings that destructure in order as (first, second).
 */
package unnamed

class ConversationNumbers(
    val first: String,
    val second: String
) {
    operator fun component1(): String = first

    operator fun component2(): String = second
}
