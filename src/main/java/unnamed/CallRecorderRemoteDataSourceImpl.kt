package unnamed

import com.belrelix.second.phone.core.api.model.response.AiNoteResponse
import com.belrelix.second.phone.core.api.model.response.CallRecordAccessResponse
import com.belrelix.second.phone.core.api.model.response.CallRecordResponse
import com.belrelix.second.phone.core.api.model.response.CallRecordTranscriptionResponse
import com.belrelix.second.phone.core.api.model.response.CallRecordsResponse
import com.belrelix.second.phone.core.api.model.response.EnableCallRecordingResponse
import kotlinx.serialization.builtins.ListSerializer

/**
 * Each call passes the API response through processApiResponse, then casts the payload to the
 * expected response type inside map.
 */
internal class CallRecorderRemoteDataSourceImpl(
    private val jsonConverter: JsonConverter,
    private val phoneApi: PhoneApi,
) : CallRecorderRemoteDataSource {

    override suspend fun updateCallRecord(id: Long, name: String): Result<CallRecord> {
        return phoneApi.renameCallRecord(id, name).processApiResponse(jsonConverter).map { result ->
            result.cast<CallRecordResponse>().toCallRecord()
        }
    }


    override suspend fun getCallRecordAccess(id: Long): Result<String> {
        return phoneApi.getCallRecordAccess(id).processApiResponse(jsonConverter).map { response ->
            response.cast<CallRecordAccessResponse>().link
        }
    }

    override suspend fun deleteCallRecord(callId: Long): Result<Unit> {
        // Success carries no value, so callers only check for failure.
        return phoneApi.deleteCallRecord(callId).processApiResponse(jsonConverter).map { }
    }

    override suspend fun setCallRecordingEnabled(isEnabled: Boolean): Result<Boolean> {
        return phoneApi.setCallRecordingEnabled(isEnabled).processApiResponse(jsonConverter).map {
            // Returns the enabled state the server reports, which may differ from the requested
            // value.
            it.cast<EnableCallRecordingResponse>().callRecordingsEnabledValue
        }
    }

    override suspend fun setOneTimeCallRecordingEnabled(isEnabled: Boolean): Result<Boolean> {
        // Success always yields true; the response payload is never read.
        return phoneApi.setAutoRecording(isEnabled).processApiResponse(jsonConverter).map { true }
    }

    override suspend fun getCallRecordTranscription(id: Long): Result<CallRecordTranscription> {
        return phoneApi.getCallRecordTranscription(id).processApiResponse(jsonConverter).map {
            val data = it.cast<CallRecordTranscriptionResponse>()

            // If the summaries cannot be decoded, the notes become an empty list so the
            // transcription still loads.
            val aiNotes = try {
                jsonConverter.decode(ListSerializer(AiNoteResponse.serializer()), data.summaries)
            } catch (ex: Exception) {
                emptyList()
            }

            val dialog = data.dialog.map {
                CallRecordDialogItem(
                    begin = it.begin,
                    end = it.end,
                    message = it.message,
                    speaker = it.speaker,
                    isSend = it.isSend,
                    keywords = it.keywords
                )
            }

            // Null note fields become empty strings, false or an empty list, so no AiNote holds a
            // null.
            val notes = aiNotes.map {
                AiNote(
                    id = 0L,
                    answer = it.answer ?: "",
                    isGood = it.isGood ?: false,
                    tags = it.tags ?: "",
                    definitions = it.definitions?.map { def ->
                        AiNoteAction(
                            id = 0L,
                            text = def.text ?: "",
                            example = def.example ?: "",
                            source = def.source ?: "",
                            time = def.time ?: "",
                            noteId = null
                        )
                    } ?: emptyList()
                )
            }
            // The id is always 0L here and is not taken from the response.
            CallRecordTranscription(
                id = 0L,
                status = data.status,
                text = data.text,
                summary = data.summary,
                subscribers = dialog,
                ai = notes
            )
        }
    }

    override suspend fun getCallRecords(): Result<List<CallRecord>> {
        return phoneApi.getCallRecords().processApiResponse(jsonConverter).map { response ->
            response.cast<CallRecordsResponse>().records.map { it.toCallRecord() }
        }
    }
}
