/*
 * Makes the chosen paid number active in the call repository, then saves the pending draft. If the
 * number or the draft is missing, it returns early without an error.
 */
package unnamed

import com.belrelix.second.phone.feature.message.ui.newmessage.NewMessageViewModel

private suspend fun NewMessageViewModel.setActiveNumberAndNavigateBack() {
    log("setActiveNumberAndNavigateBack: start")
    val selectedPaidNumber = numberState.fetch(false) ?: return
    log("setActiveNumberAndNavigateBack: selected active paid number=${selectedPaidNumber.number}")
    callRepository.setActive(selectedPaidNumber.id)
    val draft = draft ?: return
    saveDraft(draft, false)
}
