package unnamed

import android.os.Bundle
import com.belrelix.second.phone.feature.call.ui.activity.CallActivity
import com.belrelix.second.phone.secondphone.data.worker.CallRecordingReadyNotificationWorker
import com.belrelix.second.phone.secondphone.data.worker.DailyBonusNotificationWorker
import com.belrelix.second.phone.secondphone.data.worker.MissedCallNotificationWorker
import com.belrelix.second.phone.secondphone.data.worker.NewMessageNotificationWorker
import com.belrelix.second.phone.secondphone.data.worker.UpdateTokensWorker
import com.belrelix.second.phone.secondphone.manager.CallActionDispatcher
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The calls: the providers' session, the call session the screens use, the incoming call and call
 * screens' view models, and the notifications of missed calls and new messages.
 */
object CallScreensModule {
    @JvmField
    val module: Module = module {
        // The providers' session (CallManager) and the Twilio token cache
        single<ValueStore> { TwilioAccessTokenStore(androidContext()) }
        single {
            CallManager(
                get(), get(),
                listOf(
                    TwilioCallProvider(androidContext(), get(), get(), get()),
                    TelnyxCallProvider(androidContext(), get(), get(), get(), get()),
                ),
            )
        }.binds(arrayOf(RecorderController::class, StringMapMatcher::class, ContactLoader::class))
        single<DoNotDisturbChecker> { DoNotDisturbScheduleChecker(get()) }
        // The call notifications and the missed call worker the call session's events start
        single<StatusCallback> { CallActionDispatcher(androidApplication()) }
        single { CallRepository(get(), get(), get(), get(), get(), get(), get(), get()) } bind CallSessionManager::class
        factory<ContactNameFormatter> { NameJoiner(get()) }
        single<NameLookup> { ContactByNumberLookup(get(), get()) }
        single<CallEffects> { CallRecordingSwitch(get(), get(), get()) }
        // The credits check of a call (its price, the balance after it)
        single<MessageStore> { MessageStoreDefinition().invoke(this, it) }
        // IncomingCallActivity hands over its extras: CallerArg, CallSecondArg, PermissionArg
        viewModel { params ->
            val extras = params.get<Bundle>()
            FeatureViewModel(extras.getString("CallerArg").orEmpty(), extras.getBoolean("PermissionArg"), get(), get(), get())
        }
        // CallActivity hands over itself: its intent carries CallerArg and, for an outgoing call, RecipientArg
        viewModel { params ->
            val extras = params.get<CallActivity>().intent.extras
            val args = CallArgs(extras?.getString("CallerArg").orEmpty(), extras?.getString("RecipientArg"))
            CallViewModel(
                args, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
            )
        }
        // The token update after a new push token: the calls' tokens, then the providers register again
        single<DataSyncer> { CallTokenRepository(get()) }
        workerOf(::UpdateTokensWorker)
        // The notification workers and the contact and photo loader they read through
        single { BitmapLoader(get(), androidContext(), get()) }
        single { NotificationFetcher(get()) }
        workerOf(::MissedCallNotificationWorker)
        workerOf(::NewMessageNotificationWorker)
        workerOf(::DailyBonusNotificationWorker)
        // The call recordings on the server, and the notice that a call's recording is ready
        single<CallRecorderRemoteDataSource> { CallRecorderRemoteDataSourceImpl(get(), get()) }
        single<EntryDao> { CallRecorderLocalDataSourceImpl(get()) }
        single { CallRecorderRepositoryImpl(get(), get(), get(), androidContext()) }
        // A call record's transcription and summary (the transcription screen passes the call's id)
        viewModel { params -> CallRecordViewModel(params.get(), get()) }
        // The player sheet of a recording: record id, audio source, whether to start at once
        viewModel { params -> PlayerViewModel(params.get(), params.get(), params.get(), get(), get()) }
        workerOf(::CallRecordingReadyNotificationWorker)
    }
}
