package unnamed

import com.belrelix.second.phone.core.database.SPhoneDatabase

internal class CallRecordRepository(database: SPhoneDatabase) : RecordSource {

    private val dao = database.conversationDao()

    override suspend fun insertRecords(list: List<InAppInfo>) {
        // Each InAppInfo is copied field by field into a database record before one dao.run call.
        val dbRecords = list.map { InAppDbRecord(it.type, it.id, it.code, it.trialDays, it.tariffGroup, it.product) }
        dao.run(dbRecords)
    }

    override fun observeRecords(): RecordsFlow = RecordsFlow(
        dao.scope
    )
}
