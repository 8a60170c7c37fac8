/*
 * Bound function reference that starts the delete flow for a long-clicked conversation on its
 * receiver view model.
 */
package com.belrelix.second.phone.secondphone.view.fragment.message

import com.belrelix.second.phone.core.ui.model.DeleteConversationAlertMessageUi
import unnamed.ConversationListItem
import unnamed.MessageTabViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class DeleteAlertHandler(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, target, owner, name, signature, flags),
    Function1<ConversationListItem, Any?> {
    override fun invoke(item: ConversationListItem) {
        val viewModel = receiver as MessageTabViewModel
        // The item is stored on the view model before the alert is sent, because
        // deleteConversation, which runs on confirmation, takes no argument.
        viewModel.banner = item
        viewModel.sendUiEvent(DeleteConversationAlertMessageUi)
    }
}
