/*
 * Hosts the credit-purchase screen in the toolbar base activity: the boolean extra set by
 * getIntent is read back and handed to the fragment, and the toolbar shows the get-more-credits
 * title.
 */
package com.belrelix.second.phone.secondphone.credits

import android.content.Context
import android.content.Intent

import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.BaseToolbarActivity

class GetMoreCreditsActivity : BaseToolbarActivity() {

    companion object {
        const val FROM_BOTTOM_EXTRA = "FROM_BOTTOM_EXTRA"

        fun getIntent(context: Context, fromBottom: Boolean = false): Intent =
            Intent(context, GetMoreCreditsActivity::class.java)
                .apply {
                    putExtra(FROM_BOTTOM_EXTRA, fromBottom)
                }
    }

    override fun getFgContent(): GetMoreCreditsFragment {
        // A missing intent or missing extra both give false, matching the getIntent default.
        return GetMoreCreditsFragment.newInstance(intent?.getBooleanExtra(FROM_BOTTOM_EXTRA, false)
                ?: false)
    }

    override fun getTitleRes() = R.string.get_more_credits

}
