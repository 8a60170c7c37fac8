package unnamed

import java.io.InputStream

/**
 * The voicemail greetings on the server (GreetingsRemoteDataSourceImpl), under the names
 * GreetingRepositoryImpl calls them by: create (sendMessage), edit (sendRechargeRequest), delete
 * (releaseNumber), list (syncNumbers), download (lookupNumberInfo), link to a number
 * (fetchCallHistory) and the voicemail switch of a number (purchaseNumber).
 */
interface SmsRemoteService {
    suspend fun releaseNumber(id: Long): Result<Unit>
    suspend fun purchaseNumber(number: String, enabled: Boolean): Result<Unit>
    suspend fun sendRechargeRequest(id: Long, name: String, duration: Float, data: String): Result<Unit>
    suspend fun lookupNumberInfo(uuid: String): Result<InputStream>
    suspend fun sendMessage(name: String, duration: Int, data: String): Result<Greeting>
    suspend fun fetchCallHistory(greetingId: Long, phoneId: Long): Result<Unit>
    suspend fun syncNumbers(): Result<List<Greeting>>
}
