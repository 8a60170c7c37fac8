package unnamed

/** The tracker the call-quality dialog reports its rating to ([QualityRating]). */
typealias CallHistoryRepository = AppAnalyticsTracker
