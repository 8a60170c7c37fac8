/*
 * Binds the contact form's number rows: each holder watches its own EditText and reports every
 * edit together with the item it currently shows. Its action icon either adds a row or removes the
 * shown one, depending on that item's action. The item field links the holder to its row and is
 * cleared during binding, so only the user's typing reaches onNumberChanged. Rows are matched by
 * index in the diff, so editing a number rebinds the same row rather than moving it.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R

/** A phone-number row of the add/edit contact form. */
typealias ContactNumberItem = NumberEdit

/**
 * The number rows of the add/edit contact form: a filled row has a remove button, the trailing
 * row an add button. [onDone] runs when the keyboard's done key is pressed in a row.
 */
class ContactNumbersAdapter(
    private val onAddClick: () -> Unit,
    private val onNumberChanged: (ContactNumberItem, String) -> Unit,
    private val onRemoveClick: (ContactNumberItem) -> Unit,
    private val onDone: () -> Unit,
) : ListAdapter<ContactNumberItem, ContactNumbersAdapter.NumberViewHolder>(NumberDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder =
        NumberViewHolder(parent.layoutInflater().inflate(R.layout.item_contact_number, parent, false) as ViewGroup)

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) = holder.bind(getItem(position))

    inner class NumberViewHolder(root: ViewGroup) : RecyclerView.ViewHolder(root), TextWatcher {
        private val etNumber: EditText = root.findViewById(R.id.etNumber)
        private val ivAction: ImageView = root.findViewById(R.id.ivNumberAction)
        // Null until the first bind and during each bind; clicks and text callbacks ignore the row
        // while it is null.
        private var item: ContactNumberItem? = null

        init {
            etNumber.addTextChangedListener(this)
            // Returns true only for Done, so any other editor action keeps the keyboard's default
            // handling.
            etNumber.setOnEditorActionListener { _, actionId, _ ->
                (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) onDone() }
            }
            ivAction.setOnClickListener {
                val current = item ?: return@setOnClickListener
                if (current.action == NumberEdit.Action.ADD) onAddClick() else onRemoveClick(current)
            }
        }

        fun bind(number: ContactNumberItem) {
            // Cleared before setText so that filling the field from the model does not come back
            // through afterTextChanged as a user edit; restored once the row is bound.
            item = null
            // Text is set only when it differs, so a rebind after the row's own edit leaves the
            // field as typed.
            if (etNumber.text.toString() != number.text) etNumber.setText(number.text)
            ivAction.setImageResource(
                if (number.action == NumberEdit.Action.ADD) R.drawable.ic_plus else R.drawable.ic_recording_close
            )
            item = number
        }

        override fun afterTextChanged(s: Editable?) {
            item?.let { onNumberChanged(it, s?.toString().orEmpty()) }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    class NumberDiffCallback : DiffUtil.ItemCallback<ContactNumberItem>() {
        /**
         * A row's identity is its index, not its text: changing the digits of row 2 is a content
         * change of the same row.
         */
        override fun areItemsTheSame(oldItem: ContactNumberItem, newItem: ContactNumberItem) = oldItem.index == newItem.index

        override fun areContentsTheSame(oldItem: ContactNumberItem, newItem: ContactNumberItem) = oldItem == newItem
    }
}
