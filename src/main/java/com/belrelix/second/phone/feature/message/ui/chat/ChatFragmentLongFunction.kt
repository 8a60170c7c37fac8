/*
 * Callable bound to a ChatViewModel. It turns its numeric argument into a Long for onAiNotesClick,
 * so an Int 7 arrives as 7L, then returns Unit.
 */
package com.belrelix.second.phone.feature.message.ui.chat

import kotlin.jvm.internal.FunctionReferenceImpl


class ChatFragmentLongFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val value = (p1 as Number).toLong()
        (receiver as ChatViewModel).onAiNotesClick(value)
        return Unit
    }
}
