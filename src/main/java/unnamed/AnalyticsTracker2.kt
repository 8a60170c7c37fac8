package unnamed

/**
 * An analytics dependency that view models take under several names; each caller's members are
 * added here as its owner brings it in.
 */
interface AnalyticsTracker2
