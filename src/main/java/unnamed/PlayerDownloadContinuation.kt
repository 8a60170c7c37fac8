package unnamed

@DebugMetadata(c = "com.belrelix.second.phone.feature.callrecorder.ui.dialog.PlayerViewModel\$onDownload\$1", f = "PlayerViewModel.kt", l = [76, 77], m = "invokeSuspend", v = 2)
class PlayerDownloadContinuation : SuspendLambda, Function2<CoroutineHolder, Continuation2<Any?>, Any?> {

    constructor(
        player: PlayerViewModel,
        completion: Continuation2<Any?>?
    ) : super(2, completion) {
        this.mode = 0
        this.input = player
    }

    constructor(
        owner: TaskOwner,
        input: TaskInput,
        completion: Continuation2<Any?>?
    ) : super(2, completion) {
        this.mode = 1
        // Mode 1 keeps the owner in state, and create relies on this layout to copy it.
        this.state = owner
        this.input = input
    }

    private val mode: Int
    private var label: Int = 0
    private val input: Any?
    private var state: Any? = null

    override fun invoke(
        p1: CoroutineHolder,
        p2: Continuation2<Any?>
    ): Any? {
        return when (mode) {
            0 -> (create(p1, p2) as PlayerDownloadContinuation).invokeSuspend(Unit)
            else -> (create(p1, p2) as PlayerDownloadContinuation).invokeSuspend(Unit)
        }
    }

    override fun create(
        value: Any?,
        completion: Continuation2<Any?>?
    ): Continuation2<Unit> {
        return when (mode) {
            0 -> PlayerDownloadContinuation(input as PlayerViewModel, completion)
            else -> PlayerDownloadContinuation(state as TaskOwner, input as TaskInput, completion)
        } as Continuation2<Unit>
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (mode == 0) {
            val viewModel = input as PlayerViewModel
            val downloadResult: Any?
            when (label) {
                0 -> {
                    if (result is Result3.Failure) throw result.exception
                    val recordingsRepository = viewModel.recordingsRepository
                    val recordingId = viewModel.recordingId
                    // Label is advanced before the call, so a resume lands in the branch that
                    // reads the download result.
                    label = 1
                    downloadResult = recordingsRepository.downloadRecording(recordingId, this)
                    if (downloadResult === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    if (result is Result3.Failure) throw result.exception
                    downloadResult = (result as Result3).value
                }
                2 -> {
                    downloadResult = state
                    if (result is Result3.Failure) throw result.exception
                }
                else -> {
                    CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // When resumed after the emit (label 2) the event was already sent
            if (label != 2 && downloadResult !is Result3.Failure) {
                val seekChannel = viewModel._seekChannel
                label = 2
                // Kept in state so the result survives the emit suspension and is read back at
                // label 2.
                state = downloadResult
                if (seekChannel.emit(Unit, this) === suspended) {
                    return suspended
                }
            }
            // On failure no seek event is sent and the error is shown; on success nothing more
            // happens.
            val error = Result3.exceptionOrNull(downloadResult)
            if (error != null) {
                viewModel.showError(error)
            }
            return Unit
        }
        if (result is Result3.Failure) throw result.exception
        // Mode 1 returns the flow without suspending; after that, the resume value is returned
        // unchanged.
        if (label == 0) {
            val owner = state as TaskOwner
            val taskInput = input as TaskInput
            val block = TaskBlock(owner, taskInput, null)
            label = 1
            return TaskFlow(64, block, null)
        }
        return result
    }
}
