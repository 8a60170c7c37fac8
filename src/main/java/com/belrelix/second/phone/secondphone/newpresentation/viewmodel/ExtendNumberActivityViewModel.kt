package com.belrelix.second.phone.secondphone.newpresentation.viewmodel

import android.app.Application
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel
import com.belrelix.second.phone.secondphone.newpresentation.base.NewActivityViewModel
import com.belrelix.second.phone.secondphone.util.SingleLiveEvent

/**
 * The extend-number screen's state: the number being extended (from the activity's intent), and
 * the event that ends the flow once the extension is bought.
 */
class ExtendNumberActivityViewModel(application: Application) : NewActivityViewModel(application) {

    var extendNumberPhone: PhoneDbModel? = null

    val moveToNextScreen = SingleLiveEvent<Void>()
}
