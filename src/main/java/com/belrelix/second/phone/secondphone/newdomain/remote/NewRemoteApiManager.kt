/*
 * Wraps a Retrofit service, built on OkHttp with a coroutine Deferred adapter, and turns each call
 * into an ApiResponse through makeRequest. Most public methods give makeRequest a lambda that
 * starts the call, so the call can be started again after re-authentication. auth and login call
 * the service directly and throw on failure. makeRequest chains them on a 401 with error code 3 or
 * 4, signing the auth data with the stored private RSA key and saving the new user token before
 * retrying. The service is created on first access and shared by every call.
 */
package com.belrelix.second.phone.secondphone.newdomain.remote

import unnamed.onApiHost
import android.content.Context

import com.belrelix.second.phone.secondphone.io.api.InterceptorIOException
import com.belrelix.second.phone.secondphone.io.api.MoneyException
import com.belrelix.second.phone.secondphone.io.api.SecureInterceptor
import com.belrelix.second.phone.secondphone.io.api.sphone.phonenumbertoken.PhoneNumberAccessTokenResponseModel
import com.belrelix.second.phone.secondphone.newdata.remote.AddressRequestApiModel
import com.belrelix.second.phone.secondphone.newdata.remote.AddressResponseApiModel
import com.belrelix.second.phone.secondphone.io.api.ErrorBody as ApiErrorResponseModel
import com.belrelix.second.phone.secondphone.newdata.remote.ApiResponse
import com.belrelix.second.phone.secondphone.newdata.remote.AreaResponseApiModel
import com.belrelix.second.phone.secondphone.newdata.remote.AuthApiResponseModel
import com.belrelix.second.phone.secondphone.newdata.remote.AuthRequestApiModel
import com.belrelix.second.phone.secondphone.newdata.remote.CountryRequestApiModel
import com.belrelix.second.phone.secondphone.newdata.remote.CountryResponseApiModel
import com.belrelix.second.phone.secondphone.newdata.remote.LoginApiRequestModel
import com.belrelix.second.phone.secondphone.newdata.remote.LoginApiResponseModel
import com.belrelix.second.phone.secondphone.newdata.remote.PhoneRequestApiModel
import com.belrelix.second.phone.secondphone.newdata.remote.PhoneResponseApiModel
import com.belrelix.second.phone.secondphone.newdata.remote.PlanRequestApiModel
import com.belrelix.second.phone.secondphone.newdata.remote.PlansResponseApiModel
import com.belrelix.second.phone.secondphone.newdata.remote.SettingsApiResponseModel
import com.belrelix.second.phone.secondphone.newdata.remote.UserInfoResponseModel
import com.belrelix.second.phone.secondphone.newdata.remote.UserResponseApiModel
import com.belrelix.second.phone.secondphone.util.loge
import com.belrelix.second.phone.secondphone.util.transformTokenSignature
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper

import com.google.gson.Gson

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import java.io.IOException

class NewRemoteApiManager(private val context: Context) {

    /**
     * Built once on first access; the default lazy mode is synchronized, so concurrent first
     * callers get the same instance.
     */
    private val phoneService: NewRetrofitApiService by lazy {
        createPhoneService()
    }

    /**
     * The ApiResponse from makeRequest is dropped, so the caller sees neither success nor error;
     * only cancellation propagates out.
     */
    suspend fun deleteReserve(phoneNumber: String) {
        makeRequest {
            phoneService.sendReserveDeleteAsync(phoneNumber)
        }
    }

    /**
     * Takes a factory rather than a Deferred so the retry path can start a fresh call. For
     * example, 401 with body code 4 re-authenticates and retries, 401 with code 32 gives
     * MoneyException, and 500 with code 3 gives Error(ex). A missing or unparsable body leaves
     * errorModel null, which ends as Error(ex).
     */
    suspend fun <T> makeRequest(request: () -> Deferred<T>): ApiResponse<T> = try {
            ApiResponse.Success(request().await())
        } catch (ex: HttpException) {
            // An OkHttp response body can be consumed only once, so it is read into a string here.
            val errorBody = ex.response()?.errorBody()?.string()
            // runCatching turns malformed JSON into null instead of letting the parse exception
            // escape this catch block.
            val errorModel = runCatching { Gson().fromJson(errorBody, ApiErrorResponseModel::class.java) }.getOrNull()
            // Re-authentication needs both status 401 and code 3 or 4; every other combination
            // takes this branch.
            if (ex.code() != 401 || (errorModel?.code != 4 && errorModel?.code != 3))
                if (errorModel?.code == 32)
                    ApiResponse.Error(MoneyException())
                else
                    ApiResponse.Error(ex)
            else {
                // Session expired: authenticate again, store the new token and retry the request once
                try {
                    // auth and login throw instead of returning ApiResponse; their failures are
                    // caught by the nested catch below, not by the outer catches.
                    val authModel = auth()
                    val signature = transformTokenSignature(
                        token = authModel.data,
                        rsaKey = SharedPreferencesHelper.getPrivateRsaKey(context)
                    )
                    val model = login(signature)
                    SharedPreferencesHelper.saveUserToken(context, model.token)
                    // The request is retried only once. If the retry fails, its exception goes to
                    // the nested catch and no further re-authentication happens.
                    ApiResponse.Success(request().await())
                } catch (ex: Throwable) {
                    // Cancellation is rethrown so a cancelled coroutine is not reported as an
                    // Error.
                    if (ex is CancellationException) throw ex
                    ApiResponse.Error(ex)
                }
            }
        } catch (cancellation: CancellationException) {
            // This catch sits before the Throwable catch; otherwise cancellation would be
            // swallowed into Error.
            throw cancellation
        } catch (commonException: Throwable) {
            // IOExceptions get an extra fixed log line. Every failure is then logged with
            // localizedMessage, which can be null.
            if (commonException is IOException) { loge(this, "IOException") }
            loge(this, commonException.localizedMessage)
            ApiResponse.Error(commonException)
        }

