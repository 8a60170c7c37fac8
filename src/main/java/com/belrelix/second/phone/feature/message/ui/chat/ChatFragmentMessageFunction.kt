/*
 * Callable bound to a ChatViewModel. It casts its argument to a message item, asks the view model
 * to reload that message's image, and returns Unit.
 */
package com.belrelix.second.phone.feature.message.ui.chat

import kotlin.jvm.internal.FunctionReferenceImpl


class ChatFragmentMessageFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val message = p1 as ChatItem.MessageItem
        (receiver as ChatViewModel).onReloadImage(message)
        return Unit
    }
}
