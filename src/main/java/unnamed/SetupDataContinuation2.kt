/*
 * Launches a coroutine that watches the notes view model's items and passes only the AI summary
 * items to the dialog's adapter. When the item with itemId is among them, it posts a scroll to
 * that item's position on the main looper after 200 ms. A newer list cancels any unfinished
 * handling of the previous one.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.belrelix.second.phone.feature.message.ui.chat.ChatItem
import com.belrelix.second.phone.feature.message.ui.chat.ainotes.AiNotesDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private fun CoroutineScope.setupData(dialog: AiNotesDialog, itemId: Long) = launch {
    val viewModel = dialog.notesViewModel()
    viewModel.items.collectLatest {
        val summaryItems = it.filterIsInstance<ChatItem.AiSummaryItem>()

        dialog.notesAdapter.submitList(summaryItems)

        // Gives -1 when the item is absent, so the check below skips scrolling; for example, a
        // match at the third summary item gives 2.
        val position = summaryItems.indexOfFirst { summaryItem -> summaryItem.id == itemId }

        if (position >= 0) {
            Handler(Looper.getMainLooper()).postDelayed(
                ScrollToItemRunnable(dialog, position),
                200L
            )
        }
    }
}
