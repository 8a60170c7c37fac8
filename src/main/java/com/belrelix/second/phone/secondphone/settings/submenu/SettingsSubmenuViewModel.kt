/*
 * A toggle maps to its preference by the row's submenuItem.
 */
package com.belrelix.second.phone.secondphone.settings.submenu

import android.app.Application
import com.belrelix.second.phone.secondphone.base.BaseViewModel
import com.belrelix.second.phone.secondphone.settings.Submenu
import com.belrelix.second.phone.secondphone.settings.SubmenuItem
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper

/** Saves the preference that a submenu switch row edits when the user toggles it. */
class SettingsSubmenuViewModel(application: Application) : BaseViewModel(application) {

    fun onSwitchCheckedChanged(isChecked: Boolean, submenu: Submenu?) {
        // A null row or an item-less row is ignored; only SHOW_HINT writes a preference, so a new
        // item needs its own branch.
        when (submenu?.submenuItem) {
            SubmenuItem.SHOW_HINT -> SharedPreferencesHelper.saveShowingHints(app, isChecked)
            null -> Unit
        }
    }
}
