package unnamed

import com.belrelix.second.phone.core.api.model.response.CallRecordResponse
import com.belrelix.second.phone.core.api.model.response.CallRecordStatusResponse
import com.belrelix.second.phone.core.api.model.response.DirectionResponse
import com.belrelix.second.phone.core.database.model.CallRecordDb
import com.belrelix.second.phone.core.ui.model.AlertText
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * A call recording as the call recorder shows it (its list takes it as CallEntry): name is blank
 * until the user names it, path is the local audio file once it was downloaded, date is in epoch
 * milliseconds, duration in seconds, recordId the id of the recorded call (its transcription's
 * callId).
 */
data class CallRecord(
    val id: Long,
    val name: String,
    val userNumber: String,
    val contactNumber: String,
    val date: Long,
    val status: CallRecordStatusResponse,
    val duration: Long,
    val direction: Direction,
    val path: String?,
    val isRead: Boolean,
    val recordId: Long,
    val transcriptionAvailable: Boolean,
) {
    enum class Direction { INCOMING, OUTGOING }
}

/** The call recording under the names the recordings list and the local data source take it by. */
typealias CallEntry = CallRecord
typealias CallRecordEntry = CallRecord

/**
 * The stored recording. CallRecordDb types its status column as the account status (CallStatus), so the
 * server's recording status is not kept there and reads back as PENDING, the only one the app knows.
 */
fun CallRecordDb.toCallRecord(): CallRecord = CallRecord(
    id = id,
    name = name,
    userNumber = userNumber,
    contactNumber = contactNumber,
    date = dateMillis,
    status = CallRecordStatusResponse.PENDING,
    duration = durationSec,
    direction = if (direction == CallDirection.INCOMING) CallRecord.Direction.INCOMING else CallRecord.Direction.OUTGOING,
    path = path,
    isRead = isReadLocally,
    recordId = callId,
    transcriptionAvailable = transcribed,
)

fun CallRecord.toCallRecordDb(): CallRecordDb = CallRecordDb(
    id = id,
    name = name,
    userNumber = userNumber,
    contactNumber = contactNumber,
    dateMillis = date,
    status = CallStatus.NONE,
    durationSec = duration,
    direction = if (direction == CallRecord.Direction.INCOMING) CallDirection.INCOMING else CallDirection.OUTGOING,
    path = path,
    isReadLocally = isRead,
    callId = recordId,
    transcribed = transcriptionAvailable,
)

/** The server's recording, not yet downloaded nor seen; a recording without a name gets a blank one. */
fun CallRecordResponse.toCallRecord(): CallRecord = CallRecord(
    id = id,
    name = name.orEmpty(),
    userNumber = userNumber,
    contactNumber = contactNumber,
    date = date.toEpochMilli(),
    status = status,
    duration = durationSec,
    direction = if (direction == DirectionResponse.INBOUND) CallRecord.Direction.INCOMING else CallRecord.Direction.OUTGOING,
    path = null,
    isRead = false,
    recordId = callId,
    transcriptionAvailable = transcribed,
)

/** The call recorder's server calls (CallRecorderRemoteDataSourceImpl). */
interface CallRecorderRemoteDataSource {
    suspend fun updateCallRecord(id: Long, name: String): Result<CallRecord>
    suspend fun getCallRecordAccess(id: Long): Result<String>
    suspend fun deleteCallRecord(callId: Long): Result<Unit>
    suspend fun setCallRecordingEnabled(isEnabled: Boolean): Result<Boolean>
    suspend fun setOneTimeCallRecordingEnabled(isEnabled: Boolean): Result<Boolean>
    suspend fun getCallRecordTranscription(id: Long): Result<CallRecordTranscription>
    suspend fun getCallRecords(): Result<List<CallRecord>>
}

/** The answer under the response type that the call asked for. */
inline fun <reified T> Any?.cast(): T = this as T

/** A recording's date in the recordings list: date and time in the device's time zone. */
object CallDateFormatter {
    private val formatter =
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).withZone(ZoneId.systemDefault())

    fun format(dateMillis: Long): AlertText = AlertText.TextString(formatter.format(Instant.ofEpochMilli(dateMillis)))
}
