package unnamed

import java.time.Instant

object TokenExpiryChecker {
    /** True once the token's expiry moment has been reached. */
    fun isExpired(tokenData: TokenData): Boolean = !Instant.now().isBefore(tokenData.expiresAt)
}
