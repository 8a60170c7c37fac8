package unnamed

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The stored session token, as the screens clear it (Koin factory; the storage is shared). */
class TokenRepository : KoinComponent {

    private val tokenStorage: TokenStorage by inject()

    suspend fun clear() {
        tokenStorage.clearToken()
    }
}
