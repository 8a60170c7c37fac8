/*
 * Builds a main-looper dispatcher around an asynchronous Handler. A Handler obtained through
 * reflection backs a non-immediate HandlerDispatcher.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/**
 * Any failure while building the handler or the dispatcher leaves mainDispatcher null instead of
 * throwing.
 */
private val mainDispatcher: BaseHandlerDispatcher? = runCatching {
    HandlerDispatcher(
        createAsyncHandler(Looper.getMainLooper()),
        immediate = false
    )
}.getOrNull()

// Handler.createAsync is looked up reflectively
fun createAsyncHandler(looper: Looper): Handler {
    val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        .invoke(null, looper)
    return handler as Handler
}
