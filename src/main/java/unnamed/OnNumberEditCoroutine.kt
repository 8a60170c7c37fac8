/*
 * Rewrites one number row with its new text and action, then emits the updated list. When the last
 * row gets non-blank text, it also appends an empty row.
 */
package unnamed

import kotlinx.coroutines.flow.first

internal suspend fun AddEditContactViewModel.onNumberEditCoroutine(text: String, entry: NumberEdit) {
    val prev = entries.first() ?: emptyList()
    val actualEntries = prev.toMutableList()
    // an empty row offers adding, a filled row offers removing
    val action = if (text.isEmpty()) {
        NumberEdit.Action.ADD
    } else {
        NumberEdit.Action.REMOVE
    }
    replaceEntry(actualEntries, entry.copy(text = text, action = action))
    if (text.isNotBlank()) {
        // Example: with rows 0..2, typing into row 2 adds row 3, but typing into row 1 adds
        // nothing.
        if (prev.last().index == entry.index) {
            actualEntries.add(NumberEdit(index = entry.index + 1, action = NumberEdit.Action.ADD))
        }
    }

    entriesFlow.emit(actualEntries)
}
