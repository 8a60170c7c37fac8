/*
 * Callable bound to a ChatViewModel that opens the image preview for a message. When the message's
 * attachment holds an image path with a URL, it stores ImagePreviewArgs under "ARG_PREVIEW_IMAGE"
 * and asks the view model to navigate to the preview destination. In every other case it does
 * nothing and returns Unit.
 */
package com.belrelix.second.phone.feature.message.ui.chat

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.feature.message.ui.preview.ImagePreviewArgs
import unnamed.NavEvent
import androidx.core.os.bundleOf as createBundle
import kotlin.jvm.internal.FunctionReferenceImpl

class ChatFragmentImageFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val message = p1 as ChatItem.MessageItem
        val viewModel = receiver as ChatViewModel
        // A missing attachment, or an image of any other ImageUi type, gives null here and skips
        // navigation.
        val path = message.attachment?.imageUi as? ImageUi.ImagePath
        if (path != null) {
            val url = path.url
            // A path with a null URL also skips navigation.
            if (url != null) {
                val args = createBundle("ARG_PREVIEW_IMAGE" to ImagePreviewArgs(url, true))
                viewModel.navigate(
                    NavEvent.NavigateTo(R.id.action_global_to_imagePreviewFragment, args, null, false)
                )
            }
        }
        return Unit
    }
}
