/*
 * A bound no-argument function reference. Calling it launches a coroutine in the receiving
 * HomeTabViewModel's viewModelScope that runs TutorialSkipContinuation, and it returns without
 * waiting for that work.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

class LaunchInScopeFunction(arity: Int, boundReceiver: Any, boundReceiverType: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, boundReceiverType, name, signature, flags), () -> Any? {

    /**
     * The bound receiver must be a HomeTabViewModel, or the cast throws.
     */
    override fun invoke() {
        (receiver as HomeTabViewModel).viewModelScope.launch { TutorialSkipContinuation(receiver as HomeTabViewModel)() }
    }
}
