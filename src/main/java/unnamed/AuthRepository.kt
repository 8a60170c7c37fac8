package unnamed

/**
 * Authentication operations; all of them suspend, so callers must run them in a coroutine.
 */
interface AuthRepository {
    suspend fun setEnabled(enabled: Boolean)
    suspend fun login(login: String, password: String)
    suspend fun register(
        name: String,
        email: String,
        orderItem: TariffType,
        line: TariffDirection,
    )
}
