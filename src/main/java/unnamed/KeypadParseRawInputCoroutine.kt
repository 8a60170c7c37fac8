/*
 * Holds state across suspensions of KeypadInputInteractorImpl.parseRawInput. invokeSuspend stores
 * the resumed result, marks the label and calls parseRawInput again with this object as its
 * continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

class KeypadParseRawInputCoroutine(
    val interactor: KeypadInputInteractorImpl,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var input: String? = null
    var inputFlag: Boolean = false
    var result: Any? = null
    var label: Int = 0

    @Nullable
    override fun invokeSuspend(@NotNull h: Any): Any? {
        result = h
        // Setting the sign bit marks the label so that parseRawInput can tell a resumption from a
        // fresh call.
        this.label = label or Int.MIN_VALUE
        return interactor.parseRawInput(null, false, this)
    }

}
