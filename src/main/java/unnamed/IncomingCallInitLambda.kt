/*
 * Fills the incoming-call view model's state with the caller's details. The number is formatted
 * from featureName, and the contact lookup decides what is shown. With no contact, only the number
 * appears. With a contact, the name and number appear together with the contact's photo, or a
 * default user icon when the photo path is null.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.ImageUi

class IncomingCallInitLambda(
    private val viewModel: IncomingCallViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val phoneNumber =
            viewModel.phoneParser.formatNumber(viewModel.featureName, true)
        val contact =
            viewModel.logger(viewModel.featureName).asNullableValue()
        viewModel.state.value = if (contact == null) {
            CallFullContactUi(
                number = ChatTextUtils.textFrom(phoneNumber)
            )
        } else {
            CallFullContactUi(
                name = ChatTextUtils.textFrom(contact.displayName()),
                number = ChatTextUtils.textFrom(phoneNumber),
                photo = contact.photoPath
                    ?.let(ImageUi::ImagePath)
                    ?: UiResources.userCircleIcon
            )
        }
    }
}
