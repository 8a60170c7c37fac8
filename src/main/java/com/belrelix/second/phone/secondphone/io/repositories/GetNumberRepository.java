/*
 * Network-only access to country data: it keeps one PhoneApiManager and forwards the country query
 * to it. There is no caching, database access or error mapping, so failures reach subscribers as
 * Single errors.
 */
package com.belrelix.second.phone.secondphone.io.repositories;

import com.belrelix.second.phone.secondphone.io.api.Response;
import com.belrelix.second.phone.secondphone.io.api.sphone.PhoneApiManager;
import com.belrelix.second.phone.secondphone.io.api.sphone.countries.CountriesRequestModel;
import com.belrelix.second.phone.secondphone.io.api.sphone.countries.CountriesResponseModel;

import java.util.Collection;

import io.reactivex.Single;

/**
 * Класс GetNumberRepository предоставляет доступ к данным из сети (запросы в api).
 */
public final class GetNumberRepository {

    public final PhoneApiManager phoneApiManager;

    public GetNumberRepository(PhoneApiManager phoneApiManager) {
        this.phoneApiManager = phoneApiManager;
    }

    /**
     * The request model is passed through as is; the result wraps a collection of country entries.
     */
    public final Single<Response<Collection<CountriesResponseModel>>> getFlaglessCountries(CountriesRequestModel countriesRequestModel) {
        return phoneApiManager.getCountries(countriesRequestModel);
    }
}
