package unnamed

import org.koin.core.context.GlobalContext

/**
 * Supplies the app's AppAnalyticsTracker from Koin, for the view models that take it lazily.
 */
class AnalyticsTrackerProvider : () -> AppAnalyticsTracker {
    override fun invoke(): AppAnalyticsTracker = GlobalContext.get().get()
}
