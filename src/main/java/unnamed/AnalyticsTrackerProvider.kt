package unnamed

import org.koin.core.context.GlobalContext

/**
 * Supplies the app's AnalyticsTracker3 from Koin, for the view models that take it lazily.
 */
class AnalyticsTrackerProvider : () -> AnalyticsTracker3 {
    override fun invoke(): AnalyticsTracker3 = GlobalContext.get().get()
}
