package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The spoken segments of a call record's transcription, in order: who spoke and when (seconds from the
 * start of the call, m:ss), then what was said.
 */
class TranscriptionAdapter : ListAdapter<DialogActionUi, TranscriptionAdapter.SegmentViewHolder>(SegmentDiff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SegmentViewHolder =
        SegmentViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: SegmentViewHolder, position: Int) {
        val segment = getItem(position)
        val seconds = segment.offset
        holder.header.text = "#${segment.speaker}  ${seconds / 60}:${"%02d".format(seconds % 60)}"
        holder.text.setModelText(segment.alertText)
    }

    class SegmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val header: TextView = view.findViewById(android.R.id.text1)
        val text: TextView = view.findViewById(android.R.id.text2)
    }

    class SegmentDiff : DiffUtil.ItemCallback<DialogActionUi>() {
        override fun areItemsTheSame(oldItem: DialogActionUi, newItem: DialogActionUi) = oldItem.offset == newItem.offset

        override fun areContentsTheSame(oldItem: DialogActionUi, newItem: DialogActionUi) = oldItem == newItem
    }
}

/** A list adapter that lives with the fragment's view (LifecycleAdapterDelegate). */
fun <A : RecyclerView.Adapter<*>> androidx.fragment.app.Fragment.fragmentLifecycleAdapter(initializer: () -> A) =
    LifecycleAdapterDelegate(this, initializer)
