/*
 * Exposes drawer state as LiveData derived from the main phone record and the account balance,
 * plus one-shot events for menu selection and opening the feedback page. The missed-message count
 * follows whichever phone is currently main, while the missed-call count reads that phone's stored
 * recents counter. resetMissed and openFeedback run repository work on the IO dispatcher inside
 * viewModelScope, so that work is cancelled when the ViewModel is cleared.
 */
package com.belrelix.second.phone.secondphone.navigation

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.secondphone.base.BaseViewModel
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent
import com.belrelix.second.phone.secondphone.util.clearPhoneFormat
import com.belrelix.second.phone.secondphone.util.getSendFeedbackUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NavigationDrawerViewModel(app: Application) : BaseViewModel(app) {
    val mainPhone: LiveData<PhoneDbModel?> = this.app.dataManager.phoneRepository.getMainPhoneLiveData()

    /**
     * switchMap drops the previous count source whenever the main phone changes; with no main
     * phone a constant 0 is emitted, and the number is normalised with clearPhoneFormat before the
     * lookup.
     */
    val missedMessages: LiveData<Int> = mainPhone.switchMap {
        it?.let { this.app.dataManager.messageRepository.getMissedMessagesByPhoneCountLiveData(it.phoneNumber.clearPhoneFormat()) } ?: MutableLiveData(0)

    }
    val missedCalls: LiveData<Int> = mainPhone.map { it?.recentsCount ?: 0 }
    val balance: LiveData<Int?> = this.app.dataManager.newRepository.getAccountBalance()

    val selectMenuItem = SingleLiveEvent<Int>()
    val openSendFeedback = SingleLiveEvent<String>()

    fun resetMissed() {
        viewModelScope.launch(Dispatchers.IO) {
            app.dataManager.accountRepository.clearRecentsCount()
        }
    }

    fun openFeedback() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val phones = app.dataManager.phoneRepository.getPhonesSuspend()
                val accountData = app.dataManager.accountRepository.getAccountSuspendData()

                // With no account rows, firstOrNull passes a null email to the URL builder.
                getSendFeedbackUrl(app, accountData.firstOrNull()?.email, phones).apply {
                    // postValue is required because this runs on an IO thread, where setting the
                    // value directly is not allowed.
                    openSendFeedback.postValue(this)
                }
            }
        }
    }
}
