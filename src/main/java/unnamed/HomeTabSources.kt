package unnamed

import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.navigation.NewMessageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/*
 * The home tab's sources (HomeTabViewModel) under the names it takes them by.
 */

/** The home tab's interactor: the in-app banner choice (BannerInteractorImpl). */
typealias HomeInteractor = BannerInteractor

/** The navigation to the new message screen, with the message to start from. */
class HomeNotificationManager {
    fun newMessageRoute(data: NewMessageData): NavEvent =
        NavEvent.NavigateTo(R.id.newMessageFragment, bundleOf("ARGS_MESSAGE" to data))
}

/** Two flows combined by a plain function: re-runs on any change once both have emitted. */
fun <T1, T2, R> CombinedFlow(flow: Flow<T1>, flow2: Flow<T2>, transform: (T1, T2) -> R): Flow<R> =
    combine(flow, flow2) { first, second -> transform(first, second) }

/**
 * Whether the third number is offered (canShowFlow): the user has one or two usable numbers and
 * has made calls, the third number test is on, and the offer is not closed yet.
 */
class ThirdNumberPromoCondition(
    private val viewModel: HomeTabViewModel,
) : suspend (List<UserPhoneNumber>, Boolean, List<CallLogEntry>) -> Boolean {

    /** The form the view model builds it in (the decompiled continuation argument is always null). */
    constructor(completion: Any?, viewModel: HomeTabViewModel) : this(viewModel)

    override suspend fun invoke(numbers: List<UserPhoneNumber>, closed: Boolean, calls: List<CallLogEntry>): Boolean {
        val usable = numbers.count { it.isUsable }
        return !closed && (usable == 1 || usable == 2) && calls.isNotEmpty() &&
            UnsupportedTypeFactory.isOn(viewModel.subscriptionManager.getNumbersConfig())
    }
}

/** The in-app banner card's parts under the names the home tab binds them by. */
val InAppBannerBinding.container: View get() = root

val InAppBannerBinding.icon: ImageView get() = image

val InAppBannerBinding.badgeIcon: ImageView get() = badge

/** The whole card is the banner's action (its close button closes it). */
val InAppBannerBinding.actionView: View get() = root

/** The third number card under the names the home tab binds it by: the card opens the offer. */
val ThirdNumberBannerBinding.cardView: View get() = root

val ThirdNumberBannerBinding.actionButton: View get() = root
