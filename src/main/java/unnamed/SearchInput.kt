/*
 * Models a search field's content as nothing, a chosen contact shown by name, or raw typed text,
 * each exposing its display text.
 */
package unnamed

sealed class SearchInput {
    abstract fun getText(): String

    data object Empty : SearchInput() {
        override fun getText() = ""
    }

    data class Contact(val contactId: Long, val number: String, val name: String) : SearchInput() {
        override fun getText() = name
    }

    data class RawInput(val numberFraction: String) : SearchInput() {
        override fun getText() = numberFraction
    }
}
