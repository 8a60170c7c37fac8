package com.belrelix.second.phone.secondphone.recents

import android.view.View
import com.belrelix.second.phone.secondphone.model.Recent

/** Taps on a row of the recents list: avatar, call, message, and long press for the menu. */
interface RecentClicksProvider {
    fun onAvaClick(recent: Recent?)

    fun onPhoneClick(recent: Recent?)

    fun onSmsClick(recent: Recent?)

    fun onItemLongClick(view: View, recent: Recent?): Boolean
}
