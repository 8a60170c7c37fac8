package unnamed

import androidx.fragment.app.Fragment

import com.belrelix.second.phone.core.ui.dialog.MediaMessageImageAlertUi
import com.belrelix.second.phone.feature.message.ui.preview.ImagePreviewFragment

@DebugMetadata(
    c = "com.belrelix.second.phone.core.ui.permission.media.MediaPermissionBehaviour\$setupMediaData\$1",
    f = "MediaPermissionBehaviour.kt",
    l = [],
    m = "invokeSuspend",
    v = 2
)
class MediaSetupContinuation(
    val fragment: ImagePreviewFragment,
    val hostFragment: ImagePreviewFragment,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = MediaSetupContinuation(fragment, hostFragment, completion)
        // The scope is kept so that invokeSuspend can launch into it.
        continuation.scope = value
        return continuation as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as MediaSetupContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val scope = this.scope as CoroutineScope
        ResultKt.throwOnFailure(result)
        // Collection runs in a child coroutine, so this block returns at once. Mask 3 leaves
        // context and start at their defaults.
        CoroutineBuilders.launch(scope, null, null, PermissionStateCollectLambda(fragment, hostFragment, null), 3)
        return Unit
    }
}

@DebugMetadata(
    c = "com.belrelix.second.phone.core.ui.permission.media.MediaPermissionBehaviour\$setupMediaData\$1\$1",
    f = "MediaPermissionBehaviour.kt",
    l = [36],
    m = "invokeSuspend",
    v = 2
)
class PermissionStateCollectLambda(
    val fragment: ImagePreviewFragment,
    val hostFragment: ImagePreviewFragment,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PermissionStateCollectLambda(fragment, hostFragment, completion) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as PermissionStateCollectLambda).invokeSuspend(Unit)
    }

    /**
     * Label 0 is the first run and starts collecting. Label 1 is the resume after collect returns.
     * Any other label is invalid.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                StateFailures.raise("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume only the failure check remains, and the block then finishes with Unit.
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val owner = fragment
            val permissionState = owner.viewModel.permissionState
            val collector = PermissionStatusCollector<Any?>(owner, hostFragment)
            // The label is set before collect, so a later resume lands in the label 1 branch.
            this.label = 1
            val outcome = permissionState.source.collect(WrappedFlow.Collector(collector), this)
            if (outcome === suspended) {
                return suspended
            }
        }
        return Unit
    }
}

class PermissionStatusCollector<T>(
    val fragment: ImagePreviewFragment,
    val hostFragment: ImagePreviewFragment
) : FlowCollector {
    /**
     * For NotGranted, the rationale dialog is shown when the system asks for one. Otherwise the
     * permission request is launched.
     */
    override fun emit(value: Any?, completion: Continuation<*>): Any? {
        val notGranted = (value as PermissionStatus) is PermissionStatus.NotGranted
        val owner = fragment
        if (notGranted) {
            val permission = MediaPermissions.PERMISSION
            val host: Fragment = hostFragment
            if (host.shouldShowRequestPermissionRationale(permission)) {
                val parentFragmentManager = host.parentFragmentManager
                val alert = MediaMessageImageAlertUi
                val dialog = AlertMessageDialog()
                dialog.arguments = bundleOf(Pair("AlertMessage", alert))
                dialog.show(parentFragmentManager, "AlertMessageDialog")
            } else {
                owner.permissionLauncher.launch(permission)
            }
        }
        // This runs for every status, so a pending request is cleared even when the permission is
        // already granted.
        owner.viewModel.permissionRequest.value = null
        return Unit
    }
}
