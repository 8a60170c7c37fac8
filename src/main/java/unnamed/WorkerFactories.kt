/*
 * Builds each background worker for Koin. Each factory is a function of the scope and the
 * parameters holder. It takes the single passed parameter with params.get() in the constructor's
 * second position and resolves every other argument from the scope. Because each get() infers the
 * type it asks for from its argument position, the order of arguments must follow the worker
 * constructor's parameters. Reordering them asks Koin for different types.
 */
package unnamed

import com.belrelix.second.phone.secondphone.data.worker.AppIntegrityWorker
import com.belrelix.second.phone.secondphone.data.worker.CallRecordingReadyNotificationWorker
import com.belrelix.second.phone.secondphone.data.worker.DailyBonusNotificationWorker
import com.belrelix.second.phone.secondphone.data.worker.DownloadMediaFromMessageWorker
import com.belrelix.second.phone.secondphone.data.worker.MissedCallNotificationWorker
import com.belrelix.second.phone.secondphone.data.worker.NewMessageNotificationWorker
import com.belrelix.second.phone.secondphone.data.worker.ReadCallsDataWorker
import com.belrelix.second.phone.secondphone.data.worker.ReadMessagesDataWorker
import com.belrelix.second.phone.secondphone.data.worker.RecaptchaWorker
import com.belrelix.second.phone.secondphone.data.worker.SyncUserDataWorker
import com.belrelix.second.phone.secondphone.data.worker.UpdateTokensWorker
import com.belrelix.second.phone.secondphone.data.worker.UserIdWorker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The worker definitions of WorkersInitializer. Koin's worker factory asks for a worker with its
// WorkerParameters as the only parameter; the context and the services come from the scope.

class SyncUserDataFactory : Function2<Scope, ParametersHolder, SyncUserDataWorker> {
    /**
     * Of the three arguments, only the middle one comes from the parameters holder; the first and
     * third are looked up in the scope by the types of those constructor positions.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        SyncUserDataWorker(scope.get(), params.get(), scope.get())
}

class ReadMessagesFactory : Function2<Scope, ParametersHolder, ReadMessagesDataWorker> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ReadMessagesDataWorker(scope.get(), params.get(), scope.get())
}

class ReadCallsFactory : Function2<Scope, ParametersHolder, ReadCallsDataWorker> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ReadCallsDataWorker(scope.get(), params.get(), scope.get())
}

class UpdateTokensFactory : Function2<Scope, ParametersHolder, UpdateTokensWorker> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        UpdateTokensWorker(scope.get(), params.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

/**
 * The id given to this factory is not passed to the worker; the worker is built from the scope and
 * the parameters in the same way as the factories that take no id.
 */
class MissedCallFactory(private val id: Int) : Function2<Scope, ParametersHolder, MissedCallNotificationWorker> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        MissedCallNotificationWorker(scope.get(), params.get(), scope.get())
}

class NewMessageFactory(private val id: Int) : Function2<Scope, ParametersHolder, NewMessageNotificationWorker> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        NewMessageNotificationWorker(scope.get(), params.get(), scope.get())
}

class DownloadMediaFactory(private val id: Int) : Function2<Scope, ParametersHolder, DownloadMediaFromMessageWorker> {
    /**
     * Like the token worker, this worker takes five values from the scope and one from the
     * parameters, in constructor order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        DownloadMediaFromMessageWorker(scope.get(), params.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

class DailyBonusFactory : Function2<Scope, ParametersHolder, DailyBonusNotificationWorker> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        DailyBonusNotificationWorker(scope.get(), params.get(), scope.get())
}

class AppIntegrityFactory : Function2<Scope, ParametersHolder, AppIntegrityWorker> {
    /**
     * Four scope lookups and one parameter: the third through fifth positions are each resolved by
     * their own type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        AppIntegrityWorker(scope.get(), params.get(), scope.get(), scope.get(), scope.get())
}

class RecaptchaFactory : Function2<Scope, ParametersHolder, RecaptchaWorker> {
    /**
     * Six arguments, with only the second taken from the parameters holder.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        RecaptchaWorker(scope.get(), params.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

class UserIdFactory : Function2<Scope, ParametersHolder, UserIdWorker> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        UserIdWorker(scope.get(), params.get(), scope.get())
}

class CallRecordingFactory : Function2<Scope, ParametersHolder, CallRecordingReadyNotificationWorker> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        CallRecordingReadyNotificationWorker(scope.get(), params.get(), scope.get())
}
