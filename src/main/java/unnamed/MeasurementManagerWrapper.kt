/*
 * Builds the base class around the platform MeasurementManager for a context; the API-level lint
 * checks are suppressed here.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("NewApi", "ClassVerificationFailure")
class MeasurementManagerWrapper(context: Context) : MeasurementManagerImpl(MeasurementManager.get(context))
