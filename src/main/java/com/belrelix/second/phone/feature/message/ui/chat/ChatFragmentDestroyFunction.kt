/*
 * No-argument callable bound to a ChatFragment. It passes that fragment to
 * EmptyDismissListener.configureWindow and returns Unit.
 */
package com.belrelix.second.phone.feature.message.ui.chat

import unnamed.EmptyDismissListener
import kotlin.jvm.internal.AdaptedFunctionReference

class ChatFragmentDestroyFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        EmptyDismissListener.configureWindow(receiver as ChatFragment)
        return Unit
    }
}
