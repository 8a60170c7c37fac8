/*
 * Implements LiveDataScope by switching to the main thread before clearing the target's source and
 * setting its value.
 */
package unnamed

import android.annotation.SuppressLint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class LiveDataScopeImpl<T>(
    val target: CoroutineLiveData<T>,
    context: CoroutineContext
) : LiveDataScope<T> {
    /**
     * Main.immediate replaces any dispatcher in context, so setValue always runs on the main
     * thread. When the caller is already there, it runs without a redispatch.
     */
    val coroutineContext: CoroutineContext = context + Dispatchers.Main.immediate
    @SuppressLint("NullSafeMutableLiveData")
    override suspend fun emit(value: T) {
        return withContext(coroutineContext) {
            target.clearSource()
            target.setValue(value)
        }
    }
}
