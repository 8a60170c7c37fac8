/*
 * Declares a singleton ResultBase, typed to EditNameAction, named "EditCallRecordName".
 */
package unnamed

import com.belrelix.second.phone.feature.callrecorder.ui.EditNameAction

object EditCallRecordNameTarget : ResultBase<EditNameAction>("EditCallRecordName")
