/*
 * Row delete action. It stores the record id in lastTimestamp, then shows the delete confirmation
 * alert.
 */
package com.belrelix.second.phone.feature.callrecorder.ui

import com.belrelix.second.phone.core.ui.model.DeleteCallRecordAlertMessageUi
import unnamed.CallRecorderViewModel

class DeleteRecordHandler(val receiver: CallRecorderViewModel) : (Long) -> Unit {
    override fun invoke(id: Long) {
        receiver.lastTimestamp = id
        receiver.showAlert(DeleteCallRecordAlertMessageUi.instance)
    }
}
