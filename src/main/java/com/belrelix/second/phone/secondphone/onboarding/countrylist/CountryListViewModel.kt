/*
 * Fetches a list of strings from the repository's pre-registration countries call on the IO
 * dispatcher. It publishes the wrapped result through LiveData for observers.
 */
package com.belrelix.second.phone.secondphone.onboarding.countrylist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.secondphone.base.BaseViewModel
import com.belrelix.second.phone.secondphone.newdata.domain.Data
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CountryListViewModel(app: Application) : BaseViewModel(app) {
    val data = MutableLiveData<Data<List<String>>>()

    fun loadData() {
        // postValue rather than setValue, since this coroutine runs on an IO thread; the job is
        // cancelled with viewModelScope when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            data.postValue(
                getApp()
                    .getDataManager()
                    .newRepository
                    .getCountriesBeforeRegistration()
            )
        }
    }
}
