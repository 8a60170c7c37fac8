/*
 * Holds the app's shared services, each built by lazySafe on first access and then reused.
 * Services are wired from one another: client is built from settings, analytics, clock and
 * network, and create hands a list of entries plus five shared services to a new UrlRotator on
 * each call.
 */
package unnamed

import android.content.Context
import com.sollebex.lib.banner.utils.LoggerImpl

class AppServices(val context: Context) {

    /**
     * Each call makes a new logger; scheduler takes one when it is built.
     */
    fun createLogger(): LoggerImpl {
        return LoggerImpl(false)
    }

    val settings: ImpressionRepository by lazySafe { InMemoryImpressionRepository() }

    val repository: RequestHandler by lazySafe(InMemoryEventRepositoryFactory)

    val clock: TimeProvider by lazySafe { TimeProvider(System::currentTimeMillis) }

    val network: ComponentFactory4 by lazySafe { EmptyComponent() }

    val analytics: RotationConfig by lazySafe(RotationConfigFactory.INSTANCE)

    val preferences: SimProvider by lazySafe { SimProvider(context) }

    val storage: NetworkProvider by lazySafe { NetworkProvider(context) }

    /**
     * The lambda reads scheduler only when it runs, so building dispatcher does not build
     * scheduler.
     */
    val dispatcher: FallbackResolver by lazySafe { FallbackResolver { scheduler.fetchConfig() } }

    /** Where the user is (SIM and system region); built on first access. */
    val scheduler: BannerSource by lazySafe { RegionResolverImpl(this, context, createLogger()) }

    val client: RetryPolicyChecker by lazySafe { RetryPolicyChecker(settings, analytics, clock, network) }

    val parser: RegionFilter by lazySafe(ContentStateProvider(this))

    fun create(list: ArrayList<UrlEntry>): UrlRotator {
        return UrlRotator(
            list,
            settings, repository, client, parser, analytics
        )
    }
}

/** A lazy value made once, whichever thread asks first. */
internal fun <T> lazySafe(initializer: () -> T): Lazy<T> = safeLazy(initializer)
