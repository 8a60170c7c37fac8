/*
 * Binds chat messages into one of four data-binding layouts, chosen by sender side and by whether
 * the message has a local or remote image. setMessages marks which messages need a full date
 * before the base adapter stores the list. onCreateViewHolder inflates the layout whose id doubles
 * as the view type and hands the holder the image callbacks. onBindViewHolder wires the resend
 * button on the user's own messages. For image layouts, the holder loads the local image with
 * Picasso when a uri exists; otherwise it asks LoadMmsIntentService to load it by message uuid.
 */
package com.belrelix.second.phone.secondphone.messages.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.databinding.ItemMyMessageBinding
import com.belrelix.second.phone.secondphone.databinding.ItemMyMessageMmsBinding
import com.belrelix.second.phone.secondphone.databinding.ItemRecipientMessageMmsBinding
import com.belrelix.second.phone.secondphone.messages.BaseMessageAdapter
import com.belrelix.second.phone.secondphone.messages.Message
import com.belrelix.second.phone.secondphone.messages.mms.LoadMmsIntentService
import com.belrelix.second.phone.secondphone.messages.mms.MmsPreviewActivity
import com.belrelix.second.phone.secondphone.util.logt
import com.squareup.picasso.Picasso

class ChatAdapter(
        private val chatViewModel: ChatViewModel,
        private val context: Context
) : BaseMessageAdapter<ChatAdapter.ChatHolder>() {

    /**
     * This value is copied into each holder when the holder is created, so setting it later does
     * not reach holders that already exist.
     */
    var imageOnLongClickListener: ((anchor: View, imageUri: String, messageUuid: String) -> Unit)? = null

    /**
     * Read only when an image is clicked, because the lambda below goes through this adapter, so
     * the name current at click time is used.
     */
    var contactName: String = ""

    private val imageOnClickListener = { imageUri: String, messageUuid: String? ->
        context.startActivity(MmsPreviewActivity.getIntent(context, imageUri, contactName, messageUuid))
    }

    /**
     * The layout resource id itself serves as the view type, so onCreateViewHolder can inflate it
     * directly. For example, an own message with only a remoteImageUri maps to
     * item_my_message_mms.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val hasImageUri = item.imageUri.isNullOrEmpty().not()
        val hasRemoteImageUri = item.remoteImageUri.isNullOrEmpty().not()
        val hasMmsImage = hasImageUri || hasRemoteImageUri
        // Any value other than true selects the recipient layouts.
        return when (item.isMyMessage) {
            true -> if (hasMmsImage) R.layout.item_my_message_mms else R.layout.item_my_message
            else -> if (hasMmsImage) R.layout.item_recipient_message_mms else R.layout.item_recipient_message
        }
    }

    override fun onBindViewHolder(holder: ChatHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding: ViewDataBinding = holder.binding
        val item = getItem(position)
        // as? yields null for items that are not ChatMessage, and resendMessage then receives that
        // null.
        val chatMessage = item as? ChatMessage
        // Only the two own-message layouts have a refresh button, so recipient bindings get no
        // resend handler.
        if (binding is ItemMyMessageBinding || binding is ItemMyMessageMmsBinding) {
            val refreshImageView: ImageView =
                    if (binding is ItemMyMessageBinding) binding.refresh
                    else (binding as ItemMyMessageMmsBinding).refresh
            refreshImageView.setOnClickListener {
                chatViewModel.resendMessage(chatMessage)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), viewType, parent, false)
        return ChatHolder(
                chatBinding = binding,
                context = context,
                imageOnClickListener = imageOnClickListener,
                imageOnLongClickListener = imageOnLongClickListener,
                viewType = viewType
        )
    }

    override fun setMessages(list: List<Message>) {
        // Each message is compared with the one after it, and the last one always gets the full
        // date. For a list of three, index 0 is compared with 1, index 1 with 2, and index 2 is
        // forced to true. The cast throws if an item is not a ChatMessage.
        for (i in 0 until list.size) {
            val currentChatMessage = list[i] as ChatMessage

            if (i == list.size - 1) { // last item
                currentChatMessage.setNeedFullDate(true)
            } else {
                currentChatMessage.setNeedFullDate(list[i + 1])
            }
        }
        super.setMessages(list)
    }

    class ChatHolder(
            chatBinding: ViewDataBinding,
            private val context: Context,
            private val imageOnClickListener: (imageUri: String, messageUuid: String?) -> Unit,
            private val imageOnLongClickListener: ((anchor: View, imageUri: String, messageUuid: String) -> Unit)?,
            private val viewType: Int
    ) : BaseMessageAdapter.Holder(chatBinding) {

        override fun bind(obj: Message) {
            super.bind(obj)
            // Non-image layouts, and messages that are not ChatMessage, get only the base binding.
            if (obj is ChatMessage && (viewType == R.layout.item_my_message_mms || viewType == R.layout.item_recipient_message_mms)) {
                val backgroundResource: Int = if (viewType == R.layout.item_my_message_mms) {
                    R.drawable.bg_my_message
                } else {
                    R.drawable.bg_recipient_message
                }
                val mmsImageView: ImageView? = (binding as? ItemMyMessageMmsBinding)?.mmsImage
                        ?: (binding as? ItemRecipientMessageMmsBinding)?.mmsImage
                // The bubble background is shown first and is reused below as the Picasso
                // placeholder, so a recycled view never shows the previous message's picture.
                mmsImageView?.setImageResource(backgroundResource)

                obj as ChatMessage
                // A pending Picasso load and old listeners would otherwise carry over from the
                // message this recycled view showed before.
                if (obj.imageUri == null) {
                    // no local image yet: fetch it in the background
                    mmsImageView?.let { Picasso.get().cancelRequest(it) }
                    mmsImageView?.setOnClickListener(null)
                    mmsImageView?.setOnLongClickListener(null)
                    LoadMmsIntentService.loadImage(context, obj.uuid)
                } else {
                    logt("image url != null, turn picasso: ${obj.imageUri}")

                    val picasso = Picasso.get()
                            .load(obj.imageUri)
                            .resize(400, 0)
                            .centerInside()
                    picasso.placeholder(backgroundResource)
                    picasso.into(mmsImageView)

                    // imageUri is read again when the click happens, and nothing is opened if it
                    // has become null by then.
                    mmsImageView?.setOnClickListener {
                        (obj as ChatMessage).imageUri?.let { imageUri ->
                            imageOnClickListener.invoke(imageUri, (obj as ChatMessage).uuid)
                        }
                    }
                    mmsImageView?.setOnLongClickListener { view ->
                        (obj as ChatMessage).imageUri?.let { imageUri ->
                            imageOnLongClickListener?.invoke(view, imageUri, (obj as ChatMessage).uuid)
                        }
                        // Returning true consumes the long press, so no ordinary click follows it.
                        true
                    }
                }
            }
        }
    }
}
