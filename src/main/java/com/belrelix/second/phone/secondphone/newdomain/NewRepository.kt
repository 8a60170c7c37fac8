/*
 * Wraps two remote API managers and the local database, turning each ApiResponse into a Data
 * result that callers check for success or error. Most methods call the API, pass an Error through
 * with its exception, and map Success data into domain models. Buying or extending a number also
 * writes the phone to the database, and buying advances a theme counter kept in shared
 * preferences. Account balance and status come from the database as LiveData, not from the
 * network.
 */
package com.belrelix.second.phone.secondphone.newdomain

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.belrelix.second.phone.secondphone.io.db.AppDatabase
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel
import com.belrelix.second.phone.secondphone.newdata.domain.AddressCountryDomainModel
import com.belrelix.second.phone.secondphone.newdata.domain.AddressResponseDomainModel
import com.belrelix.second.phone.secondphone.newdata.domain.AreaDomainModel
import com.belrelix.second.phone.secondphone.newdata.domain.CountryDomainModel
import com.belrelix.second.phone.secondphone.newdata.domain.Data
import com.belrelix.second.phone.secondphone.newdata.domain.PhoneDomainModel
import com.belrelix.second.phone.secondphone.newdata.domain.PlanDomainModel
import com.belrelix.second.phone.secondphone.newdata.remote.AddressRequestApiModel
import com.belrelix.second.phone.secondphone.newdata.remote.ApiResponse
import com.belrelix.second.phone.secondphone.newdata.remote.PhoneRequestApiModel
import com.belrelix.second.phone.secondphone.newdomain.remote.NewRemoteApiManager
import com.belrelix.second.phone.secondphone.newdomain.remote.UnsecureRemoteApiManager
import com.belrelix.second.phone.secondphone.util.ColorsManager
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper
import com.belrelix.second.phone.secondphone.util.getFlagResIdByIsoCode

import java.util.Locale
import java.util.concurrent.TimeUnit

