/*
 * Loads the country list and, if shared preferences show the welcome dialog has not yet been
 * shown, the credits for that dialog, exposing each as Data states through LiveData. Each load
 * sets Loading, fetches from the repository on the IO dispatcher, then posts the result.
 */
package com.belrelix.second.phone.secondphone.newpresentation.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.secondphone.newdata.domain.CountryDomainModel
import com.belrelix.second.phone.secondphone.newdata.domain.Data
import com.belrelix.second.phone.secondphone.newpresentation.base.NewFragmentViewModel
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountriesViewModel(application: Application) : NewFragmentViewModel(application) {

    val countriesList = MutableLiveData<Data<List<CountryDomainModel>>>()
    val showWelcomeDialog = SingleLiveEvent<Data<String>>()

    internal fun loadSettingsGift() {
        // loadCountries calls this from its IO block, but the new coroutine runs on
        // viewModelScope's main dispatcher, so the direct value assignment below happens on the
        // main thread.
        viewModelScope.launch {
            showWelcomeDialog.value = Data.Loading
            withContext(Dispatchers.IO) {
                val data = app.dataManager.newRepository.getCreditsForWelcomeDialog()
                showWelcomeDialog.postValue(data)
            }
        }
    }

    fun loadCountries() {
        viewModelScope.launch {
            countriesList.value = Data.Loading
            withContext(Dispatchers.IO) {
                val data = app.dataManager.newRepository.getCountries()
                // postValue is needed because this line runs on an IO thread.
                countriesList.postValue(data)
                if (!SharedPreferencesHelper.isWelcomeDialogShown(app))
                    loadSettingsGift()
            }
        }
    }
}
