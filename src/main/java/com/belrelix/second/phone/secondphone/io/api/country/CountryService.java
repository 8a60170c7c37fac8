package com.belrelix.second.phone.secondphone.io.api.country;

import kotlinx.coroutines.Deferred;

import k.a.r_2;

import retrofit2.http.GET;

/**
 * Both methods use the same relative path "i", resolved against the client's base URL. One returns
 * r_2, the other a coroutine Deferred.
 */
public interface CountryService {

    @GET("i")
    r_2<ModelDeviceCountry> getDeviceCountry();

    @GET("i")
    Deferred<ModelDeviceCountry> getDeviceCountryAsync();


}
