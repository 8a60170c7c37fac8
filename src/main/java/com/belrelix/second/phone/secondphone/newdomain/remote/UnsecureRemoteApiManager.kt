/*
 * Builds a Retrofit client for the endpoint interface on first use and wraps each call so that
 * failures come back as values instead of exceptions. Requests go through makeRequest, which
 * awaits the Deferred and maps the outcome to ApiResponse.
 */
package com.belrelix.second.phone.secondphone.newdomain.remote

import unnamed.onApiHost
import android.content.Context

import com.belrelix.second.phone.secondphone.newdata.remote.ApiResponse

import kotlinx.coroutines.Deferred

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import okhttp3.OkHttpClient

import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**This manager is for unsecure api requests*/
class UnsecureRemoteApiManager(
		context: Context
) {
	private val context: Context

	/**
	 * Lazy, so the OkHttp and Retrofit setup runs once on the first request and later calls reuse
	 * the same service.
	 */
	private val phoneService: NewRetrofitApiService by lazy { createPhoneService() }

	init {
		this.context = context
	}

	private fun createPhoneService(): NewRetrofitApiService {
		val logging = HttpLoggingInterceptor()
			.apply {
				level = HttpLoggingInterceptor.Level.NONE
			}
		val httpClient = OkHttpClient.Builder()
			.addInterceptor(logging)

		// Converter order matters: the scalars converter is asked first and takes String and
		// primitive types, leaving lists and models to Gson.
		val retrofit = Retrofit.Builder()
			.baseUrl(onApiHost(context, "https://api.service.example:8443/"))
			.client(httpClient.build())
			.addConverterFactory(ScalarsConverterFactory.create())
			.addConverterFactory(GsonConverterFactory.create())
			.addCallAdapterFactory(CoroutineCallAdapterFactory())
			.build()

		val service = retrofit.create(NewRetrofitApiService::class.java)

		return service
	}

	/**
	 * Any exception from creating or awaiting the call, including HTTP error statuses the
	 * coroutine adapter raises, becomes ApiResponse.Error, so callers branch on the result type
	 * instead of catching.
	 */
	suspend fun <T : Any> makeRequest(block: () -> Deferred<T>): ApiResponse<T> =
		try {
			ApiResponse.Success(block().await())
		} catch (e: Exception) {
			ApiResponse.Error(e)
		}

	suspend fun getCountryBeforeRegistration(typeForCountriesBeforeRegistration: String) =
		makeRequest { phoneService.getCountriesBeforeRegistrationAsync(typeForCountriesBeforeRegistration) }

}
