package unnamed

import androidx.core.os.bundleOf
import com.belrelix.second.phone.R

class VerificationNavigator : Mapper<Any?> {

    /**
     * Ignores argument and always navigates to verification marked as from whitelist, not
     * business.
     */
    override fun getAction(argument: Any?): NavigationAction =
        NavigationAction.Navigate(
            R.id.global_to_verification,
            bundleOf("args_from_business" to false, "args_from_whitelist" to true),
            null,
            false
        )

}
