package unnamed

class TwilioTokenContinuation(private val dataSource: RecentsRemoteDataSourceImpl) {

    /**
     * Each call fetches a fresh number access token from the data source.
     */
    suspend operator fun invoke() = dataSource.getTwilioNumberAccessToken()
}
