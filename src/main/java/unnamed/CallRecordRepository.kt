package unnamed

import com.belrelix.second.phone.core.database.SPhoneDatabase

internal class CallRecordRepository(database: SPhoneDatabase) : RecordSource {

    private val dao = database.getConversationDao()

    override suspend fun insertRecords(list: List<InApp>) {
        // Each InApp is copied field by field into a database record before one dao.run call.
        val dbRecords = list.map { InAppDb(id = it.id, code = it.code, type = it.type, trialDays = it.trialDays, product = it.product, tariffGroup = it.tariffGroup) }
        dao.run(dbRecords)
    }

    override fun observeRecords(): RecordsFlow = RecordsFlow(
        dao.getScope()
    )
}
