/*
 * Loads the areas for a country code and exposes the repository's result as observable state,
 * first publishing a loading marker on the main thread and then posting the result fetched on the
 * IO dispatcher.
 */
package com.belrelix.second.phone.secondphone.newpresentation.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.secondphone.newdata.domain.AreaDomainModel
import com.belrelix.second.phone.secondphone.newdata.domain.Data
import com.belrelix.second.phone.secondphone.newpresentation.base.NewFragmentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AreasViewModel(application: Application) : NewFragmentViewModel(application) {

    val areasList = MutableLiveData<Data<List<AreaDomainModel>>>()

    /**
     * Each call launches its own coroutine and none cancels an earlier one, so overlapping calls
     * can post their results in either order.
     */
    fun loadAreas(iso: String) {
        viewModelScope.launch {
            areasList.value = Data.Loading
            withContext(Dispatchers.IO) {
                val list = app.dataManager.newRepository.getAreas(iso)
                areasList.postValue(list)
            }
        }
    }

}