    suspend fun sendReserve(phoneNumber: String) {
        makeRequest {
            phoneService.sendReserveAsync(phoneNumber)
        }
    }

    /**
     * The device id comes from shared preferences. Any HTTP or network failure is thrown straight
     * to the caller, which is makeRequest's re-auth path.
     */
    suspend fun auth(): AuthApiResponseModel {
        return phoneService.authAsync(
            AuthRequestApiModel(SharedPreferencesHelper.getDeviceId(context))
        ).await()
    }

    suspend fun buyPhoneNumber(phoneNumber: String, planId: Int): ApiResponse<UserResponseApiModel> {
        return makeRequest { phoneService.buyPhoneNumberAsync(phoneNumber, PlanRequestApiModel(planId)) }
    }

    /**
     * The String result is decoded by the scalars converter registered in createPhoneService.
     */
    suspend fun deletePhone(phoneId: Int): ApiResponse<String> {
        return makeRequest { phoneService.deletePhoneAsync(phoneId) }
    }

    suspend fun getAreas(isoCode: String): ApiResponse<List<AreaResponseApiModel>> {
        return makeRequest { phoneService.getAreasAsync(isoCode) }
    }

    suspend fun getCountries(): ApiResponse<List<CountryResponseApiModel>> {
        return makeRequest { phoneService.getCountriesAsync(CountryRequestApiModel()) }
    }

    suspend fun getPhoneNumberAccessTokenAsync(phoneId: Int): ApiResponse<PhoneNumberAccessTokenResponseModel> {
        return makeRequest { phoneService.getPhoneNumberAccessTokenAsync(phoneId) }
    }

    suspend fun getPhones(phoneRequestApiModel: PhoneRequestApiModel): ApiResponse<List<PhoneResponseApiModel>> {
        // Only the country and area fields of the request model are sent.
        return makeRequest { phoneService.getPhonesAsync(phoneRequestApiModel.country, phoneRequestApiModel.area) }
    }

    suspend fun getPlansForCountry(countryIso: String): ApiResponse<List<PlansResponseApiModel>> {
        return makeRequest { phoneService.getPlansForCountryAsync(country = countryIso) }
    }

    suspend fun getSettings(): ApiResponse<SettingsApiResponseModel> {
        return makeRequest { phoneService.getSettingsAsync() }
    }

    suspend fun getUserInfo(): ApiResponse<UserInfoResponseModel> {
        return makeRequest { phoneService.getUserInfoAsync() }
    }

    /**
     * signedToken is the output of transformTokenSignature in makeRequest. The device id is sent
     * again alongside it.
     */
    suspend fun login(signedToken: String): LoginApiResponseModel {
        return phoneService.loginAsync(
            LoginApiRequestModel(SharedPreferencesHelper.getDeviceId(context), signedToken)
        ).await()
    }

    suspend fun sendAddress(addressRequestApiModel: AddressRequestApiModel): ApiResponse<AddressResponseApiModel> {
        return makeRequest { phoneService.sendAddress(addressRequestApiModel) }
    }

    private fun createPhoneService() : NewRetrofitApiService {
        val logging = HttpLoggingInterceptor()
        // The logging interceptor is still added, but at level NONE it logs nothing.
        logging.level = HttpLoggingInterceptor.Level.NONE

        val httpClient = OkHttpClient.Builder()

        // OkHttp runs application interceptors in the order they are added:
        // InterceptorIOException, then SecureInterceptor, then logging.
        httpClient.addInterceptor(InterceptorIOException(context))
        httpClient.addInterceptor(SecureInterceptor(context))
        httpClient.addInterceptor(logging)

        // Scalars is registered before Gson, and Retrofit uses the first converter that accepts a
        // type, so String bodies never reach Gson. Retrofit requires the base URL to end with a
        // slash.
        val retrofit = Retrofit.Builder()
            .baseUrl(onApiHost(context, "https://api.example:8443/"))
            .client(httpClient.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()

        return retrofit.create(NewRetrofitApiService::class.java)
    }

}
