package com.belrelix.second.phone.secondphone.view.fragment.recent.tabs

import unnamed.CallType

/**
 * One row of the recents list: a call between one of the user's numbers ([userNumber]) and
 * [phoneNumber], shown under the saved contact's name when there is one.
 */
data class CallItemUi(
    val id: Long,
    val userNumber: String,
    val phoneNumber: String,
    val name: String,
    val contactId: Long?,
    val type: CallType,
    val date: String,
)
