package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.navigation.NewCallArgs

/** The directions the view models open the new-call sheet by; its arguments travel under "cache". */
class UiEventQueue {
    fun create(args: NewCallArgs): NavEvent.NavigateTo =
        NavEvent.NavigateTo(
            R.id.action_global_to_newCallBottomSheetFragment,
            bundleOf("cache" to args),
            isGlobal = true,
        )

    /** The same direction, under the name the record screen's call action (NavigateToStartCallAction) asks for it. */
    fun newCallDirection(args: NewCallArgs): NavEvent.NavigateTo = create(args)
}

/** The view model the main screen's tabs share through the activity. */
class SharedViewModel : ViewModel()
