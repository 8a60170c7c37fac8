package com.belrelix.second.phone.feature.callrecorder.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CallRecordItemUi
import unnamed.CallRecorderViewModel
import unnamed.onShareClickedLambda

/**
 * Despite its name, it forwards the item to onShareClickedLambda, launched on the main dispatcher
 * in viewModelScope. The fragment passes it as the adapter's first handler.
 */
class RecordingModeSwitchHandler(val receiver: CallRecorderViewModel) : (CallRecordItemUi) -> Unit {
    override fun invoke(item: CallRecordItemUi) {
        receiver.viewModelScope.launch(Dispatchers.Main) {
            receiver.onShareClickedLambda(item)
        }
    }
}
