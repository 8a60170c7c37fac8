/*
 * Models a check's outcome: not yet run, finished with a result and the deviceWithoutPlayMarket
 * flag, or failed with the caught exception.
 */
package unnamed

sealed interface CheckResult {

    data object NotChecked : CheckResult

    data class Checked(
        val result: Boolean,
        val deviceWithoutPlayMarket: Boolean,
    ) : CheckResult

    data class Error(
        val exception: Exception,
    ) : CheckResult
}
