/*
 * A hand-written suspend lambda that binds a subscription fragment's views to three view model
 * flows. create makes a fresh instance holding the CoroutineScope receiver, and invoke runs create
 * and then invokeSuspend. invokeSuspend launches one child coroutine per flow and returns at once
 * without suspending. The children share the fragment's binding and run until the scope is
 * cancelled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import android.view.animation.DecelerateInterpolator
import com.belrelix.second.phone.feature.subscription.ui.sn.SnDynamicSubscriptionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class  SnDynamicSubscriptionSetupDataCoroutine(
    private val fragment: SnDynamicSubscriptionFragment,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Continuation<Unit>, Any?> {

    /**
     * Set only by create, so invokeSuspend on an instance not made by create throws because the
     * property is uninitialized.
     */
    private lateinit var scope: CoroutineScope

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SnDynamicSubscriptionSetupDataCoroutine(fragment, completion as Continuation<Unit>).apply {
            scope = value as CoroutineScope
        }
    }

    override fun invoke(value: Any?, completion: Continuation<Unit>): Any? {
        return (create(value, completion) as SnDynamicSubscriptionSetupDataCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        with(scope) {
            launch {
                val isLoading = fragment.viewModel.isLoading
                isLoading.collect(object: FlowCollector<Boolean>{
                    override suspend fun emit(value: Boolean) {
                        val loading = value
                        val screen = fragment
                        // True only makes the content fully transparent.
                        if (loading) {
                            screen.binding.content.alpha = (0.0f)
                        } else {
                            val companion = SnDynamicSubscriptionFragment
                            val checkClassCastIfAvailable = screen.binding
                            checkClassCastIfAvailable.loader.root.visibility = (View.GONE)
                            // The fade runs only while the content is exactly transparent, so
                            // later false values do not restart it. It lasts 1000 ms on a
                            // decelerating curve.
                            if (checkClassCastIfAvailable.content.alpha == 0.0f) {
                                screen.binding.content.animate().alpha(1.0f).setInterpolator(
                                    DecelerateInterpolator()
                                ).setDuration(1000L).start()
                            }
                        }
                    }
                })
            }
            launch {
                val progressVisible = fragment.viewModel.isProgressVisible
                progressVisible.collect(object: FlowCollector<Boolean>{
                    override suspend fun emit(value: Boolean) {
                        val visible = value
                        val screen = fragment
                        // This collector and the loading one both write the loader's visibility,
                        // so whichever emits last decides it.
                        screen.binding.loader.root.visibility = (if (visible) 0 else 8)
                    }
                })
            }
            launch {
                val adIds = fragment.viewModel.adId
                adIds.collect(object: FlowCollector<String?>{
                    override suspend fun emit(value: String?) {
                        val adId = value
                        // Each emitted id, null included, starts a new load, and its start time is
                        // taken before the call and passed to the callback along with the
                        // fragment.
                        val loadStartTime = Instant.now()
                        // No ad load is attempted until SolleBexApp has an instance; Checks.fail
                        // is called instead.
                        if (SolleBexApp.instance != null) {
                            SolleBexApp.loadAd(adId, SolleBexCallback(fragment, loadStartTime))
                        } else {
                            Checks.fail("SolleBex need to be initialized")
                        }
                    }
                })
            }
            return Unit
        }
    }
}
