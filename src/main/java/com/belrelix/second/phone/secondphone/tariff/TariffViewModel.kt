/*
 * Drives a tariff screen from start to prices. loadInitData reads the main phone's country into
 * currentNumber and then always calls loadCountriesFrom, which builds the origin list from the
 * repository, pairs it with the full tariff country list and publishes the pair once through
 * initData. loadDataForCountries then fetches prices for a chosen pair and writes them into the
 * four observable fields. isDataLoading is raised when a load starts and cleared on both success
 * and error. Work runs on the io scheduler, and results arrive on the main thread.
 */
package com.belrelix.second.phone.secondphone.tariff

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.belrelix.second.phone.secondphone.base.BaseViewModel
import com.belrelix.second.phone.secondphone.io.api.sphone.countries.CountriesRequestModel
import com.belrelix.second.phone.secondphone.io.api.sphone.tariff.TariffResponseCommonObject
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent
import com.belrelix.second.phone.secondphone.util.getAllTariffCountries
import com.belrelix.second.phone.secondphone.util.getDeviceLocale
import com.belrelix.second.phone.secondphone.util.logd
import com.belrelix.second.phone.secondphone.util.loge

import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.Locale

import io.reactivex.schedulers.Schedulers

class TariffViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Placeholder shown in every price field before a load and whenever the response lacks that
     * value.
     */
    private val emptyValue = "-"
    val outgoingValue = ObservableField(emptyValue)
    val incomingValue = ObservableField(emptyValue)
    val smsValue = ObservableField(emptyValue)
    val mmsValue = ObservableField(emptyValue)

    val isDataLoading = ObservableBoolean()


    /**
     * Holds the main phone's country, lowercased; stays null if the main phone lookup fails.
     */
    var currentNumber: String? = null
    /**
     * Carries the origin list first and the list from getAllTariffCountries second.
     */
    var initData = SingleLiveEvent<Pair<List<TariffCountryModel>, List<TariffCountryModel>>>()


    /**
     * Does not raise isDataLoading itself and relies on loadInitData having done so; on error
     * initData never emits.
     */
    private fun loadCountriesFrom() {
        addDisposable(
            app.dataManager.getNumberRepository
                .getFlaglessCountries(obtainCountriesRequestModel())
                .map { it.data ?: throw Exception("Can't load from countries") }
                .map { response ->
                    mutableListOf<TariffCountryModel>().apply {
                        response.forEach { model ->
                            val iso = model.iso.lowercase(Locale.getDefault())
                            val name = model.name.trim()
                            // Drops blank names and ISO codes that parse as integers, so "7" is
                            // skipped while "us" is kept.
                            if (name.isNotEmpty() && iso.toIntOrNull() == null) {
                                // Only countries that have a flag drawable named after their ISO code are listed
                                val drawableId =
                                    app.resources.getIdentifier(iso, "drawable", app.packageName)
                                // getIdentifier returns 0 when no drawable of that name exists, so
                                // such countries are left out.
                                if (drawableId > 0) {
                                    val country = TariffCountryModel(iso, name, drawableId)
                                    // Uses TariffCountryModel equality to keep repeated entries
                                    // out.
                                    if (!contains(country)) add(country)
                                }
                            }
                        }
                    }
                }
                .zipWith(SingleSource<List<TariffCountryModel>> { it.onSuccess(getAllTariffCountries(app)) }) { from, to ->
                    Pair(from, to)
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Pair<List<TariffCountryModel>, List<TariffCountryModel>>> { pair ->
                    isDataLoading.set(false)
                    // setValue is valid here only because observeOn delivers on the main thread.
                    initData.setValue(pair)
                }, Consumer<Throwable> { e ->
                    loge("Can't load countries for tariff", e)
                    isDataLoading.set(false)
                })
        )
    }

    fun loadDataForCountries(from: String?, to: String?) {
        // Returns without touching the loading flag or the fields, so the previous prices stay
        // shown.
        if (from.isNullOrEmpty() || to.isNullOrEmpty()) return
        isDataLoading.set(true)

        addDisposable(
            app.dataManager.phoneApiManager.getTariffPrices(from, to)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<TariffResponseCommonObject> { response ->
                    logd(response.toString())
                    // A null value becomes "-"; otherwise the value's toString is shown as is.
                    outgoingValue.set(response.getOutgoingValue()?.toString() ?: emptyValue)
                    incomingValue.set(response.getIncomingValue()?.toString() ?: emptyValue)
                    smsValue.set(response.getSmsValue()?.toString() ?: emptyValue)
                    mmsValue.set(response.getMmsValue()?.toString() ?: emptyValue)
                    isDataLoading.set(false)
                }, Consumer<Throwable> { e ->
                    loge("Can't load data for tariff: from: $from, to: $to", e)
                    // On error the four fields keep whatever they showed before.
                    isDataLoading.set(false)
                })
        )
    }

    fun loadInitData() {
        isDataLoading.set(true)
        // first() fails on an empty list, which sends the flow to the error consumer and its
        // fallback.
        addDisposable(
            app.dataManager.accountRepository.getMainPhoneFromDbSingle()
                .map { it.first() }
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<PhoneDbModel> { model ->
                    currentNumber = model.country.lowercase(Locale.getDefault())
                    logd("Current country is $currentNumber")
                    loadCountriesFrom()
                }, Consumer<Throwable> { e ->
                    loge("Can't load current number - starting from default")
                    // Countries still load without a current country, and currentNumber keeps its
                    // old value.
                    loadCountriesFrom()
                })

        )

    }

    private fun obtainCountriesRequestModel() =
        CountriesRequestModel(getDeviceLocale())
}
