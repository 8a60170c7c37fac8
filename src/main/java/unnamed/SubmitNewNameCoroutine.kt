/*
 * Sets the loading flag, renames the record through the repository, then passes the result to
 * runWithLoading.
 */
package unnamed

import com.belrelix.second.phone.feature.callrecorder.ui.EditNameAction

internal suspend fun CallRecordTranscriptionViewModel.onSubmitNewName(action: EditNameAction) {
    isLoading.value = true

    val result = repository.updateName(
        action.recordId,
        action.name
    )

    runWithLoading(result, null)
}
