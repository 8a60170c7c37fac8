/*
 * Looks up the credit cost of voice calls, SMS and MMS in a list of tariff items, returning null
 * when no item matches.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.tariff

data class TariffResponseCommonObject(
    val data: List<TariffResponseModel>
) {

    fun getIncomingValue(): Int? {
        return getItemByParams(VOICE_TYPE, INBOUND_DIRECTION)?.credits
    }

    fun getOutgoingValue(): Int? {
        return getItemByParams(VOICE_TYPE, OUTBOUND_DIRECTION)?.credits
    }

    fun getSmsValue(): Int? {
        return getItemByParams(type = SMS_TYPE)?.credits
    }

    fun getMmsValue(): Int? {
        return getItemByParams(type = MMS_TYPE)?.credits
    }

    /**
     * Returns the first item in list order whose type matches and whose direction equals the
     * request or is BOTH_DIRECTION; SMS and MMS lookups pass no direction, so they accept only
     * outbound or both-direction items.
     */
    private fun getItemByParams(
        type: Int,
        direction: Int = OUTBOUND_DIRECTION
    ): TariffResponseModel? {
        for (item in data) {
            // An item with BOTH_DIRECTION matches any requested direction
            if (item.type == type && (direction == item.direction || item.direction == BOTH_DIRECTION)) {
                return item
            }
        }
        return null
    }

    companion object {
        const val VOICE_TYPE = 0
        const val SMS_TYPE = 1
        const val MMS_TYPE = 2

        const val INBOUND_DIRECTION = 0
        const val OUTBOUND_DIRECTION = 1
        const val BOTH_DIRECTION = 2
    }
}
