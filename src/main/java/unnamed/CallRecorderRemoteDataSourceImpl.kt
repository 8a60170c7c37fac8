/*
 * Calls the phone API for call recordings and turns each reply into a Result of domain values.
 * Every method passes the raw reply through processApiResponse with the shared Json converter,
 * then maps the success value after casting it to the expected response type. A failure Result
 * passes through map unchanged. The same Json instance also decodes the notes string inside a
 * transcription reply.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.response.AiNoteResponse
import com.belrelix.second.phone.core.api.model.response.CallRecordAccessResponse
import com.belrelix.second.phone.core.api.model.response.CallRecordResponse
import com.belrelix.second.phone.core.api.model.response.CallRecordTranscriptionResponse
import com.belrelix.second.phone.core.api.model.response.CallRecordsResponse
import com.belrelix.second.phone.core.api.model.response.EnableCallRecordingResponse
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

internal class CallRecorderRemoteDataSourceImpl(
    private val jsonConverter: Json,
    private val phoneApi: PhoneApi,
) : CallRecorderRemoteDataSource {

    /**
     * Returns the record built from the rename reply, not the id and name that were passed in.
     */
    override suspend fun updateCallRecord(id: Long, name: String): Result<CallRecord> {
        return phoneApi.renameCallRecord(id, name).processApiResponse(jsonConverter).map { result ->
            result.cast<CallRecordResponse>().toCallRecord()
        }
    }


    /**
     * Keeps only the url from the access reply and drops the rest of it.
     */
    override suspend fun getCallRecordAccess(id: Long): Result<String> {
        return phoneApi.getCallRecordAccess(id).processApiResponse(jsonConverter).map { response ->
            response.cast<CallRecordAccessResponse>().url
        }
    }

    override suspend fun deleteCallRecord(callId: Long): Result<Unit> {
        // The empty lambda turns any success value into Unit, so only success or failure is kept.
        return phoneApi.deleteCallRecord(callId).processApiResponse(jsonConverter).map { }
    }

    /**
     * Returns the flag the reply reports, not an echo of isEnabled.
     */
    override suspend fun setCallRecordingEnabled(isEnabled: Boolean): Result<Boolean> {
        return phoneApi.setCallRecordingEnabled(isEnabled).processApiResponse(jsonConverter).map {
            it.cast<EnableCallRecordingResponse>().callRecordingsEnabled
        }
    }

    override suspend fun setOneTimeCallRecordingEnabled(isEnabled: Boolean): Result<Boolean> {
        // Any success maps to true whatever isEnabled was or the reply held, so the caller learns
        // only success or failure.
        return phoneApi.setAutoRecording(isEnabled).processApiResponse(jsonConverter).map { true }
    }

    /**
     * Builds one transcription from one reply. The dialog entries are copied field by field, and
     * the notes come from a string field that holds JSON and is decoded separately.
     */
    override suspend fun getCallRecordTranscription(id: Long): Result<CallRecordTranscription> {
        return phoneApi.getCallRecordTranscription(id).processApiResponse(jsonConverter).map {
            val data = it.cast<CallRecordTranscriptionResponse>()

            // If the notes cannot be decoded, they become an empty list so the transcription still
            // loads.
            val aiNotes = try {
                // The notes arrive as a JSON array inside a string, so they need this second
                // decode with a list serializer.
                jsonConverter.decodeFromString(ListSerializer(AiNoteResponse.serializer()), data.notes)
            } catch (ex: Exception) {
                emptyList()
            }

            // Each dialog entry is copied into the domain type, and map keeps the reply's order.
            val dialog = data.dialog.map {
                AiDialog(
                    id = it.id,
                    callId = it.callId,
                    speaker = it.speaker,
                    offset = it.offset,
                    duration = it.duration,
                    text = it.text
                )
            }

            // The notes and their actions get id 0 until they are stored; none is opened yet.
            val notes = aiNotes.map {
                // Each action also starts with no linked calendar event.
                AiNote(
                    id = 0L,
                    type = it.type,
                    combined = it.combined,
                    value = it.value,
                    isOpened = false,
                    actions = it.items.map { def ->
                        AiNoteAction(
                            id = 0L,
                            type = def.type,
                            label = def.label,
                            value = def.value,
                            text = def.text,
                            calendarEventId = null
                        )
                    }
                )
            }
            // The call id is the one asked for; the response does not repeat it.
            CallRecordTranscription(
                callId = id,
                success = data.success,
                duration = data.duration,
                summaries = data.summaries,
                dialog = ArrayList(dialog),
                notes = ArrayList(notes)
            )
        }
    }

    /**
     * Converts every item in the list reply. An empty items list gives a successful empty list.
     */
    override suspend fun getCallRecords(): Result<List<CallRecord>> {
        return phoneApi.getCallRecords().processApiResponse(jsonConverter).map { response ->
            response.cast<CallRecordsResponse>().items.map { it.toCallRecord() }
        }
    }
}
