package unnamed

import java.time.Instant

/** The API token and the moment it expires. */
data class TokenData(
    val token: String,
    val expiresAt: Instant
)
