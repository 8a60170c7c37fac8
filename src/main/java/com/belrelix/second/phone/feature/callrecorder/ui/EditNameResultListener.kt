/*
 * Handles the edit-name dialog result. On "result_ok" it unwraps an EditNameAction from the nested
 * bundle and saves it in a view model coroutine. A missing inner bundle is ignored, and a value of
 * any other type throws with the result key in the message.
 */
package com.belrelix.second.phone.feature.callrecorder.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import unnamed.ResultBase
import unnamed.saveEditedName
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class EditNameResultListener(
    private val resultKey: ResultBase<*>,
    private val fragment: CallRecorderFragment,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (bundle.getString("key_status") == "result_ok") {
            val dataBundle = bundle.getBundle("key_data_bundle") ?: return
            val action = dataBundle.get("key_data_bundle")
            if (action !is EditNameAction) {
                throw IllegalAccessException("Wrong data type! ${resultKey.key} $action")
            }
            with(fragment.viewModel) {
                viewModelScope.launch {
                    // saveEditedName runs in viewModelScope, so the save is cancelled only when
                    // the view model is cleared, not when the fragment's view goes away.
                    saveEditedName(action)
                }
            }
        }
    }
}
