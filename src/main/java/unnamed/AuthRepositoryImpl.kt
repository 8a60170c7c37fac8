/*
 * Delegates to a remote source and reshapes its results. Toggling returns the matching country
 * entries, and registration picks one tariff by payment type and direction.
 */
package unnamed

import com.belrelix.second.phone.feature.subscription.data.model.TariffCountry

class AuthRepositoryImpl(
  val api: SyncRepository,
  val codeProvider: TariffCountrySource
) : AuthRepository {

  override suspend fun setEnabled(enabled: Boolean): Result<List<TariffCountry>> {
    return api.refresh(enabled).map { availableCodes ->
      val allCountries = codeProvider.getCountries().associateBy(TariffCountry::code)
      // Each returned code is lowercased before lookup, and codes with no matching country are
      // dropped. For example, "DE" keeps the "de" entry, while an unknown "XX" yields nothing.
      availableCodes.mapNotNull { allCountries[it.lowercase()] }
    }
  }

  override suspend fun login(action: String, code: String) = api.register(action, code)

  override suspend fun register(
    action: String,
    code: String,
    paymentType: TariffType,
    direction: TariffDirection
  ): Result<TariffPrice?> {
    return api.register(action, code).map { tariffs ->
      tariffs.firstOrNull { tariff ->
        tariff.type == paymentType && (
          tariff.direction == direction || tariff.direction == TariffDirection.BOTH
          )
      }
    }
  }
}
