package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Fetches the Twilio access token that the Twilio provider registers the device with. */
interface TwilioAccessTokenFetcher {
    /**
     * Suspends, so it may only be called from a coroutine or another suspend function.
     */
    suspend operator fun invoke(): Any? = execute()

    suspend fun execute(): Result<String?>
}

/** The token comes from the calls' remote data source (PhoneApiRepository.clearAll). */
class TwilioAccessTokenTask(private val source: ContactLocalDataSource) : TwilioAccessTokenFetcher {
    override suspend fun execute(): Result<String?> = source.clearAll()
}

/** The Koin definition of TwilioAccessTokenFetcher (ModuleInitializer2). */
class SuspendTaskDefinition : Function2<Scope, ParametersHolder, TwilioAccessTokenFetcher> {
    override fun invoke(scope: Scope, params: ParametersHolder): TwilioAccessTokenFetcher =
        TwilioAccessTokenTask(scope.get())
}
