/*
 * Returns a lambda that builds a new RetryPolicyChecker from the holder's dependency values each
 * time it is called.
 */
package unnamed

internal fun stateFactory(holder: DependencyContainer) = { RetryPolicyChecker(
    repository = holder.settings.value,
    analytics = holder.analyticsLazy.value,
    clock = holder.clockLazy.value,
    networkInfoRepository = holder.networkLazy.value
) }
