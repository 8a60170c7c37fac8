/*
 * Fragment extensions that pass results between fragments through a FragmentManager, keyed by a
 * ScreenKey's requestKey. Senders put a "key_status" string, "result_ok" or "result_cancel", and
 * data results add a nested bundle. Listeners either unwrap the status or get the whole bundle. A
 * FragmentManager keeps one listener per request key, so a later registration replaces an earlier
 * one.
 */
@file:JvmName("FragmentResultKt")

package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

fun Fragment.sendResultWithData(
    key: ScreenKey<*>,
    data: CallQualityReturnData,
) {
    // Unlike the other senders here, this one goes through the activity's supportFragmentManager.
    // Only a listener registered on that manager receives it.
    requireActivity().supportFragmentManager.setFragmentResult(
        key.requestKey,
        bundleOf("key_status" to "result_ok").apply {
            // The data sits two levels deep. The outer "key_data_bundle" entry is a Bundle whose
            // own "key_data_bundle" entry holds the value, so readers must unwrap both.
            putBundle("key_data_bundle", bundleOf("key_data_bundle" to data))
        },
    )
}

fun Fragment.sendResultCancel(key: ScreenKey<*>) {
    parentFragmentManager.setFragmentResult(
        key.requestKey,
        bundleOf("key_status" to "result_cancel"),
    )
}

fun Fragment.setResultListener(
    key: ScreenKey<*>,
    lifecycleOwner: LifecycleOwner,
    listener: (Any?) -> Unit,
) {
    // Delivery waits until lifecycleOwner is at least started, and a result sent before that is
    // held until then.
    parentFragmentManager.setFragmentResultListener(
        key.requestKey,
        lifecycleOwner,
        DataResultListener(listener),
    )
}

fun Fragment.sendResultOk(key: ScreenKey<*>) {
    parentFragmentManager.setFragmentResult(
        key.requestKey,
        bundleOf("key_status" to "result_ok"),
    )
}

fun Fragment.setResultListenerWithCallback(
    key: ScreenKey<*>,
    listener: () -> Unit,
) {
    parentFragmentManager.setFragmentResultListener(
        key.requestKey,
        this,
        EmptyResultListener(listener),
    )
}

fun Fragment.sendResultWithObject(
    key: ScreenKey<*>,
    data: Any?,
) {
    parentFragmentManager.setFragmentResult(
        key.requestKey,
        bundleOf("key_status" to "result_ok").apply {
            // bundleOf accepts null data but throws IllegalArgumentException for a type a Bundle
            // cannot hold.
            putBundle("key_data_bundle", bundleOf("key_data_bundle" to data))
        },
    )
}

/**
 * The same as sendResultWithObject, under the name the edit-name dialog's save listener calls.
 */
fun Fragment.setResult(
    key: ScreenKey<*>,
    data: Any?,
) {
    sendResultWithObject(key, data)
}

fun Fragment.sendResultWithNonNullObject(
    key: ScreenKey<*>,
    data: Any,
) {
    sendResultWithObject(key, data)
}

/**
 * Hands [listener] the status ("result_ok", "result_cancel", ...) of each result sent under [key],
 * while this fragment is at least started.
 */
fun Fragment.setResultListener(
    key: ScreenKey<*>,
    listener: (String) -> Any?,
) = setResultListenerWithCallback(key, this, listener)

fun Fragment.setResultListenerWithCallback(
    key: ScreenKey<*>,
    lifecycleOwner: LifecycleOwner,
    listener: (String) -> Any?,
) {
    // A result without a "key_status" string is skipped, and the listener's return value is
    // dropped.
    parentFragmentManager.setFragmentResultListener(key.requestKey, lifecycleOwner) { _, bundle ->
        bundle.getString("key_status")?.let(listener)
    }
}

/** Hands [listener] the request key and the whole bundle of each result sent under [key]. */
fun Fragment.setResultListener(
    key: ScreenKey<*>,
    lifecycleOwner: LifecycleOwner,
    listener: (String, android.os.Bundle) -> Unit,
) {
    parentFragmentManager.setFragmentResultListener(key.requestKey, lifecycleOwner) { requestKey, bundle ->
        listener(requestKey, bundle)
    }
}