class NewRepository(
    private val newRemoteApiManager: NewRemoteApiManager,
    private val appDatabase: AppDatabase,
    private val unsecureRemoteApiManager: UnsecureRemoteApiManager
) {

    suspend fun getCountriesBeforeRegistration(): Data<List<String>> {
        // Sends the literal "supported" to the unsecure manager. Each returned code becomes a
        // country-only Locale, so the names follow the device's default language; for example,
        // "DE" shows as "Germany" on an English device.
        return when (val response = unsecureRemoteApiManager.getCountryBeforeRegistration("supported")) {
            is ApiResponse.Error -> Data.Error(response.exception)
            is ApiResponse.Success -> {
                val countries = response.data.map { Locale("", it).displayCountry }
                Data.Success(countries)
            }
        }
    }

    suspend fun getCountries(): Data<List<CountryDomainModel>> {
        return when (val response = newRemoteApiManager.getCountries()) {
            is ApiResponse.Error -> Data.Error(response.exception)
            is ApiResponse.Success -> {
                val result = Data.Success(CountryDomainModel.fromApi(response.data))
                // Flag resource ids are not in the API data, so they are looked up from each
                // item's ISO code after mapping. The list is changed in place before it is
                // returned.
                result.data.forEach { item ->
                    item.countryFlagResId = item.iso.getFlagResIdByIsoCode()
                }
                result
            }
        }
    }

    suspend fun getAreas(countryId: String): Data<List<AreaDomainModel>> {
        return when (val response = newRemoteApiManager.getAreas(countryId)) {
            is ApiResponse.Error -> Data.Error(response.exception)
            is ApiResponse.Success -> Data.Success(AreaDomainModel.fromApi(response.data))
        }
    }

    suspend fun getPlansForCountry(countryId: String): Data<List<PlanDomainModel>> {
        return when (val response = newRemoteApiManager.getPlansForCountry(countryId)) {
            is ApiResponse.Error -> Data.Error(response.exception)
            is ApiResponse.Success -> Data.Success(PlanDomainModel.fromApi(response.data))
        }
    }

    suspend fun getPhones(requestApiModel: PhoneRequestApiModel): Data<List<PhoneDomainModel>> {
        return when (val response = newRemoteApiManager.getPhones(requestApiModel)) {
            is ApiResponse.Error -> Data.Error(response.exception)
            is ApiResponse.Success -> Data.Success(PhoneDomainModel.fromApi(response.data))
        }
    }

    suspend fun buyNewNumber(context: Context, number: String, countryId: Int): Data<PhoneDbModel> {
        return when (val response = newRemoteApiManager.buyPhoneNumber(number, countryId)) {
            is ApiResponse.Error -> Data.Error(response.exception)
            is ApiResponse.Success -> {
                val phoneDbModel = PhoneDbModel.fromApi(response.data)

                // The counter cycles through the Themes enum. With five themes, a stored 4 becomes
                // 5 and wraps to 0, and any stored value at or above the size also resets to 0.
                // The new value is saved so the next purchase picks the following theme.
                var lastThemeCounter = SharedPreferencesHelper.getThemeCounter(context) + 1
                if (lastThemeCounter >= ColorsManager.Themes.values().size) {
                    lastThemeCounter = 0
                }
                phoneDbModel.themeOrdinal = lastThemeCounter
                SharedPreferencesHelper.saveThemeCounter(context, lastThemeCounter)

                // The insert runs first, so the selected-number update runs with the new row
                // already stored.
                appDatabase.phoneDao().insertPhone(phoneDbModel)
                appDatabase.phoneDao().updateSelectedNumberForAllPhonesAsync(phoneDbModel)
                Data.Success(phoneDbModel)
            }
        }
    }

    /**
     * Reads the creditsGift setting and returns it as text.
     */
    suspend fun getCreditsForWelcomeDialog(): Data<String> {
        return when (val response = newRemoteApiManager.getSettings()) {
            is ApiResponse.Error -> Data.Error(response.exception)
            is ApiResponse.Success -> Data.Success(response.data.creditsGift.toString())
        }
    }

    fun getAvailableCountries(): Data.Success<List<AddressCountryDomainModel>> {
        // Locales with a blank display country are skipped. Duplicates are dropped through
        // contains, which depends on how AddressCountryDomainModel defines equality. The result
        // keeps the order of getAvailableLocales.
        val locales = Locale.getAvailableLocales().toList()
        val countries = mutableListOf<AddressCountryDomainModel>()
        locales.forEach {
            if (it.displayCountry.trim().isNotEmpty() && !countries.contains(AddressCountryDomainModel(it))) countries.add(AddressCountryDomainModel(it))
        }
        return Data.Success(countries)
    }

    suspend fun sendAddress(addressApiModel: AddressRequestApiModel): Data<AddressResponseDomainModel> {
        return when (val response = newRemoteApiManager.sendAddress(addressApiModel)) {
            is ApiResponse.Error -> Data.Error(response.exception)
            is ApiResponse.Success -> Data.Success(AddressResponseDomainModel.fromApi(response.data))
        }
    }

    suspend fun extendNumber(phoneDbModel: PhoneDbModel, countryId: Int): Data<PhoneDbModel> {
        // Extension reuses the buy endpoint with the existing number. Only the expiration and
        // locked dates are copied onto the passed object, which is then updated rather than
        // inserted.
        return when (val response = newRemoteApiManager.buyPhoneNumber(phoneDbModel.phoneNumber, countryId)) {
            is ApiResponse.Error -> Data.Error(response.exception)
            is ApiResponse.Success -> {
                phoneDbModel.expirationDate = response.data.expirationDate
                phoneDbModel.lockedDate = response.data.lockedDate
                appDatabase.phoneDao().updatePhone(phoneDbModel)
                appDatabase.phoneDao().updateSelectedNumberForAllPhonesAsync(phoneDbModel)
                Data.Success(phoneDbModel)
            }
        }
    }

    suspend fun getHintDaysNumber(): Data<Long> {
        return when (val response = newRemoteApiManager.getSettings()) {
            is ApiResponse.Error -> Data.Error(response.exception)
            is ApiResponse.Success -> {
                // The setting is in seconds and toDays truncates, so 172799 seconds gives 1 day.
                val daysNumber = TimeUnit.SECONDS.toDays(response.data.daysToShowHint)
                Data.Success(daysNumber)
            }
        }
    }

    /**
     * Maps the account rows to the first row's credits, so an empty table yields null. The mapped
     * LiveData emits again whenever the DAO's LiveData does.
     */
    fun getAccountBalance(): LiveData<Int?> = appDatabase.accountDao().getAccountLiveData().map {
        it.firstOrNull()?.credits
    }

    /**
     * Uses the same source as getAccountBalance but exposes the first row's status.
     */
    fun getAccountStatus(): LiveData<Int?> = appDatabase.accountDao().getAccountLiveData().map {
        it.firstOrNull()?.status
    }

    /**
     * Unlike the two methods above, this reads the status once at call time, so later changes are
     * not observed.
     */
    fun getUserStatus(): Data.Success<Int> = Data.Success(appDatabase.accountDao().getUserStatus())
}
