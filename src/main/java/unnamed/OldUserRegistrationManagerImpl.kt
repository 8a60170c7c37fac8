package unnamed

import com.belrelix.second.phone.core.api.model.request.RegisterRequest
import java.time.Instant

/**
 * Registers with the server as a user who bought in the older app: the purchase transactions go
 * with the device's Firebase token, device id and referral id. The token the server answers with
 * is stored like a login's, and the referral id is used up. The result tells whether the server
 * counts the user as one of the older app.
 */
internal class OldUserRegistrationManagerImpl(
    private val authService: AuthService,
    private val firebaseTokenProvider: FirebaseTokenSource,
    private val deviceIdProvider: DeviceIdSource,
    private val tokenStorage: TokenStorage,
    private val referralStore: ReferralStore,
) : OldUserRegistrationManager {

    override suspend fun verifyTransactions(transactions: List<String>): Result<Boolean> = runCatching {
        val request = RegisterRequest(
            token = firebaseTokenProvider.getFirebaseToken(false).getOrThrow(),
            deviceId = deviceIdProvider.getDeviceId(),
            referral = referralStore.fetchActiveNumber(),
            android = RegisterRequest.AndroidRegisterRequest(registration = true, trx = transactions)
        )
        val response = authService.register(request)
        tokenStorage.saveToken(TokenData(response.token, Instant.now().plusSeconds(response.exp)))
        referralStore.fetchNumbers()
        response.android?.isOldUser ?: false
    }
}
