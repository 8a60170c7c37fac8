/*
 * Binds a NewMessageFragment's views to its view model. Each launch collects one view model flow
 * on the receiver scope and pushes the values into the contacts adapter or the view bindings. The
 * collectors run side by side and end only when that scope is cancelled, so the scope passed in
 * decides how long the views keep updating.
 */
package unnamed

import androidx.core.view.isVisible
import com.belrelix.second.phone.feature.message.ui.newmessage.NewMessageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun CoroutineScope.setupData(fragment: NewMessageFragment) = with(fragment) {
        launch {
            viewModel.messages.collect {
                contactsAdapter.submitList(it)
            }
        }
        launch {
            viewModel.contactInputText.collect {
                // Once the new text is set, the cursor goes to its end so typing continues after
                // it.
                binding.vRecipient.binding.input.apply {
                    setModelText(it)
                    setSelection(length())
                }
            }
        }
        launch {
            viewModel.validation.collect {
                // Each validation emission replaces the input's rules with a single rule built
                // from its message.
                binding.vMessageInput.setValidators(ValidationRule(it.message))
            }
        }
        launch {
            viewModel.inputVisibility.collect {
                binding.vRecipient.binding.progressBar.isVisible = it
            }
        }
        launch {
            viewModel.messageText.collect {
                binding.vMessageInput.setMessage(it)
            }
        }
        launch {
            viewModel.inputEnabled.collect {
                binding.vMessageInput.apply {
                    isInputEnabled = it
                    // Re-renders the action button for the current text and icon
                    updateSendButton(binding.messageText.text, binding.sendButton.drawable)
                }
            }
        }
        launch {
            viewModel.permanentLock.collect {
                binding.vMessageInput.setPermanentLock(it)
            }
        }
    }
