/*
 * Callable bound to a ChatViewModel. It casts its single argument to an outgoing message, asks the
 * view model to resend it, and returns Unit.
 */
package com.belrelix.second.phone.feature.message.ui.chat

import kotlin.jvm.internal.FunctionReferenceImpl


class ChatFragmentActionFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any other argument type throws ClassCastException.
        val message = p1 as ChatItem.MessageItem.OutgoingMessage
        (receiver as ChatViewModel).onResendMessage(message)
        return Unit
    }
}
