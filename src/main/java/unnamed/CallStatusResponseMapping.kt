/*
 * Builds a lookup table, filled once when the object is first used, that turns each
 * CallStatusResponse into a small branch number from 1 to 10 by its ordinal. A status not set
 * below reads 0.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.response.CallStatusResponse

object CallStatusResponseMapping {
    // branch number of each call status, indexed by the status ordinal
    @JvmField
    val callStatusOrdinals: IntArray = IntArray(CallStatusResponse.values().size)

    /**
     * Each constant is set in its own try, so a NoSuchFieldError for one constant leaves only that
     * slot at 0 and the others still filled; for example QUEUED reads 1 and DELETED reads 10.
     */
    init {
        try {
            callStatusOrdinals[CallStatusResponse.QUEUED.ordinal] = 1
        } catch (e: NoSuchFieldError) {
        }
        try {
            callStatusOrdinals[CallStatusResponse.RINGING.ordinal] = 2
        } catch (e: NoSuchFieldError) {
        }
        try {
            callStatusOrdinals[CallStatusResponse.IN_PROGRESS.ordinal] = 3
        } catch (e: NoSuchFieldError) {
        }
        try {
            callStatusOrdinals[CallStatusResponse.PROGRESS.ordinal] = 4
        } catch (e: NoSuchFieldError) {
        }
        try {
            callStatusOrdinals[CallStatusResponse.COMPLETED.ordinal] = 5
        } catch (e: NoSuchFieldError) {
        }
        try {
            callStatusOrdinals[CallStatusResponse.BUSY.ordinal] = 6
        } catch (e: NoSuchFieldError) {
        }
        try {
            callStatusOrdinals[CallStatusResponse.NO_ANSWER.ordinal] = 7
        } catch (e: NoSuchFieldError) {
        }
        try {
            callStatusOrdinals[CallStatusResponse.CANCELLED.ordinal] = 8
        } catch (e: NoSuchFieldError) {
        }
        try {
            callStatusOrdinals[CallStatusResponse.FAILED.ordinal] = 9
        } catch (e: NoSuchFieldError) {
        }
        try {
            callStatusOrdinals[CallStatusResponse.DELETED.ordinal] = 10
        } catch (e: NoSuchFieldError) {
        }
    }
}
