/*
 * Fetches the countries available for an address and exposes the repository's result as observable
 * state. A load first publishes a loading marker on the main thread, then queries the repository
 * on the IO dispatcher and posts whatever result it returns.
 */
package com.belrelix.second.phone.secondphone.newpresentation.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.secondphone.newdata.domain.AddressCountryDomainModel
import com.belrelix.second.phone.secondphone.newdata.domain.Data
import com.belrelix.second.phone.secondphone.newpresentation.base.NewFragmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddressCountryViewModel(application: Application) : NewFragmentViewModel(application) {

    val countries = MutableLiveData<Data<List<AddressCountryDomainModel>>>()

    fun loadAddressCountries() {
        viewModelScope.launch {
            countries.value = Data.Loading
            withContext(Dispatchers.IO) {
                val list = app.dataManager.newRepository.getAvailableCountries()
                // postValue is used because this block runs on an IO thread, where assigning value
                // directly is not allowed.
                countries.postValue(list)
            }
        }
    }

}
