/*
 * Callable bound to a ChatViewModel. It casts its argument to a String, passes it to onUrlClick,
 * and returns Unit.
 */
package com.belrelix.second.phone.feature.message.ui.chat

import kotlin.jvm.internal.FunctionReferenceImpl


class ChatFragmentTextFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val text = p1 as String
        (receiver as ChatViewModel).onUrlClick(text)
        return Unit
    }
}
