/*
 * Declares the Retrofit suspend endpoints for call recordings: listing, access lookup, update,
 * deletion and transcription, plus switching recording on for the current user. Paths are relative
 * to the Retrofit base URL. Each {id} segment is filled from the Long argument annotated with the
 * ID path name.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.EnableCallRecordingRequest
import com.belrelix.second.phone.core.api.model.request.EnableOneTimeCallRecordingRequest
import com.belrelix.second.phone.core.api.model.request.UpdateCallRecordRequest
import com.belrelix.second.phone.core.api.model.response.CallRecordAccessResponse
import com.belrelix.second.phone.core.api.model.response.CallRecordResponse
import com.belrelix.second.phone.core.api.model.response.CallRecordTranscriptionResponse
import com.belrelix.second.phone.core.api.model.response.CallRecordsResponse
import com.belrelix.second.phone.core.api.model.response.EmptyResponse
import com.belrelix.second.phone.core.api.model.response.EnableCallRecordingResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface CallRecordingApi {

    @GET(GET_CALL_RECORDS)
    suspend fun getCallRecords(): CallRecordsResponse

    @DELETE(DELETE_CALL_RECORD)
    suspend fun deleteCallRecord(@Path(ID) id: Long): EmptyResponse

    @GET(GET_CALL_RECORD_ACCESS)
    suspend fun getCallRecordAccess(@Path(ID) id: Long): CallRecordAccessResponse

    /**
     * Both recording setters send a PUT to the same user path. Only the request body type and the
     * expected response differ.
     */
    @PUT(SET_CALL_RECORDING)
    suspend fun setCallRecording(@Body request: EnableCallRecordingRequest): EnableCallRecordingResponse

    @PUT(SET_CALL_RECORDING)
    suspend fun setOneTimeCallRecording(@Body request: EnableOneTimeCallRecordingRequest): EmptyResponse

    /**
     * This shares its path with deletion, so the HTTP method alone separates an update from a
     * delete.
     */
    @PUT(UPDATE_CALL_RECORD)
    suspend fun updateCallRecord(
        @Path(ID) id: Long,
        @Body request: UpdateCallRecordRequest
    ): CallRecordResponse

    @GET(GET_CALL_TRANSCRIPTION)
    suspend fun getCallTranscription(@Path(ID) id: Long): CallRecordTranscriptionResponse

    companion object {
        private const val ID = "id"
        private const val DELETE_CALL_RECORD = "calls_recordings/{$ID}"
        private const val GET_CALL_RECORDS = "calls_recordings"
        private const val GET_CALL_RECORD_ACCESS = "calls_recordings/{$ID}/access"
        private const val SET_CALL_RECORDING = "users/me"
        private const val UPDATE_CALL_RECORD = "calls_recordings/{$ID}"
        /**
         * Unlike the other id paths, the transcription is addressed under calls rather than
         * calls_recordings.
         */
        private const val GET_CALL_TRANSCRIPTION = "calls/{$ID}/transcription"
    }
}
