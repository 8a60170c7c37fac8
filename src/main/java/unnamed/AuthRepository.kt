/*
 * Declares suspending auth operations whose outcomes are wrapped in Result; register may succeed
 * with a null price.
 */
package unnamed

import com.belrelix.second.phone.feature.subscription.data.model.TariffCountry

interface AuthRepository {
    suspend fun setEnabled(enabled: Boolean): Result<List<TariffCountry>>
    suspend fun login(login: String, password: String): Result<List<TariffPrice>>
    suspend fun register(
        name: String,
        email: String,
        orderItem: TariffType,
        line: TariffDirection,
    ): Result<TariffPrice?>
}
