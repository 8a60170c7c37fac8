package com.belrelix.second.phone.secondphone.messages.group

import android.app.Application
import android.provider.Settings
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.BaseViewModel
import com.belrelix.second.phone.secondphone.io.api.Response
import com.belrelix.second.phone.secondphone.messages.Message
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent

/**
 * The conversations of the main number, newest first, one row per correspondent. While the list
 * loads a progress shows; an empty list or an error shows a message instead, and an error that
 * comes from a wrong device date offers the date settings.
 */
class MessageGroupViewModel(application: Application) : BaseViewModel(application) {

    val isLoadingMessage = ObservableBoolean(true)
    val isVisibleMessage = ObservableBoolean(false)
    val isNotCorrectDate = ObservableBoolean(false)
    val messageField = ObservableField("")

    /** A conversation to open: the number it is with. */
    val openChat = SingleLiveEvent<GroupMessage>()
    val openContact = SingleLiveEvent<GroupMessage>()
    val createMessage = SingleLiveEvent<Void>()
    val openSettings = SingleLiveEvent<String>()

    val messageGroupListField: LiveData<List<Message>> =
        MessageGroupsLiveData(app.dataManager.messageRepository).map { (messages, error) ->
            isLoadingMessage.set(false)
            // Error code 64 is the server's answer to a wrong device date (as in handleKnownErrors).
            isNotCorrectDate.set(error != null && Response<String>(error).errorBodyContent?.code == WRONG_DATE_ERROR_CODE)
            when {
                error != null -> {
                    messageField.set(getString(if (isNotCorrectDate.get()) R.string.date_error_text else R.string.no_connection))
                    isVisibleMessage.set(true)
                }
                messages.isNullOrEmpty() -> {
                    messageField.set(getString(R.string.messages_empty_description))
                    isVisibleMessage.set(true)
                }
                else -> isVisibleMessage.set(false)
            }
            messages?.toList() ?: emptyList()
        }

    fun onClickMessageGroup(item: GroupMessage?) {
        item?.let { openChat.value = it }
    }

    fun onAvatarClick(item: GroupMessage?) {
        item?.let { if (it.contact != null) openContact.value = it else openChat.value = it }
    }

    fun onClickCreateMessage() {
        createMessage.call()
    }

    fun onClickSettingsDate() {
        openSettings.value = Settings.ACTION_DATE_SETTINGS
    }

    companion object {
        private const val WRONG_DATE_ERROR_CODE = 64
    }
}
