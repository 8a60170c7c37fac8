/*
 * Fetches phones for a country and optional area off the main thread, publishing a loading state
 * and then the repository result through one LiveData.
 */
package com.belrelix.second.phone.secondphone.newpresentation.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.secondphone.newdata.domain.Data
import com.belrelix.second.phone.secondphone.newdata.domain.PhoneDomainModel
import com.belrelix.second.phone.secondphone.newdata.remote.PhoneRequestApiModel
import com.belrelix.second.phone.secondphone.newpresentation.base.NewFragmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhonesViewModel(application: Application) : NewFragmentViewModel(application) {

    val phonesList = MutableLiveData<Data<List<PhoneDomainModel>>>()

    fun loadPhones(country: String, area: String?) {
        viewModelScope.launch {
            // Set on the main thread, so observers see Loading before the request starts.
            phonesList.value = Data.Loading
            withContext(Dispatchers.IO) {
                val data = app.dataManager.newRepository
                    .getPhones(PhoneRequestApiModel(country, area))
                // postValue is needed here because this block runs on an IO thread.
                phonesList.postValue(data)
            }
        }
    }
}
