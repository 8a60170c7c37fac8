package unnamed

import android.content.Context
import com.sollebex.lib.banner.utils.Logger

interface BannerSource {
    fun getName(): String

    /**
     * fetchConfig and loadBanner suspend and must be called from a coroutine.
     */
    suspend fun fetchConfig()

    suspend fun loadBanner(logger: Logger, context: Context)

    fun getFormat(configjs: Boolean): String?

    fun getVersion(): String?
    fun buildUrl(configjs: Boolean): String?

    /** The region rules' names: the located region's name ("" when unknown) ... */
    fun simCountryCode(): String = getName()

    /** ... the located country (IP, else SIM, else system region) ... */
    fun versionCountryCode(): String? = getVersion()

    /** ... the SIM's country ... */
    fun formatCountryCode(reread: Boolean): String? = getFormat(reread)

    /** ... and the system region's country. */
    fun urlCountryCode(reread: Boolean): String? = buildUrl(reread)
}
