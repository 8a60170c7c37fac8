/*
 * Drives a step-by-step flow for choosing a first phone number: country, an optional area, a
 * phone, an optional address, then plans. Each selection method stores its choice in the shared
 * firstNumberInfo and then sets transfer to the class name of the next fragment. Choosing a phone
 * also sends a reservation request in the background. onResume starts a status check that fires
 * lockApp when the user is blocked by subscription.
 */
package com.belrelix.second.phone.secondphone.newpresentation.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.belrelix.second.phone.secondphone.newdata.domain.AreaDomainModel
import com.belrelix.second.phone.secondphone.newdata.domain.CountryDomainModel
import com.belrelix.second.phone.secondphone.newdata.domain.FirstNumberInfo
import com.belrelix.second.phone.secondphone.newdata.domain.PhoneDomainModel
import com.belrelix.second.phone.secondphone.newdata.domain.TransferData
import com.belrelix.second.phone.secondphone.newdata.remote.UserInfoResponseModel
import com.belrelix.second.phone.secondphone.newpresentation.base.NewActivityViewModel
import com.belrelix.second.phone.secondphone.newpresentation.fragment.AddressCountriesFragment
import com.belrelix.second.phone.secondphone.newpresentation.fragment.AddressFragment
import com.belrelix.second.phone.secondphone.newpresentation.fragment.AreasFragment
import com.belrelix.second.phone.secondphone.newpresentation.fragment.PhonesFragment
import com.belrelix.second.phone.secondphone.newpresentation.fragment.PlansFragment
import com.belrelix.second.phone.secondphone.requestaccess.AccessActivity
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FirstNumberViewModel(application: Application) : NewActivityViewModel(application) {

    companion object {
        val TAG: String = FirstNumberViewModel::class.java.name
    }

    /**
     * Holds the choices made so far. Later steps read earlier ones, for example
     * sendReservationInfo reads the chosen phone.
     */
    val firstNumberInfo = FirstNumberInfo()
    val transfer = SingleLiveEvent<TransferData>()
    val toolbarTitle = SingleLiveEvent<String>()
    val lockApp = SingleLiveEvent<Void>()
    val moveToNextScreen = SingleLiveEvent<String>()

    /**
     * Runs on the IO dispatcher. It does nothing if no phone, or no phone number, has been stored
     * yet.
     */
    fun sendReservationInfo(reserve: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            firstNumberInfo.phoneDomainModel?.phoneNumber?.let {
                app.dataManager.getPhoneRepository().reserveNumber(reserve, it)
            }
        }
    }

    /**
     * The status data is cast to Int, so a null or non-Int value throws inside the coroutine.
     * postValue is used because this code runs on the IO dispatcher, not the main thread.
     */
    private fun checkUserInfoStatus() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val status =
                    app.dataManager.getNewRepository().getUserStatus().data as Int
                if (status == UserInfoResponseModel.USER_STATUS_BLOCKED_BY_SUBSCRIPTION) {
                    lockApp.postValue(null)
                }
            }
        }
    }

    fun moveToNextScreen(){
        moveToNextScreen.value = AccessActivity::class.java.name
    }

    fun onAddressCountryClick(){
        transfer.value = TransferData(AddressCountriesFragment::class.java.name)
    }

    /**
     * The value returned by PlansFragment.requireAddress() is sent as the payload along with the
     * plans destination.
     */
    fun onAddressResultOk(){
        val data = PlansFragment.requireAddress()
        transfer.value = TransferData(PlansFragment::class.java.name, data)
    }

    fun onResume(){
        checkUserInfoStatus()
    }

    fun selectArea(areaDomainModel: AreaDomainModel){
        firstNumberInfo.areaDomainModel = areaDomainModel
        transfer.value = TransferData(PhonesFragment::class.java.name)

    }

    fun selectCountry(country: CountryDomainModel){
        firstNumberInfo.apply {
            countryDomainModel = country
            // Clears any area left over from an earlier country, so switching countries never
            // carries over a stale area.
            areaDomainModel = null
        }
        // Countries without area support skip AreasFragment and go straight to the phone list.
        if(country.isAreasSupported) {
            transfer.value = TransferData(AreasFragment::class.java.name)
        } else {
            transfer.value = TransferData(PhonesFragment::class.java.name)
        }
    }

    fun selectPhone(phoneDomainModel: PhoneDomainModel){
        firstNumberInfo.phoneDomainModel = phoneDomainModel
        // The number is reserved as soon as it is picked, before the address or plan step runs.
        sendReservationInfo(true)
        // Only the exact string "none" skips the address step. Every other value routes to
        // AddressFragment first.
        if(phoneDomainModel.address != "none"){
            transfer.value = TransferData(AddressFragment::class.java.name)
        } else {
            transfer.value = TransferData(PlansFragment::class.java.name)
        }
    }
}
