/*
 * Wraps the context's measurement system service as a manager for the parent implementation; a
 * null service throws.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("NewApi", "ClassVerificationFailure")
class SystemServiceWrapper(
    context: Context,
) : MeasurementManagerImpl(
    MeasurementHelper.asMeasurementManager(
        (context.getSystemService(MeasurementServiceHelper.serviceClass())!!)
    )
)
