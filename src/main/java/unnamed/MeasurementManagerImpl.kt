/*
 * Turns the platform MeasurementManager's callback calls into suspend functions. P0, Q0 and x0
 * each suspend in suspendCancellableCoroutine. They pass the platform an sf1 instance and a t71
 * built from the continuation. P0 registers a source URI with an optional input event, Q0
 * registers a trigger URI, and x0 returns the measurement API status as an Int.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suppressing NewApi turns off lint's API-level checks here, so callers must make sure the running
 * Android version has MeasurementManager.
 */
@SuppressLint("NewApi", "ClassVerificationFailure")
open class MeasurementManagerImpl(val measurementManager: MeasurementManager) : g0(9) {

    open suspend fun deleteRecords(request: rw1) {
        suspendCancellableCoroutine<Any?> {
            throw NullPointerException()
        }
    }

    override suspend fun P0(uri: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any?> { continuation ->
            measurementManager.registerSource(uri, inputEvent, sf1(), t71(continuation))
        }
    }

    override suspend fun Q0(trigger: Uri) {
        suspendCancellableCoroutine<Any?> { continuation ->
            measurementManager.registerTrigger(trigger, sf1(), t71(continuation))
        }
    }

    open suspend fun registerAppTriggers(request: dl8) {
        suspendCancellableCoroutine<Any?> {
            throw NullPointerException()
        }
    }

    open suspend fun registerWebTriggers(request: el8) {
        suspendCancellableCoroutine<Any?> {
            throw NullPointerException()
        }
    }

    override suspend fun x0(): Int =
        suspendCancellableCoroutine { continuation ->
            measurementManager.getMeasurementApiStatus(sf1(), t71(continuation))
        }

    override suspend fun O0(request: x47) {
        coroutineScope {
            throw NullPointerException()
        }
    }
}
