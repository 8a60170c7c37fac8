package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Once the widget list is laid out, brings its first widget (after the leading spacer) into place. */
class PostLayoutRunnable(private val list: RecyclerView) : Runnable {
    override fun run() {
        list.smoothScrollToPosition(1)
    }
}
