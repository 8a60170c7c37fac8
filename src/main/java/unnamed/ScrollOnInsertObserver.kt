package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.feature.message.ui.chat.ChatAdapter

/**
 * Скролл к позиции вставки, если позиция и количество элементов меньше размера адаптера
 */
class ScrollOnInsertObserver(
    recyclerView: RecyclerView,
    adapter: ChatAdapter,
) : AdapterScrollObserver(recyclerView, adapter) {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val adapter = this.adapter
        // Skips scrolling when the insert covers the whole list. For example, loading 20 items
        // into an empty adapter gives 20 < 20, which is false.
        if (positionStart < adapter.itemCount && itemCount < adapter.itemCount) {
            recyclerView.scrollToPosition(positionStart)
        }
    }

}
