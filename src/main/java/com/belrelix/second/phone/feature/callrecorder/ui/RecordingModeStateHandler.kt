package com.belrelix.second.phone.feature.callrecorder.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CallRecordItemUi
import unnamed.CallRecorderViewModel
import unnamed.recordingModeStateLambda

/**
 * Adapter callback for a record item. It launches recordingModeStateLambda with the item on the
 * main dispatcher in viewModelScope, so the work outlives the view until the view model is
 * cleared.
 */
class RecordingModeStateHandler(val receiver: CallRecorderViewModel) : (CallRecordItemUi) -> Unit {
    override fun invoke(item: CallRecordItemUi) {
        receiver.viewModelScope.launch(Dispatchers.Main) {
            receiver.recordingModeStateLambda(item)
        }
    }
}
