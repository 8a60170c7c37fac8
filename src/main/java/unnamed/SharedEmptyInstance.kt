/*
 * Declares a stateless singleton that serves wherever an AppAnalyticsEvent is expected.
 */
package unnamed

object SharedEmptyInstance : AppAnalyticsEvent
