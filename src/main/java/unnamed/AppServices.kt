package unnamed

import android.content.Context
import com.sollebex.lib.banner.utils.LoggerImpl

class AppServices(val context: Context) {

    /**
     * Builds a new logger on every call.
     */
    fun createLogger(): LoggerImpl {
        val logger = LoggerImpl(false)
        return logger
    }

    val settings: ImpressionRepository by lazySafe { InMemoryImpressionRepository() }

    val repository: RequestHandler by lazySafe { InMemoryEventRepository() }

    val cache: IAppContract by lazySafe { AppCoordinator(context, GsonParser()) }

    val clock: MetricRepository by lazySafe { ClockImpl() }

    val network: RetryStrategyManager by lazySafe { EmptyContentRetryStrategyManager() }

    val analytics: RotationConfig by lazySafe { DefaultRotationConfig() }

    val preferences: Singleton by lazySafe { SingletonImpl }

    val storage: AndroidDeviceRotationRepository by lazySafe { ObjectAndroidDeviceRotationRepository }

    val dispatcher: DispatcherProvider by lazySafe { DefaultDispatcherProvider }

    /**
     * Built on first access from network and cache, so those two are created along with it.
     */
    val scheduler: Scheduler by lazySafe { SchedulerImpl(network, cache) }

    val client: RetryPolicyChecker by lazySafe { StateFactoryLambdaFactory(cache, parser) }

    val parser: RegionFilter by lazySafe { ContentStateProviderFactory(repository) }

    /**
     * Each call builds a new UrlRotator over the given list using this object's settings,
     * repository, client, parser and analytics.
     */
    fun create(list: ArrayList<*>): UrlRotator {
        return UrlRotator(
            list,
            settings, repository, client, parser, analytics
        )
    }
}
