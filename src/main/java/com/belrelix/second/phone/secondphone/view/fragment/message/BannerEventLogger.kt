/*
 * Bound function reference that logs an ad revenue amount for the inline messages banner through
 * its receiver's event logger.
 */
package com.belrelix.second.phone.secondphone.view.fragment.message

import unnamed.MessageTabViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class BannerEventLogger(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, target, owner, name, signature, flags),
    Function1<Number, Any?> {
    /**
     * The receiver must be a MessageTabViewModel, or the cast throws; any Number is widened to
     * Double.
     */
    override fun invoke(amount: Number) {
        (receiver as MessageTabViewModel).eventLogger.logValue(amount.toDouble(), "banner_inline_messages")
    }
}
