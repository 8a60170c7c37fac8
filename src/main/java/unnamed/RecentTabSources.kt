package unnamed

import androidx.annotation.IdRes
import com.belrelix.second.phone.R
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/*
 * The sources of the recents tab (RecentTabViewModel) under the names it takes them by: the
 * balance is the user profile's credits, the contacts router the contact details navigation, and
 * the number's state the stored number's status.
 */

/** The user's profile, with the credits balance. */
typealias BalanceRepository = Repository

typealias Balance = BusinessProfile

/** The profile with its balance, null until it is loaded. */
fun Repository.observeBalance(): Flow<Balance?> = observeState()

typealias ContactsRouter = ContactDetailsNavigation

/** A number's state as the start of a call reads it: only an active number calls out. */
object NumberInfo {
    object Status {
        val ACTIVE = ExpiryState.ACTIVE
        val INACTIVE = ExpiryState.EXPIRED
        val PENDING = ExpiryState.NONE
    }
}

/* NavigationDestination and Cache (the named-screen navigation) are in Cache.kt. */

/**
 * The recents tab's definitions: the named-screen navigation, the contact details and verification
 * dialog navigations, its view model, its all-calls page's and the new-call sheet's (loaded with the app's
 * modules).
 */
val recentTabModule = module {
    single { Cache() }
    factory { ContactDetailsNavigation() }
    factory { VerificationDialogNavigation() }
    viewModelOf(::RecentTabViewModel)
    // The all-calls page; its Router is the messages tab's (messageTabModule)
    viewModelOf(::RecentCallsViewModel)
    // The new-call sheet, with the number it opens with (none from the new-call button)
    viewModel { params ->
        NewCallBottomSheetViewModel(params.getOrNull(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
