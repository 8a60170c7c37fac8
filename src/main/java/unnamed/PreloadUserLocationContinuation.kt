/*
 * Fills the helper's location fields by starting four tasks in the given scope and awaiting all of
 * them.
 */
package unnamed

/**
 * @see RegionHelperImpl.preloadUserLocation */
internal class PreloadUserLocationContinuation(
    private val helper: RegionHelperImpl
) {
    /**
     * Three tasks each write one provider field, and the fourth writes the two registry values.
     * Because the tasks run together, the order in which the fields are set is not fixed. The
     * return value is whatever awaitDeferreds returns.
     */
    public suspend fun preload(scope: LaunchScope): Any? {
        return awaitDeferreds(
            arrayOf(
                startAsync(scope, {
                    // Each task reads the provider's current value itself rather than sharing one
                    // read made beforehand.
                    val provider = helper.locationSource.locationProvider.value
                    helper.locationIP = provider.getIpLocation()
                }, 3),
                startAsync(scope, {
                    val provider = helper.locationSource.locationProvider.value
                    helper.locationSIM = provider.getSimLocation()
                }, 3),
                startAsync(scope, {
                    val provider = helper.locationSource.locationProvider.value
                    helper.locationRegion = provider.getRegionLocation()
                }, 3),
                startAsync(scope, {
                    helper.registryCountry = helper.getFormat(true)
                    helper.resolvedRegistryCountryCode = helper.buildUrl(true)
                }, 3),
            )
        )
    }
}
