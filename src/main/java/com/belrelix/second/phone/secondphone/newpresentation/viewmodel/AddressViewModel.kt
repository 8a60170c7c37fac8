/*
 * Holds the state of a postal address form and submits it. The text fields are observable values,
 * and one shared text watcher re-checks all of them after each edit to toggle the next button.
 * Submitting builds a request from the fields plus the country and phone of the given number info.
 * It sends the request off the main thread and reports loading and the outcome through a
 * single-delivery event.
 */
package com.belrelix.second.phone.secondphone.newpresentation.viewmodel

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.secondphone.newdata.domain.AddressResponseDomainModel
import com.belrelix.second.phone.secondphone.newdata.domain.Data
import com.belrelix.second.phone.secondphone.newdata.domain.FirstNumberInfo
import com.belrelix.second.phone.secondphone.newdata.remote.AddressRequestApiModel
import com.belrelix.second.phone.secondphone.newpresentation.base.NewFragmentViewModel
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddressViewModel(application: Application) : NewFragmentViewModel(application) {

    val addressFriendlyName = ObservableField("")
    val addressCustomerName = ObservableField("")
    val addressAddress1 = ObservableField("")
    val addressAddress2 = ObservableField("")
    val addressCity = ObservableField("")
    val addressState = ObservableField("")
    val addressPostalCode = ObservableField("")
    /**
     * True only when every field except the second address line is non-empty, and recomputed by
     * the text watcher after each edit.
     */
    val isAddressNextBtnAvailable = ObservableBoolean()
    val sendAddressResult = SingleLiveEvent<Data<AddressResponseDomainModel>>()

    val onPrivacyClick = SingleLiveEvent<Void>()

    fun sendAddress(firstNumberInfo: FirstNumberInfo?) {
        viewModelScope.launch {
            // A null info is reported as an error straight away, with no loading state and no
            // request made.
            if (firstNumberInfo == null) {
                sendAddressResult.value = Data.Error(Exception("Error: firstNumberInfo is null"))
                return@launch
            }

            sendAddressResult.value = Data.Loading

            withContext(Dispatchers.IO) {
                val addressRequestApiModel = obtainAddressObject(firstNumberInfo)
                val result = app.dataManager.newRepository.sendAddress(addressRequestApiModel)
                sendAddressResult.postValue(result)
            }
        }
    }

    /**
     * The second address line is not checked, so it may stay empty, and a field holding null
     * counts as empty.
     */
    private fun checkAddressFields(): Boolean {
        return addressFriendlyName.get().isNullOrEmpty().not()
                && addressCustomerName.get().isNullOrEmpty().not()
                && addressAddress1.get().isNullOrEmpty().not()
                && addressCity.get().isNullOrEmpty().not()
                && addressState.get().isNullOrEmpty().not()
                && addressPostalCode.get().isNullOrEmpty().not()
    }

    /**
     * Only afterTextChanged acts, and it reads every field rather than the edited text, so the
     * same watcher can be attached to every input.
     */
    val addressTextWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            isAddressNextBtnAvailable.set(checkAddressFields())
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    }

    /**
     * Called on the IO dispatcher. The non-null assertions rely on the fields keeping non-null
     * strings, which their empty-string defaults give.
     */
    private fun obtainAddressObject(firstNumberInfo: FirstNumberInfo): AddressRequestApiModel {
        val friendlyName = addressFriendlyName.get()!!
        val customerName = addressCustomerName.get()!!
        val address1 = addressAddress1.get()!!
        val address2 = addressAddress2.get()!!
        val city = addressCity.get()!!
        val state = addressState.get()!!
        val postalCode = addressPostalCode.get()!!
        val country = firstNumberInfo.addressDomainModel.addressCountryDomainModel.country.country
        // A missing phone model is sent as an empty phone number rather than failing the request.
        val phoneNumber = firstNumberInfo.phoneDomainModel?.phoneNumber ?: ""

        return AddressRequestApiModel(
            friendlyName, customerName, address1, address2, city, state, postalCode, country, phoneNumber
        )
    }

    fun onPrivacyPolicyClick() {
        onPrivacyClick.call()
    }

}
