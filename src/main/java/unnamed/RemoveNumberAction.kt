/*
 * Removes every entry equal to the given number and emits the remaining list. When exactly one
 * entry is left, it is first marked ADD and replaced in the view model.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class RemoveNumberAction(
    private val viewModel: AddEditContactViewModel,
    private val number: NumberEdit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = this.viewModel
        val raw = vm.entries.first() ?: emptyList()
        val working = raw.toMutableList()
        working.removeIf { it == number }

        if (working.size == 1) {
            val updated = working.first().copy(action = NumberEdit.Action.ADD)
            vm.replaceEntry(working, updated)
        }

        vm.entriesFlow.emit(working)
    }
}
