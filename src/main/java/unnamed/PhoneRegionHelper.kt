package unnamed

import android.content.Context
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.logging.Logger

/**
 * Region lookups of the phone-number library (libphonenumber) that ContextDependencies holds:
 * whether a region code is known, and its country calling code.
 */
class PhoneRegionHelper(private val util: PhoneNumberUtil) {

    fun isValidRegionCode(regionCode: String?): Boolean =
        regionCode != null && util.supportedRegions.contains(regionCode)

    // Null for a region the library has no metadata for
    fun getMetadataForRegion(regionCode: String?): RegionMetadata? {
        if (!isValidRegionCode(regionCode)) return null
        return RegionMetadata(util.getCountryCodeForRegion(regionCode))
    }

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(PhoneRegionHelper::class.java.name)

        @JvmStatic
        fun from(context: Context): PhoneRegionHelper = PhoneRegionHelper(PhoneNumberUtil.getInstance())
    }
}

class RegionMetadata(@JvmField val countryCode: Int)
