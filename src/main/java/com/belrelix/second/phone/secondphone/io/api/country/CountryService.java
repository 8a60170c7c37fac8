package com.belrelix.second.phone.secondphone.io.api.country;

import kotlinx.coroutines.Deferred;

import io.reactivex.Single;

import retrofit2.http.GET;

/**
 * Both methods use the same relative path "i", resolved against the client's base URL. One returns
 * a Single, the other a coroutine Deferred.
 */
public interface CountryService {

    @GET("i")
    Single<ModelDeviceCountry> getDeviceCountry();

    @GET("i")
    Deferred<ModelDeviceCountry> getDeviceCountryAsync();


}
