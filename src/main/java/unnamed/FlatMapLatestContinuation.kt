package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FlatMapLatestContinuation(
    private val viewModel: HomeTabViewModel
) : suspend (UserPhoneNumber?) -> Flow<Int> {

    /** The form the view model builds it in (the decompiled continuation argument is always null). */
    constructor(completion: Any?, viewModel: HomeTabViewModel) : this(viewModel)

    /**
     * The unread messages to the selected number, counted again on every change of the unread
     * list; with no number selected the count is 0.
     */
    override suspend fun invoke(value: UserPhoneNumber?): Flow<Int> =
        viewModel.tabRouter.getAllUnreadMessagesFlow().map { messages ->
            messages.count { it.numberTo == value?.number }
        }
}
