package unnamed

import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel

class ChatInitAction(val owner: ChatViewModel) {
	suspend fun invoke() {
		val args = owner.args
		// Logged before the update, so it appears even if the update throws.
		ChatViewModel.log(
			"init: updateConversationSettings start userNumber=${args.userNumber}, contactNumber=${owner.recipientNumber}"
		)
		owner.repository.updateConversationSettings(args.userNumber, owner.recipientNumber)
	}
}
