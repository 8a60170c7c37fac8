/*
 * Combines the current UserPhoneNumber, the list of numbers and a subscription flag into the
 * TitleItem shown in the title. invoke copies its three values into a new instance and runs
 * invokeSuspend at once, which never suspends. The result is a free-number item, an item for the
 * current number, or GetNewNumberItem.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.belrelix.second.phone.core.ui.model.UiText
import com.belrelix.second.phone.core.ui.view.title.TitleItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(c = "com.belrelix.second.phone.core.ui.view.title.viewmodel.TitleNumberViewModel\$currentNumberWithoutEmptyState\$1", f = "TitleNumberViewModel.kt", l = [], m = "invokeSuspend", v = 2)
class CurrentNumberContinuation(val viewModel: TitleNumberViewModel, completion: Continuation<CurrentNumberContinuation>?) :
    SuspendLambda(4, completion as Continuation<Any?>?), CombineTransform {
    var number: UserPhoneNumber? = null

    var numbers: List<*>? = null

    var hasSubscription: Boolean = false

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val vm = viewModel
        val repository = vm.userRepository
        val current = number
        val all = numbers
        val subscribed = hasSubscription

        result.getOrThrow()

        // First case: there are no numbers, no current one, and the repository state allows a free
        // number, so the masked free-number item is returned with the subscription flag.
        if (all!!.isEmpty() && current == null && SubscriptionHelper.canShowFreeNumber(repository.currentState())) {
            return TitleItem.TitleNumberItem(
                UiText.TextString("+1 (209) XXXXXX"),
                "free_number",
                subscribed,
                false
            )
        }
        // A set current number takes precedence; its number is resolved through contactsSource and
        // passed to NumberItemFactory.
        if (current != null) {
            return NumberItemFactory.create(current, vm.contactsSource.resolve(current.number, true), false)
        }
        // Here current is null, so the same free-number check decides; for example, a non-empty
        // list with the free number allowed still yields the free-number item.
        return if (SubscriptionHelper.canShowFreeNumber(repository.currentState())) {
            TitleItem.TitleNumberItem(
                UiText.TextString("+1 (209) XXXXXX"),
                "free_number",
                subscribed,
                false
            )
        } else {
            TitleItem.GetNewNumberItem
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val current = p1 as UserPhoneNumber?
        val list = p2 as List<*>
        val continuation = CurrentNumberContinuation(viewModel, p4 as Continuation<CurrentNumberContinuation>)
        continuation.number = current
        continuation.numbers = list
        continuation.hasSubscription = p3 as Boolean
        return continuation.invokeSuspend(Result.success(Unit))
    }
}
