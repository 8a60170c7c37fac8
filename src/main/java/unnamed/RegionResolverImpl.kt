/*
 * Holds country codes and locations from the IP, SIM and region sources, filling the codes lazily
 * and persisting all of them after a refresh. fetchConfig runs FetchConfigBlock on the IO
 * dispatcher, then stores every field through LocationPreferenceManager and logs the values. The
 * getters prefer the IP location, then SIM, then region.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager

import com.sollebex.lib.banner.utils.Logger
import com.sollebex.lib.banner.utils.LoggerImpl
import com.sollebex.lib.core.config.domain.entities.other.Location

import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 국가 및 리전 위치를 결정하고 관련 설정을 관리하는 클래스.
 *
 * IP 주소, SIM 카드 정보, 시스템 로캘 등 다양한 소스를 통해 사용자의 국가 코드를 확인하고
 * 이를 로컬 설정에 저장합니다.
 *
 * @param context 애플리케이션 컨텍스트
 * @param logger 시스템 로그를 기록하기 위한 로거
 */
class RegionResolverImpl(
        @JvmField val locationSource: AppServices,
        @JvmField val context: Context,
        @JvmField val logger: LoggerImpl,
) : BannerSource {
    @JvmField
    var simCountryCode: String? = null
    @JvmField
    var regionCountryCode: String? = null
    @JvmField
    var ipLocation: Location? = null
    @JvmField
    var simLocation: Location? = null
    @JvmField
    var regLocation: Location? = null

    /**
     * Caches the first configured locale's country in upper case; for example, a locale with
     * country us gives US. Passing true recomputes it.
     */
    override fun buildUrl(z: Boolean): String? {
        if (regionCountryCode == null || z) {
            regionCountryCode =
                    context.resources.configuration.locales[0]
                            .country
                            .uppercase(Locale.ROOT)
        }
        return regionCountryCode
    }

    /**
     * Returns null when all three locations are null.
     */
    override fun getVersion(): String? = (ipLocation ?: simLocation ?: regLocation)?.countryCode

    override suspend fun fetchConfig() {
        withContext(Dispatchers.IO) { FetchConfigBlock(this@RegionResolverImpl).invoke() }

        val region = getName()
        val ip = getVersion()

        LocationPreferenceManager.saveLastLocation(ipLocation, context, logger)
        LocationPreferenceManager.saveCurrentLocation(simLocation, context, logger)
        LocationPreferenceManager.saveLocation(regLocation, context, logger)
        LocationPreferenceManager.saveLocationCode(simCountryCode, context, logger)
        LocationPreferenceManager.saveLocationName(regionCountryCode, context, logger)

        logger.d(
                "Region",
                "User location is updated: \ncountryCode[IP]=$ip\ncountryCode[SIM]=$simCountryCode" +
                        "\ncountryCode[REG]=$regionCountryCode\nregion=$region"
        )
    }

    /**
     * Falls back to an empty string when no location is set or the chosen location has no region
     * name.
     */
    override fun getName(): String =
            (ipLocation ?: simLocation ?: regLocation)?.regionName ?: ""

    override fun getFormat(z: Boolean): String? {
        if (simCountryCode == null || z) {
            // Without a TelephonyManager or a SIM country ISO, the cached code becomes null, so
            // the next call queries again even without the force flag.
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            simCountryCode = telephonyManager?.simCountryIso?.uppercase(Locale.ROOT)
        }
        return simCountryCode
    }

    /**
     * Only initialises location preferences and loads nothing else.
     */
    override suspend fun loadBanner(logger: Logger, context: Context) {
        LocationPreferenceManager.initLocationPreferences(logger, context)
    }

}
