/*
 * Serves the main screen's state and one-shot events from the app's phone repository. The screen
 * observes the main phone through a LiveData and reacts to SingleLiveEvent fields that the methods
 * fire. Each method launches a coroutine in viewModelScope, moves repository or network work onto
 * the IO dispatcher where needed, and then posts the matching event. Events fired from IO threads
 * use postValue; events fired back on the main thread assign value. updateUserData either locks
 * the app once or refreshes the access token and registers for call invites.
 */
package com.belrelix.second.phone.secondphone.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.secondphone.hint.Hint
import com.belrelix.second.phone.secondphone.hint.HintTypes
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel
import com.belrelix.second.phone.secondphone.newdata.domain.Data
import com.belrelix.second.phone.secondphone.newdata.remote.ApiResponse
import com.belrelix.second.phone.secondphone.newdata.remote.UserInfoResponseModel
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent
import com.belrelix.second.phone.secondphone.util.app
import com.belrelix.second.phone.secondphone.util.checkAndShowGdpr
import com.belrelix.second.phone.secondphone.util.loge
import com.belrelix.second.phone.secondphone.util.logt
import com.belrelix.second.phone.secondphone.util.matchCountryForGDPR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedList

class MainViewModel(application: Application) : AndroidViewModel(application) {

    val mainPhoneLiveData: LiveData<PhoneDbModel?> =
        app.dataManager.phoneRepository.getMainPhoneLiveData()
    val errorDeletingPhone: SingleLiveEvent<PhoneDbModel> = SingleLiveEvent()
    val lockApp: SingleLiveEvent<Void> = SingleLiveEvent()
    val showGDPR: SingleLiveEvent<Void> = SingleLiveEvent()
    val showHints: SingleLiveEvent<LinkedList<Hint>> = SingleLiveEvent()
    val startExtendNumberActivity: SingleLiveEvent<PhoneDbModel> = SingleLiveEvent()

    fun extendNotSelectedNumber(phone: PhoneDbModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // The phone is made active before the event is posted, so the extend screen opens with
            // this phone already selected.
            app.dataManager.phoneRepository.selectActivePhone(phone)
            startExtendNumberActivity.postValue(phone)
        }
    }

    fun checkAndShowGDPR() {
        // The first callback receives the lookup result; the second is the failure path, which
        // shows the dialog anyway rather than skipping it.
        checkAndShowGdpr({
            if (matchCountryForGDPR(it)) {
                showGDPR.call()
            } else {
                // A country that does not match records the preference instead, with no dialog
                // shown.
                SharedPreferencesHelper.saveShowingGDPR(app)
            }
        }, {
            showGDPR.call()
        })
    }

    fun deletePhone(phoneDbModel: PhoneDbModel) {
        viewModelScope.launch {
            val apiResponse =
                withContext(Dispatchers.IO) { app.dataManager.phoneRepository.deletePhone(phoneDbModel) }
            // Only an error fires an event; success is silent. Assigning value is fine here
            // because withContext has returned to the main dispatcher.
            if (apiResponse is ApiResponse.Error) {
                errorDeletingPhone.value = phoneDbModel
            }
        }
    }

    fun showHints() {
        // Hints disabled in preferences skip the repository calls entirely.
        if (!SharedPreferencesHelper.isShowingHints(app)) return

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = app.dataManager.newRepository.getHintDaysNumber()
                if (result is Data.Success) {
                    val daysLeft = result.data

                    // With daysLeft = 3, phones with 0, 2 and 5 days left reduce to the one with
                    // 2. Expired phones (0) are excluded because the range starts at 1. A daysLeft
                    // below 1 gives an empty range and no hints.
                    val list = app.dataManager.phoneRepository.getPhonesData()
                        .filter { it.expirationDaysLeft in 1..daysLeft }

                    val hints = LinkedList<Hint>()
                    if (list.isNotEmpty()) {
                        // The selected phone goes first as CURRENT_NUMBER. The rest follow in
                        // repository order as OTHER_NUMBER. Nothing is posted when no phone
                        // qualifies.
                        list.firstOrNull { it.isSelected }
                            ?.let { hints.add(Hint(HintTypes.CURRENT_NUMBER, it)) }

                        list.forEach {
                            if (!it.isSelected) {
                                hints.add(Hint(HintTypes.OTHER_NUMBER, it))
                            }
                        }

                        showHints.postValue(hints)
                    }
                }
            }
        }
    }

    fun updatePhoneModelName(newName: String, phone: PhoneDbModel) {
        viewModelScope.launch {
            // This runs on viewModelScope's default dispatcher without withContext, and the phone
            // is matched by its number.
            app.dataManager.phoneRepository
                .updatePhoneByName(phone.phoneNumber, newName)
        }
    }

    fun updateUserData() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val response = app.dataManager.phoneRepository
                    .updateUserData()
                if (response is ApiResponse.Success) {
                    val userInfo = response.data
                    if (userInfo.status ==
                        UserInfoResponseModel.USER_STATUS_BLOCKED_BY_SUBSCRIPTION
                    ) {
                        logt("Need to lock app")

                        // The isAppLocked flag makes lockApp fire only once, even if updates
                        // repeat while the status stays blocked.
                        if (!app.isAppLocked) {
                            app.isAppLocked = true
                            lockApp.postValue(null)
                        }
                    } else {
                        val tokenUpdateResult = app.dataManager.phoneRepository
                            .updateUserAccessToken()
                        if (tokenUpdateResult is Data.Success) {
                            // The new token is saved before registering for call invites, so
                            // registration runs after the stored token is updated.
                            SharedPreferencesHelper.saveTwilioAccessToken(
                                getApplication(),
                                tokenUpdateResult.data
                            )
                            app.callManager.registerForCallInvites()
                        } else if (tokenUpdateResult is Data.Error) {
                            loge("Can't update user access token: ", tokenUpdateResult.exception)
                        }
                    }
                } else if (response is ApiResponse.Error) {
                    loge("Can't update user data")
                }
            }
        }
    }
}
