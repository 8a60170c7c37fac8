/*
 * Bound function reference that handles a conversation click by running ClickItemCoroutine for the
 * item on its receiver view model's scope.
 */
package com.belrelix.second.phone.secondphone.view.fragment.message

import unnamed.ClickItemCoroutine
import unnamed.ConversationListItem
import unnamed.MessageTabViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

class ConversationsStateHandler(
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
        // Because the work runs in viewModelScope, invoke returns before it finishes, and clearing
        // the view model cancels it.
        viewModel.viewModelScope.launch { ClickItemCoroutine(item, viewModel)() }
    }
}
