/*
 * Row tap handler. It launches editNameActionLambda for the record id on the main dispatcher in
 * viewModelScope, and so does not block the adapter's click path.
 */
package com.belrelix.second.phone.feature.callrecorder.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CallRecorderViewModel
import unnamed.editNameActionLambda

class RecordIdHandler(val receiver: CallRecorderViewModel) : (Long) -> Unit {
    override fun invoke(id: Long) {
        receiver.viewModelScope.launch(Dispatchers.Main) {
            receiver.editNameActionLambda(id)
        }
    }
}
