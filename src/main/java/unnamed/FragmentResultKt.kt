package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext

/**
 * Every registered handler sees the exception, and the thread's uncaught exception handler always
 * receives the original afterwards.
 */
fun handleCoroutineException(
    context: CoroutineContext,
    exception: Throwable,
) {
    var e1: Throwable
    var throwable: Throwable
    // A failing handler is reported straight away and does not stop the remaining handlers from
    // running.
    for (handler in CoroutineErrorHandlerRegistry.handlers) {
        try {
            handler.handleException(context, exception)
        } catch (inner: Throwable) {
            // If a handler rethrows the same exception, it is reported as is, so it is never
            // wrapped inside itself.
            e1 =
                if (inner === exception) {
                    exception
                } else {
                    RuntimeException("Exception while trying to handle coroutine exception", inner).also { wrapper ->
                        addSuppressedSafely(wrapper, exception)
                    }
                }
            val currentThread = Thread.currentThread()
            val uncaughtExceptionHandler = currentThread.uncaughtExceptionHandler
            throwable = e1
            uncaughtExceptionHandler.uncaughtException(currentThread, throwable)
        }
    }
    // The coroutine context is attached as a suppressed exception for diagnostics; a failure to
    // attach must not block delivery below.
    try {
        addSuppressedSafely(exception, DiagnosticCoroutineContextException(context))
    } catch (ignored: Throwable) {
    }
    val currentThread2 = Thread.currentThread()
    val uncaughtExceptionHandler2 = currentThread2.uncaughtExceptionHandler
    throwable = exception
    uncaughtExceptionHandler2.uncaughtException(currentThread2, throwable)
}

/**
 * The data is nested under "key_data_bundle" inside a bundle of the same key, next to status
 * "result_ok".
 */
fun Fragment.sendResultWithData(
    key: ScreenKey<*>,
    data: CallQualityReturnData,
) {
    // This uses the activity's fragment manager, unlike the other senders, which use the parent
    // fragment manager.
    requireActivity().supportFragmentManager.e0(
        bundleOf("key_status" to "result_ok").apply {
            putBundle("key_data_bundle", bundleOf("key_data_bundle" to data))
        },
        key.requestKey,
    )
}

fun Fragment.sendResultCancel(key: ScreenKey<*>) {
    parentFragmentManager.e0(
        bundleOf("key_status" to "result_cancel"),
        key.requestKey,
    )
}

fun Fragment.setResultListener(
    key: ScreenKey<*>,
    lifecycleOwner: LifecycleOwner,
    listener: (Any?) -> Unit,
) {
    parentFragmentManager.f0(
        key.requestKey,
        lifecycleOwner,
        DataResultListener(listener),
    )
}

fun Fragment.sendResultOk(key: ScreenKey<*>) {
    parentFragmentManager.e0(
        bundleOf("key_status" to "result_ok"),
        key.requestKey,
    )
}

/**
 * Registered with this fragment as lifecycle owner, so it is tied to this fragment's lifecycle.
 */
fun Fragment.setResultListenerWithCallback(
    key: ScreenKey<*>,
    listener: () -> Unit,
) {
    parentFragmentManager.f0(
        key.requestKey,
        this,
        EmptyResultListener(listener),
    )
}

fun Fragment.sendResultWithObject(
    key: ScreenKey<*>,
    data: Any?,
) {
    parentFragmentManager.e0(
        bundleOf("key_status" to "result_ok").apply {
            putBundle("key_data_bundle", bundleOf("key_data_bundle" to data))
        },
        key.requestKey,
    )
}

/**
 * The same as sendResultWithObject; the non-null type only narrows what callers may pass.
 */
fun Fragment.sendResultWithNonNullObject(
    key: ScreenKey<*>,
    data: Any,
) {
    sendResultWithObject(key, data)
}
