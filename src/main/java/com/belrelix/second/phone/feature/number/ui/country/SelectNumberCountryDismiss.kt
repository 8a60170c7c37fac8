package com.belrelix.second.phone.feature.number.ui.country

import unnamed.configureWindow

/** A tap on the empty part of the country list closes the keyboard. */
internal fun SelectNumberCountryFragment.dismiss() = configureWindow()
