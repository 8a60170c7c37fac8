/*
 * Flow catch handler: on any error it logs a local read failure for PreferenceManager and emits
 * nothing.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

val GetImpressionsErrorHandler: suspend FlowCollector<Map<String, Int>>.(Throwable) -> Unit = {
    PreferenceManager.logger.logFailure("PreferenceManager", AppError.LocalReadError)
}
