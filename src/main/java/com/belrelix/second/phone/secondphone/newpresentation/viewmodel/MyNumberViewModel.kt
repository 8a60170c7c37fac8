/*
 * Backs a screen of the user's phone numbers. It exposes the repository's phone list re-sorted by
 * status weight and uid, the account balance, and an event raised when a delete fails. Deletion
 * and active-phone selection run their repository calls on the IO dispatcher inside
 * viewModelScope, while renaming stays on viewModelScope's own dispatcher.
 */
package com.belrelix.second.phone.secondphone.newpresentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel
import com.belrelix.second.phone.secondphone.newdata.remote.ApiResponse
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent
import com.belrelix.second.phone.secondphone.util.app
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyNumberViewModel(application: Application) : AndroidViewModel(application) {

    // Phones ordered by status weight, then by uid in descending order
    val phones: LiveData<List<PhoneDbModel>?> =
            app.dataManager.phoneRepository.getPhonesLiveData().map { phones ->
                phones?.sortedWith(Comparator { phone1, phone2 ->
                    var weightDifference = getWeight(phone1.phoneStatus) - getWeight(phone2.phoneStatus)
                    if (weightDifference == 0) {
                        // Negating compareTo reverses uid order among equal weights. For uids 7
                        // and 9, compareTo is negative, so the result is positive and 9 sorts
                        // before 7. The !! throws if either uid is null.
                        weightDifference = 0 - phone1.uid!!.compareTo(phone2.uid!!)
                    }
                    weightDifference
                })
            }
    val balance = app.dataManager.newRepository.getAccountBalance()
    val errorDeleting = SingleLiveEvent<PhoneDbModel>()

    /**
     * Lower weight sorts first: ACTIVE, then LOCKED, EXPIRED, DELETED and NONE. The when has no
     * else, so a new status needs its own branch here.
     */
    private fun getWeight(status: PhoneDbModel.Status): Int {
        return when (status) {
            PhoneDbModel.Status.ACTIVE -> 1
            PhoneDbModel.Status.EXPIRED -> 3
            PhoneDbModel.Status.LOCKED -> 2
            PhoneDbModel.Status.DELETED -> 4
            PhoneDbModel.Status.NONE -> 5
        }
    }

    fun deletePhone(phoneDbModel: PhoneDbModel) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                app.dataManager.phoneRepository.deletePhone(phoneDbModel)
            }
            when (response) {
                is ApiResponse.Error -> {
                    // Setting value is done here, after withContext returns to viewModelScope's
                    // main dispatcher, because the LiveData value setter must run on the main
                    // thread.
                    errorDeleting.value = phoneDbModel
                }
                is ApiResponse.Success -> Unit
            }
        }
    }

    fun selectActivePhone(phoneDbModel: PhoneDbModel) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                app.dataManager.phoneRepository.selectActivePhone(phoneDbModel)
            }
        }
    }

    fun updatePhoneModelName(phoneDbModel: PhoneDbModel, newName: String) {
        viewModelScope.launch {
            app.dataManager.phoneRepository.updatePhoneByName(phoneDbModel.phoneNumber, newName)
        }
    }
}
