/*
 * Declares the HTTP endpoints of the remote phone-number service as a Retrofit interface, one
 * method per request under the versioned api path. Each method returns a Deferred that a coroutine
 * call adapter completes with the parsed body. Callers build an implementation with
 * Retrofit.create and await the Deferred, as the unsecure manager does for the country list. Path
 * and query values come from the annotated parameters, and bodies and responses go through
 * whichever converters the Retrofit instance registers.
 */
package com.belrelix.second.phone.secondphone.newdomain.remote

import com.belrelix.second.phone.secondphone.io.api.sphone.phonenumbertoken.PhoneNumberAccessTokenResponseModel
import com.belrelix.second.phone.secondphone.newdata.remote.AddressRequestApiModel
import com.belrelix.second.phone.secondphone.newdata.remote.AddressResponseApiModel
import com.belrelix.second.phone.secondphone.newdata.remote.AreaResponseApiModel
import com.belrelix.second.phone.secondphone.newdata.remote.AuthApiResponseModel
import com.belrelix.second.phone.secondphone.newdata.remote.AuthRequestApiModel
import com.belrelix.second.phone.secondphone.newdata.remote.CountryRequestApiModel
import com.belrelix.second.phone.secondphone.newdata.remote.CountryResponseApiModel
import com.belrelix.second.phone.secondphone.newdata.remote.LoginApiRequestModel
import com.belrelix.second.phone.secondphone.newdata.remote.LoginApiResponseModel
import com.belrelix.second.phone.secondphone.newdata.remote.PhoneResponseApiModel
import com.belrelix.second.phone.secondphone.newdata.remote.PlanRequestApiModel
import com.belrelix.second.phone.secondphone.newdata.remote.PlansResponseApiModel
import com.belrelix.second.phone.secondphone.newdata.remote.SettingsApiResponseModel
import com.belrelix.second.phone.secondphone.newdata.remote.UserInfoResponseModel
import com.belrelix.second.phone.secondphone.newdata.remote.UserResponseApiModel

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NewRetrofitApiService {
	/**
	 * VERSION_API is inlined into every path at compile time, so changing it moves all endpoints
	 * at once.
	 */
	companion object {
		const val VERSION_API: String = "v4"
		/**
		 * The type and provider codes are sent as raw integers in the tariff_plans query, where
		 * getPlansForCountryAsync defaults to the consumables type and the system provider.
		 */
		const val INAPP_TYPE_SUBSCRIPTIONS: Int = 2
		const val INAPP_TYPE_CONSUMABLES: Int = 0
		const val INAPP_PROVIDER_ANDROID: Int = 1
		const val INAPP_PROVIDER_SYSTEM: Int = 2
	}

	/**
	 * Paths without a leading slash resolve against the base URL's path, while those starting with
	 * a slash, like settings and buy, resolve from the host root; the two forms only reach the
	 * same place when the base URL has no path.
	 */
	@GET("api/$VERSION_API/countries/{iso2}/states")
	fun getAreasAsync(@Path("iso2") countryIso2Code: String): Deferred<List<AreaResponseApiModel>>

	@GET("/api/$VERSION_API/settings")
	fun getSettingsAsync(): Deferred<SettingsApiResponseModel>


	@POST("/api/$VERSION_API/phones/buy/{phoneNumber}")
	fun buyPhoneNumberAsync(@Path("phoneNumber") phoneNumber: String, @Body request: PlanRequestApiModel):
			Deferred<UserResponseApiModel>

	/**
	 * Only the scalars converter's String and primitive types are read as text, so this List of
	 * strings is parsed as JSON by Gson.
	 */
	@GET("api/$VERSION_API/countries/iso")
	fun getCountriesBeforeRegistrationAsync(@Query("type") type: String): Deferred<List<String>>

	@POST("api/$VERSION_API/countries")
	fun getCountriesAsync(@Body countriesRequestBodyModel: CountryRequestApiModel): Deferred<List<CountryResponseApiModel>>

	/**
	 * Reserve and release share one path and differ only by HTTP method; with a scalars converter
	 * registered, as in the unsecure manager, the String response is the raw body text.
	 */
	@POST("api/$VERSION_API/phones/reserve/{phone}")
	fun sendReserveAsync(@Path("phone") phone: String): Deferred<String>

	@DELETE("api/$VERSION_API/phones/reserve/{phone}")
	fun sendReserveDeleteAsync(@Path("phone") phone: String): Deferred<String>

	@GET("api/$VERSION_API/phones/{id}/access_token")
	fun getPhoneNumberAccessTokenAsync(
			@Path("id") phoneId: Int
	): Deferred<PhoneNumberAccessTokenResponseModel>

	@POST("api/$VERSION_API/users/auth")
	fun authAsync(@Body authRequestApiModel: AuthRequestApiModel):
			Deferred<AuthApiResponseModel>

	@POST("api/$VERSION_API/users/login")
	fun loginAsync(@Body request: LoginApiRequestModel): Deferred<LoginApiResponseModel>

	/**
	 * Retrofit leaves out a query parameter whose value is null, so a null area sends only the
	 * country filter.
	 */
	@GET("api/$VERSION_API/phones")
	fun getPhonesAsync(
			@Query("country") country: String,
			@Query("area") area: String?): Deferred<List<PhoneResponseApiModel>>

	/**
	 * Because country follows two defaulted parameters, Kotlin callers must pass it by name unless
	 * they also give type and provider; the defaults are filled in at the Kotlin call site before
	 * Retrofit's proxy sees the values.
	 */
	@GET("api/$VERSION_API/tariff_plans")
	fun getPlansForCountryAsync(
			@Query("type") type: Int = INAPP_TYPE_CONSUMABLES,
			@Query("provider") provider: Int = INAPP_PROVIDER_SYSTEM,
			@Query("country") country: String
	): Deferred<List<PlansResponseApiModel>>

	@GET("api/$VERSION_API/users/me")
	fun getUserInfoAsync(): Deferred<UserInfoResponseModel>

	/**
	 * The generic HTTP annotation is used because the DELETE shortcut cannot set hasBody.
	 */
	@HTTP(method = "DELETE", path = "api/$VERSION_API/phones/{phoneId}", hasBody = true)
	fun deletePhoneAsync(@Path("phoneId") phoneId: Int): Deferred<String>

	/**
	 * Unlike the others this name lacks the Async suffix, but it still returns a Deferred that
	 * callers must await.
	 */
	@POST("api/$VERSION_API/addresses")
	fun sendAddress(@Body request: AddressRequestApiModel): Deferred<AddressResponseApiModel>
}
