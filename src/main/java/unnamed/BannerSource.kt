package unnamed

import android.content.Context
import com.sollebex.lib.banner.utils.Logger

interface BannerSource {
    val name: String

    /**
     * fetchConfig and loadBanner suspend and must be called from a coroutine.
     */
    suspend fun fetchConfig(): BannerConfig

    suspend fun loadBanner(logger: Logger, context: Context)

    fun getFormat(configjs: Boolean): String?

    fun getVersion(): String?
    fun buildUrl(configjs: Boolean): String?
}
