/*
 * Drives plan selection and number purchase for a chosen country. init must be called first to set
 * isAdditional and numberInfo. loadPlansForCountry then fetches plans on the IO dispatcher and
 * either publishes them through plans or, for a first-time user buying a first number, buys the
 * first plan at once via buyNumberForCredits and signals hidePlans. Purchase results flow through
 * buyingNumber, whose congrats data tells whether the plan was picked automatically.
 */
package com.belrelix.second.phone.secondphone.newpresentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.belrelix.second.phone.secondphone.main.UpdateUserInfoApiService
import com.belrelix.second.phone.secondphone.newdata.domain.Data
import com.belrelix.second.phone.secondphone.newdata.domain.FirstNumberInfo
import com.belrelix.second.phone.secondphone.newdata.domain.PlanDomainModel
import com.belrelix.second.phone.secondphone.newdata.domain.PlanShowCongratsDialogData
import com.belrelix.second.phone.secondphone.newpresentation.base.NewFragmentViewModel
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlansViewModel(application: Application) : NewFragmentViewModel(application) {

    private var isAdditional = false
    var numberInfo: FirstNumberInfo? = null
    /**
     * A null balance shows as "-"; any other value is shown through its toString, so 12.5 becomes
     * "12.5".
     */
    var balance: LiveData<String> = app.dataManager.newRepository.getAccountBalance().map {
        it?.toString() ?: "-"
    }
    val plans = MutableLiveData<Data<List<PlanDomainModel>>>()
    val hidePlans = MutableLiveData<Void>()
    val buyingNumber = MutableLiveData<Data<PlanShowCongratsDialogData>>()
    /**
     * Stays true unless loadPlansForCountry takes the first-time path, and nothing here sets it
     * back to true; buyNumberForCredits reads it to build the congrats data.
     */
    var isUserHaveToChoosePlan = true
    var blockUI = SingleLiveEvent<Void>()

    fun init(isAdditional: Boolean?, numberInfo: FirstNumberInfo?) {
        // A null flag counts as not additional, that is, a first number.
        this.isAdditional = isAdditional ?: false
        this.numberInfo = numberInfo
    }

    fun loadPlansForCountry() {
        val iso = numberInfo?.countryDomainModel?.iso
        iso?.let {
            // A first-time user buying the first number gets the first plan without choosing
            val isFirstTimeUser = SharedPreferencesHelper.getIsFirstTimeUser(app)
            // With isAdditional false and a first-time user, the plan is chosen automatically;
            // with isAdditional true the user must choose even on a first visit.
            if (!isAdditional && isFirstTimeUser) {
                isUserHaveToChoosePlan = false
            }

            if (!isUserHaveToChoosePlan) {
                // Fired before the request so the UI is locked while the automatic purchase runs.
                blockUI.call()
            }

            viewModelScope.launch {
                // Set directly on the main thread before switching to IO; the later updates use
                // postValue because they run on the IO dispatcher.
                plans.value = Data.Loading
                withContext(Dispatchers.IO) {
                    when (val result = app.dataManager.newRepository.getPlansForCountry(it)) {
                        is Data.Error -> plans.postValue(result)
                        is Data.Success -> {
                            if (!isUserHaveToChoosePlan) {
                                // An empty plan list buys nothing, yet hidePlans is still posted.
                                result.data.firstOrNull()?.let {
                                    // Starts its own coroutine in viewModelScope, so this branch
                                    // does not wait for the purchase before posting hidePlans.
                                    buyNumberForCredits(it)
                                }
                                hidePlans.postValue(null)
                            } else {
                                plans.postValue(result)
                            }
                        }
                        // The repository answers only with Success or Error.
                        Data.Loading -> Unit
                    }
                }
            }
        }
            ?: run { plans.value = Data.Error(Exception("Iso = null")) }
    }

    fun buyNumberForCredits(plan: PlanDomainModel) {
        viewModelScope.launch {
            buyingNumber.value = Data.Loading
            // Without a phone number, the fallback below reports "Country is null".
            numberInfo?.phoneDomainModel?.phoneNumber?.let {
                withContext(Dispatchers.IO) {
                    val result = app.dataManager.newRepository.buyNewNumber(
                        app,
                        it,
                        plan.id
                    )
                    buyingNumber.postValue(
                        when (result) {
                            is Data.Error -> Data.Error(result.exception)
                            is Data.Success -> {
                                // Runs only after a successful purchase, so a failed automatic
                                // purchase leaves the first-time path active on the next load.
                                SharedPreferencesHelper.setIsNotFirstTimeUser(app)
                                UpdateUserInfoApiService.updateUserInfo(app)
                                Data.Success(
                                    if (!isUserHaveToChoosePlan) {
                                        // true with the plan marks an automatic assignment; a
                                        // purchase the user chose carries false and no plan.
                                        PlanShowCongratsDialogData(true, plan)
                                    } else {
                                        PlanShowCongratsDialogData(false, null)
                                    }
                                )
                            }
                            is Data.Loading -> Data.Loading
                        }
                    )

                }
            }
                ?: run {
                    buyingNumber.value =
                        Data.Error(Exception("Country is null"))
                }
        }
    }
}
