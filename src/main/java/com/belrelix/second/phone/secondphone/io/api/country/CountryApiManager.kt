/*
 * Looks up the device's country over HTTP through a Retrofit service built on first use. Requests
 * pass through InterceptorIOException, so connection failures are tracked before they reach
 * callers. Two entry points share that service: a suspend call that returns any failure as
 * ApiResponse.Error, and an Rx Single that replaces any error with ModelDeviceCountry.empty().
 */
package com.belrelix.second.phone.secondphone.io.api.country

import unnamed.onApiHost
import android.content.Context
import com.belrelix.second.phone.secondphone.io.api.InterceptorIOException
import com.belrelix.second.phone.secondphone.newdata.remote.ApiResponse
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class CountryApiManager(private val context: Context) {

    /**
     * Lazy, so the client and Retrofit setup run once, on the first lookup, and are then reused.
     */
    private val apiCountryService by lazy { createCountryService() }

    private fun createCountryService(): CountryService {

        val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

        val httpClient = OkHttpClient.Builder().apply {
            addInterceptor(httpLoggingInterceptor)
            addInterceptor(InterceptorIOException(context))
        }

        // Both call adapters are registered so the service can return coroutine Deferred values as
        // well as Rx Single values.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(onApiHost(context, "https://ads.example/"))
            .client(httpClient.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        return retrofit.create(CountryService::class.java)
    }

    suspend fun getCurrentCountryAsync(): ApiResponse<ModelDeviceCountry> {
        return try {
            val response = apiCountryService.getDeviceCountryAsync().await()
            ApiResponse.Success(response)
        } catch (ex: Exception) {
            ApiResponse.Error(ex)
        }
    }

    fun getCurrentCountry(): Single<ModelDeviceCountry> {
        return apiCountryService.deviceCountry
            .onErrorResumeNext { Single.just(ModelDeviceCountry.empty()) }
    }
}
