/*
 * Gives AndroidViewModel subclasses typed access to PhoneApp and runs a country lookup whose
 * result goes to a GDPR callback or a failure callback. The lookup runs on the IO dispatcher, and
 * either callback runs on Main.
 */
package com.belrelix.second.phone.secondphone.util

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.secondphone.PhoneApp
import com.belrelix.second.phone.secondphone.io.api.country.ModelDeviceCountry
import com.belrelix.second.phone.secondphone.newdata.remote.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The declared return type sets getApplication()'s generic parameter to PhoneApp.
 */
fun AndroidViewModel.getApp(): PhoneApp = getApplication()

/** The same application as getApp(), in the property form that the Kotlin view models read. */
val AndroidViewModel.app: PhoneApp
    /**
     * Without the rename, this getter would compile to the same JVM signature as getApp() and
     * clash.
     */
    @JvmName("getPhoneApp") get() = getApplication()

fun AndroidViewModel.checkAndShowGdpr(
    onCallGdpr: (ModelDeviceCountry) -> Unit,
    onCheckFailed: (() -> Unit)? = null
) {
    // Uses viewModelScope, so clearing the view model cancels the lookup and neither callback
    // fires.
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val countryApiManager = getApp().dataManager.getCountryApiManager()
            when (val response = countryApiManager.getCurrentCountryAsync()) {
                is ApiResponse.Success -> withContext(Dispatchers.Main) {
                    // The server reports a failed country lookup through the status field
                    if (response.data.status == "Failed") {
                        onCheckFailed?.invoke()
                    } else {
                        onCallGdpr(response.data)
                    }
                }
                is ApiResponse.Error -> withContext(Dispatchers.Main) {
                    // When onCheckFailed is null, errors and "Failed" statuses produce no callback
                    // at all.
                    onCheckFailed?.invoke()
                }
            }
        }
    }
}
