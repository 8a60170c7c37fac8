package unnamed

/**
 * Reads the enum columns of the database back: each is stored as its ordinal (see StatusMapper,
 * which writes them).
 */
object EnumConverters {

    @JvmStatic
    fun toCallStatus(value: Int): CallStatus = CallStatus.entries[value]

    @JvmStatic
    fun toCallDirection(value: Int): CallDirection = CallDirection.entries[value]

    /** PhoneCallDb.status: the call state's code. */
    @JvmStatic
    fun toCallState(value: Int): CallState = CallState.entries.first { it.code == value }

    // The columns of UserNumberDb: the provider as its name, the status as its ordinal, the
    // address type as its stored value.
    @JvmStatic
    fun toProviderType(value: String): ProviderType = ProviderType.valueOf(value)

    @JvmStatic
    fun toNumberProvider(value: String): ProviderType = toProviderType(value)

    @JvmStatic
    fun toNumberStatus(value: Int): CallStatus = toCallStatus(value)

    @JvmStatic
    fun toRegion(value: String): NumberRegion = NumberRegion.entries.first { it.value == value }

    @JvmStatic
    fun toAddressType(value: String): NumberRegion = toRegion(value)

    fun providerType(provider: ProviderType): String = provider.name

    fun providerFromStorage(value: String): ProviderType = toProviderType(value)

    fun callStatus(status: CallStatus): Long = status.code.toLong()

    fun callStatusFromStorage(value: Int): CallStatus = toCallStatus(value)

    fun addressTypeFromStorage(value: String): NumberRegion = toRegion(value)
}
