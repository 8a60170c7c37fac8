/*
 * Shows the details popup for one message, given the anchor view and the message id. It wraps the
 * fragment's context in the PopupMenu style, inflates menu_message_details into an
 * AnchoredPopupMenu, and forces icons to show. Item clicks go to a MessageMenuClickListener that
 * holds the fragment and the message id.
 */
package com.belrelix.second.phone.feature.message.ui.chat

import android.view.ContextThemeWrapper
import android.view.View
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.view.menu.MenuPopupHelper
import com.belrelix.second.phone.R
import unnamed.AnchoredPopupMenu
import unnamed.MessageMenuClickListener
import kotlin.jvm.internal.FunctionReferenceImpl

class ChatFragmentMenuFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val anchor = p1 as View
        // Any Number is accepted, so an Int 5 becomes 5L.
        val messageId = (p2 as Number).toLong()
        val fragment = receiver as ChatFragment
        // The themed wrapper makes both the inflated items and the popup use R.style.PopupMenu.
        val themedContext = ContextThemeWrapper(fragment.requireContext(), R.style.PopupMenu)
        val popupMenu = AnchoredPopupMenu(themedContext, anchor)
        SupportMenuInflater(themedContext).inflate(R.menu.menu_message_details, popupMenu.menu)
        val helper: MenuPopupHelper = popupMenu.popupHelper
        helper.setForceShowIcon(true)
        // The click listener is set before show, so the first selection is already handled.
        popupMenu.menuItemClickListener = MessageMenuClickListener(fragment, messageId)
        // Throws when the popup has no anchor view
        helper.show()
        return Unit
    }
}
