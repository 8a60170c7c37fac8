/*
 * Backs a number-extension screen: it shows the account balance as text, loads plans for a country
 * and extends the stored phone with a chosen plan. Call init with the phone before
 * extendNumberForCredits, or that call reports an error. Each request sets Loading on the main
 * thread, then runs the repository call on the IO dispatcher and posts the Data it returns.
 */
package com.belrelix.second.phone.secondphone.newpresentation.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel
import com.belrelix.second.phone.secondphone.newdata.domain.Data
import com.belrelix.second.phone.secondphone.newdata.domain.PlanDomainModel
import com.belrelix.second.phone.secondphone.newpresentation.base.NewFragmentViewModel
import com.belrelix.second.phone.secondphone.util.loge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExtendNumberViewModel(application: Application): NewFragmentViewModel(application) {

    private var phoneModel: PhoneDbModel? = null
    /**
     * A null balance shows as "-"; a balance of 5 shows as "5" via toString.
     */
    var balance: LiveData<String> = app.dataManager.newRepository.getAccountBalance().map {
        it?.toString() ?: "-"
    }
    val plans = MutableLiveData<Data<List<PlanDomainModel>>>()
    val buyingNumber = MutableLiveData<Data<Any>>()

    fun init(phoneModel: PhoneDbModel?){
        this.phoneModel = phoneModel
    }

    fun loadPlansForCountry(countryIso: String){
        viewModelScope.launch {
            // Loading is set before the IO switch, so observers see it before postValue delivers
            // the result.
            plans.value = Data.Loading
            withContext(Dispatchers.IO){
                val data = app.dataManager.newRepository.getPlansForCountry(countryIso)
                plans.postValue(data)
            }
        }
    }

    fun extendNumberForCredits(plan: PlanDomainModel){
        // The local copy keeps the null check valid inside the coroutine even if init runs again
        // meanwhile.
        val phoneModelData = phoneModel
        if (phoneModelData != null){
            viewModelScope.launch {
                buyingNumber.value = Data.Loading
                withContext(Dispatchers.IO){
                    val data = app.dataManager.newRepository.extendNumber(phoneModelData, plan.id)
                    buyingNumber.postValue(data)
                }
            }

        } else {
            loge(this, "Country iso = null")
            // No request is made; observers get an Error at once.
            buyingNumber.value = Data.Error(Exception("Country iso = null"))
        }
    }

}
