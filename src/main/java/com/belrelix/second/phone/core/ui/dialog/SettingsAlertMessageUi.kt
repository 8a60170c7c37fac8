package com.belrelix.second.phone.core.ui.dialog

import androidx.annotation.StringRes
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertMessageUi
import unnamed.ScreenKey

/**
 * Settings alert
 */
abstract class SettingsAlertMessageUi(
    @StringRes titleOrZero: Int,
    @StringRes messageOrZero: Int,
    screenKey: ScreenKey<*>
) : AlertMessageUi(titleOrZero, messageOrZero,
    posButton = AlertMessageUi.ButtonLabel.TextLabel(
        R.string.btn_settings, null
    ),
    negButton = AlertMessageUi.ButtonLabel.TextLabel(
        R.string.btn_cancel, null
    ),
    key = screenKey
)
