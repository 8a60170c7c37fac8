/*
 * A two-argument suspend lambda that receives each PermissionEvent.PermissionsState and passes it
 * to viewModel.permissionsUpdater().update. invoke first calls create, which copies the lambda
 * with the state bound to the copy, and then runs the copy at once. invokeSuspend has no
 * suspension point, so every call runs to the end and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(
    c = "com.belrelix.second.phone.secondphone.view.activity.MainActivityStartViewModel\$listenPermissionsChanges\$2",
    f = "MainActivityStartViewModel.kt",
    l = [],
    m = "invokeSuspend",
    v = 2
)
internal class ListenPermissionsChangesCollector(
    @JvmField val viewModel: MainActivityStartViewModel,
    completion: Continuation<in ListenPermissionsChangesCollector>?
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<PermissionEvent.PermissionsState, Continuation<Unit>, Any?> {
    @JvmField
    var permissionsState: Any? = null

    /**
     * The instance without a completion serves as a template; each state gets its own copy through
     * create.
     */
    constructor(viewModel: MainActivityStartViewModel) : this(viewModel, null)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val collector = ListenPermissionsChangesCollector(
            viewModel,
            completion as Continuation<in ListenPermissionsChangesCollector>
        )
        // The state lives on the copy, so two invocations never overwrite each other's value.
        collector.permissionsState = value
        return collector as Continuation<Unit>
    }

    override fun invoke(p1: PermissionEvent.PermissionsState, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ListenPermissionsChangesCollector).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val state = permissionsState as PermissionEvent.PermissionsState
        // A failed result is rethrown here, before the updater is touched.
        result.getOrThrow()
        viewModel.permissionsUpdater().update(state)
        return Unit
    }
}
