/*
 * Click handler coroutine that navigates to a new-message screen prefilled with the bottom sheet's
 * current input text. The scope argument is unused.
 */
package unnamed

import com.belrelix.second.phone.core.ui.navigation.NewMessageData
import kotlinx.coroutines.CoroutineScope

class NewMessageOnItemClickCoroutine(
    private val this_: NewCallBottomSheetViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this_.navigateTo(this_.clock.newMessage(NewMessageData(3, null, this_.state.value.input.toString(), false)))
    }
}
