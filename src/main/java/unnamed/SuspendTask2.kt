package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Fetches the Twilio access token that the Twilio provider registers the device with. */
interface SuspendTask2 {
    /**
     * Suspends, so it may only be called from a coroutine or another suspend function.
     */
    suspend operator fun invoke(): Any? = execute()

    suspend fun execute(): Result<String?>
}

/** The token comes from the calls' remote data source (PhoneApiRepository.clearAll). */
class TwilioAccessTokenTask(private val source: ContactLocalDataSource) : SuspendTask2 {
    override suspend fun execute(): Result<String?> = source.clearAll()
}

/** The Koin definition of SuspendTask2 (ModuleInitializer2). */
class SuspendTaskDefinition : Function2<Scope, ParametersHolder, SuspendTask2> {
    override fun invoke(scope: Scope, params: ParametersHolder): SuspendTask2 =
        TwilioAccessTokenTask(scope.get())
}
