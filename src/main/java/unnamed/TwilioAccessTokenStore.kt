package unnamed

import android.content.Context
import com.belrelix.second.phone.secondphone.util.SharedPreferencesHelper

/**
 * The Twilio access token that TwilioCallProvider places its calls with (its ValueStore), kept
 * where the app keeps it: SharedPreferencesHelper's TWILIO_ACCESS_TOKEN_KEY.
 */
class TwilioAccessTokenStore(private val context: Context) : ValueStore {
    override fun onValueChanged(current: String) = SharedPreferencesHelper.saveTwilioAccessToken(context, current)

    override fun getSavedValue(): String? = SharedPreferencesHelper.getTwilioAccessToken(context)
}
