package unnamed

import kotlinx.serialization.json.Json

/**
 * The user data sync's in-app offers (SyncUserDataTask.syncInApps): the server's list replaces the
 * stored one; a failed request leaves the stored offers as they were.
 */
class InAppsSync(
    private val api: PhoneApi,
    private val codec: Json,
    private val records: RecordSource,
) : SuspendAction2 {
    override suspend fun execute(): Result<Unit> =
        api.getInApps().toResult(codec).map { offers ->
            // The table numbers the rows itself (id 0)
            records.insertRecords(offers.map { InApp(0L, it.code, it.type, it.trialDays, it.product, it.tariffGroup) })
        }
}
