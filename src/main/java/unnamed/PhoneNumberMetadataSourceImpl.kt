package unnamed

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/** Calling codes and regions from libphonenumber's metadata; country names in the user's language. */
class PhoneNumberMetadataSourceImpl : PhoneNumberMetadataSource {

    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    override fun findNumberInfo(region: CountryCode): PhoneNumberCountryInfo? {
        val regionCode = region.code.uppercase(Locale.ROOT)
        // 0 is libphonenumber's answer for a region it has no metadata for
        val countryCode = phoneNumberUtil.getCountryCodeForRegion(regionCode).takeIf { it != 0 } ?: return null
        return PhoneNumberCountryInfo(countryCode, CountryCode(regionCode), Locale("", regionCode).displayCountry)
    }

    override fun findByCountryCode(countryCode: Int): PhoneNumberCountryInfo? {
        val regionCode = phoneNumberUtil.getRegionCodeForCountryCode(countryCode)
        if (regionCode == PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY || regionCode == "ZZ") return null
        return PhoneNumberCountryInfo(countryCode, CountryCode(regionCode), Locale("", regionCode).displayCountry)
    }

    override suspend fun fetchItems(): Result<List<PhoneNumberCountryInfo>> = runCatching {
        phoneNumberUtil.supportedRegions
            .mapNotNull { findNumberInfo(CountryCode(it)) }
            .sortedBy { it.countryName }
    }
}

/** The device's country (CountryProvider) with its calling code; the US when the metadata has none for it. */
class MetadataDispatcherImpl(
    private val countryProvider: CountryProvider,
    private val metadataSource: PhoneNumberMetadataSource,
) : MetadataDispatcher {

    override suspend fun loadMetadata(): PhoneNumberCountryInfo =
        metadataSource.findNumberInfo(CountryCode(countryProvider.getCountry()))
            ?: PhoneNumberCountryInfo(1, CountryCode("US"), Locale("", "US").displayCountry)
}
