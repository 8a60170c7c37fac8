/*
 * Hosts TariffFragment under the international-costs title, but when demo mode is stored in
 * preferences it opens the demo screen instead and closes itself.
 */
package com.belrelix.second.phone.secondphone.tariff

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.BaseToolbarActivity
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper
import com.belrelix.second.phone.secondphone.util.openDemoMode

class TariffActivity : BaseToolbarActivity() {
    override fun getFgContent() = TariffFragment.getInstance()
    override fun getTitleRes(): Int = R.string.international_costs

    companion object {
        fun getIntent(context: Context) = Intent(context, TariffActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This check comes after super.onCreate, so the base class setup has already run by the
        // time it decides.
        if (SharedPreferencesHelper.getDemoMode(this)) {
            openDemoMode()
            // Finishing removes this screen from the back stack, leaving only the demo screen.
            finish()
        }
    }
}
