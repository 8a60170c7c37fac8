/*
 * Builds a new LocationRepository on each invoke, with its logger taken from
 * appModule.createLogger().
 */
package unnamed

private class WrapperFactory(private val appModule: AppServices) : () -> LocationRepository {
    override fun invoke() = LocationRepository(
        eventsLogger = appModule.createLogger()
    )
}
