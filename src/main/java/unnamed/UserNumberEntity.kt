package unnamed

/** One row of the UserNumberDb table: a number of the user's account. */
data class NumberEntity(
    val id: Long,
    val number: String,
    val numberProvider: ProviderType,
    val active: Boolean,
    val status: CallStatus,
    val expirationDateMillis: Long,
    val setupDateMillis: Long,
    val pool: Boolean,
    val country: String,
    val prefix: String,
    val voice: Boolean,
    val sms: Boolean,
    val mms: Boolean,
    val voiceMail: Boolean,
    val voiceMailEnabled: Boolean,
    val voiceMailGreetingId: Long?,
    val shouldVerify: Boolean,
    val addressType: NumberRegion,
    val tariffId: Int,
    val tariffCode: String,
    val tariffGroup: Int,
    val isPrimary: Boolean
) {
    /** The stored times, as the mappers name them (epoch milliseconds). */
    val expirationDate: Long get() = expirationDateMillis
    val setupDate: Long get() = setupDateMillis
}

/** The same row under the names the DAO and its contract give it. */
typealias UserNumberEntity = NumberEntity
typealias UserRecord = NumberEntity

/** The UserNumberWithDataDb view row (a number with its unread message and call counts). */
typealias UserNumberWithData = UserNumberWithDataDb

fun NumberEntity.toModel(): UserPhoneNumber = toPhoneNumber(this)

fun UserPhoneNumber.toEntity(): NumberEntity = toNumberEntity(this)

fun UserNumberWithDataDb.toSubscriptionsModel(): SubscriptionModel = toSubscriptionModel(this)
