/*
 * Turns an AI notes JSON string into a list of AiNoteResponse using the repository's Json
 * instance, then logs how many were parsed; null input and unparseable input both give an empty
 * list.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.response.AiNoteResponse

internal class AiNotesParser(private val repository: SmsMessageRepository) : (String?) -> List<AiNoteResponse> {
    override fun invoke(responseJson: String?): List<AiNoteResponse> {
        if (responseJson == null) return emptyList()
        // A decode failure is logged with only the input length, not its content, and is then
        // swallowed.
        val parsed = try {
            repository.json.decodeFromString<List<AiNoteResponse>>(responseJson)
        } catch (exception: Exception) {
            SmsMessageRepository.logError("sendMessage: failed to parse ai notes json, length=${responseJson.length}", exception)
            emptyList()
        }
        SmsMessageRepository.logInfo("sendMessage: parsed ai notes count=${parsed.size}")
        return parsed
    }
}
