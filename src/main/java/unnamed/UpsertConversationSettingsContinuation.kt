/*
 * Carries the state of a suspended upsert call. On resume it stores the result and calls
 * upsertConversationSettingsSuspendImpl again, passing itself as the continuation.
 */
package unnamed

class UpsertConversationSettingsContinuation(
    dao: ConversationSettingsDao,
    completion: ContinuationImpl2?
) : ContinuationImpl2(completion) {

    var settingsDao: ConversationSettingsDao? = null
    var settings:ConversationSettings? = null
    var result:Any? = null

    val dao:ConversationSettingsDao = dao

    var label:Int = 0
    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // the sign bit flags a resumed call
        label = label or Int.MIN_VALUE

        return ConversationSettingsDao.upsertConversationSettingsSuspendImpl(
            dao,
            null,
            this
        )
    }
}
