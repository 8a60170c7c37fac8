/*
 * Wraps a single call: invoking it asks the data source for call record access with the argument
 * 0L.
 */
package unnamed

internal class CallRecordAccessContinuation(
    private val dataSource: CallRecorderRemoteDataSourceImpl
) {
    suspend operator fun invoke(): Result<Any?> {
        return dataSource.getCallRecordAccess(0L)
    }
}
