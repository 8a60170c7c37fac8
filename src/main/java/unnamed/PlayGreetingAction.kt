/*
 * Suspend lambda that plays the voicemail greeting sample through the view model's audio player.
 * invoke makes a fresh instance via create and runs it at once. It never suspends and finishes
 * with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class PlayGreetingAction(
    private val viewModel: VoicemailSettingsViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PlayGreetingAction(viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as PlayGreetingAction).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // The data source must be set before prepare, and prepare must run before play.
        viewModel.setDataSource("voice_mail_woman.mp3")
        viewModel.audioPlayer.prepare()
        viewModel.audioPlayer.play()
        return Unit
    }
}
