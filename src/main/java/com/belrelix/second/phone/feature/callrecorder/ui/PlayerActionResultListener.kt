/*
 * Handles the player dialog result. On "result_ok" the nested bundle's value must be a
 * PlayerAction. EditName starts the same edit flow as RecordIdHandler. Delete sets lastTimestamp
 * and shows the same confirmation as DeleteRecordHandler, so both entry points meet one delete
 * path.
 */
package com.belrelix.second.phone.feature.callrecorder.ui

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.model.DeleteCallRecordAlertMessageUi
import com.belrelix.second.phone.feature.callrecorder.ui.dialog.PlayerAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ResultBase
import unnamed.editNameActionLambda

class PlayerActionResultListener(
    private val resultKey: ResultBase<*>,
    private val fragment: CallRecorderFragment,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (bundle.getString("key_status") == "result_ok") {
            val dataBundle = bundle.getBundle("key_data_bundle") ?: return
            val playerAction = dataBundle.get("key_data_bundle")
            // A missing inner bundle returns early, while a value of the wrong type throws, naming
            // the result key and the value.
            if (playerAction !is PlayerAction) {
                throw IllegalAccessException("Wrong data type! ${resultKey.key} $playerAction")
            }
            when (playerAction) {
                is PlayerAction.EditName -> {
                    with(fragment.viewModel) {
                        val id = playerAction.id
                        // The edit lambda is launched on the main dispatcher in viewModelScope.
                        viewModelScope.launch(Dispatchers.Main) {
                            editNameActionLambda(id)
                        }
                    }
                }
                is PlayerAction.Delete -> {
                    with(fragment.viewModel) {
                        // lastTimestamp must be set before the alert is shown, because it holds
                        // the id the confirmation refers to.
                        lastTimestamp = playerAction.id
                        showAlert(DeleteCallRecordAlertMessageUi.instance)
                    }
                }
            }
        }
    }
}
