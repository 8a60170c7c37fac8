/*
 * A suspend lambda that takes a user phone number. Each call creates a fresh instance holding that
 * number and runs its body at once. The body passes the number's country to the view model's
 * balance source, but only while the view model's current recent-call state has an empty number.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(c = "com.belrelix.second.phone.secondphone.view.fragment.recent.call.NewCallBottomSheetViewModel\$listenPrimaryPhoneNumber\$1", f = "NewCallBottomSheetViewModel.kt", l = [], m = "invokeSuspend", v = 2)
internal class PrimaryPhoneNumberListener(
    private val viewModel: NewCallBottomSheetViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<UserPhoneNumber, Continuation<Unit>, Any?> {

    /**
     * Set by create before invokeSuspend runs; because it is lateinit, reading it any earlier
     * throws.
     */
    private lateinit var multiPhoneState: UserPhoneNumber

    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A new instance per call keeps each invocation's number separate, so overlapping calls do
        // not overwrite each other's state.
        val primaryPhoneNumberListener = PrimaryPhoneNumberListener(viewModel, completion as Continuation<Any?>)
        primaryPhoneNumberListener.multiPhoneState = scope as UserPhoneNumber
        return primaryPhoneNumberListener as Continuation<Unit>
    }

    /**
     * The body never suspends, so this always returns Unit directly.
     */
    override fun invoke(p1: UserPhoneNumber, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as PrimaryPhoneNumberListener).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any {
        val phoneNumber = multiPhoneState.country

        // The state must be a RecentCallDb or the cast throws. Once that state holds a number,
        // later countries are ignored.
        if ((viewModel.stateFlow.value as RecentCallDb).phoneNumber.number.isEmpty()) {
            viewModel.balanceSource.updateCountry(countryNumber = phoneNumber)
        }

        return Unit
    }
}
