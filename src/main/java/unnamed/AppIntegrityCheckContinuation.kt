/*
 * Callable wrapper that runs the owner's app integrity check with both arguments null and returns
 * its result unchanged.
 */
package unnamed

class AppIntegrityCheckContinuation(
    private val owner: AppIntegrityRemoteDatasourceImpl
) {

    suspend operator fun invoke(): Result<Unit?> {
        return owner.checkAppIntegrity(null, null)
    }
}
