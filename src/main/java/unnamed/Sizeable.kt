/*
 * Two enabled-flagged items whose size is just their value. TextItem adds a label and ValueItem
 * adds a Payload.
 */
package unnamed

sealed interface Sizeable {
    val size: Int

    class TextItem(
        val value: Int,
        val label: String,
        val enabled: Boolean,
    ) : Sizeable {
        override val size: Int = value
    }

    class ValueItem(
        val value: Int,
        val payload: Payload,
        val enabled: Boolean,
    ) : Sizeable {
        override val size: Int = value
    }
}
