package unnamed

/**
 * The database's type converters: each enum column is stored as its value and read back here.
 */
class StatusMapper {

    /**
     * An unknown text reads as UNKNOWN.
     */
    fun toMediaType(value: String): MediaType =
        MediaType.entries.firstOrNull { it.value == value } ?: MediaType.UNKNOWN

    /**
     * An unknown value reads as Loading, so the item is fetched again.
     */
    fun toMediaState(value: Int): MessageMediaState =
        MessageMediaState.entries.firstOrNull { it.value == value } ?: MessageMediaState.Loading

    /**
     * An unknown value reads as FAILED.
     */
    fun toMessageStatus(value: Int): ChatMessage.MessageStatus =
        ChatMessage.MessageStatus.entries.firstOrNull { it.value == value } ?: ChatMessage.MessageStatus.FAILED

    // The call-record columns are stored as ordinals; EnumConverters reads them back.
    fun statusToLong(status: CallStatus): Long = status.ordinal.toLong()

    fun directionToLong(direction: CallDirection): Long = direction.ordinal.toLong()
}
