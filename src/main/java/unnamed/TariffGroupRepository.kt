package unnamed

/**
 * The tariff groups and the purchases made for them; each caller's members are added here as its
 * owner brings it in.
 */
interface TariffGroupRepository {
    /** Sends the purchases of the signed-in user to the server to be checked. */
    suspend fun verifyPurchases(): Result<Unit>
}
