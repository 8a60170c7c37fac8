/*
 * Binds AI note rows in a RecyclerView list, diffing items with MessageDiffCallback. Each row
 * shows the note type's badge and label, the message with date tokens reformatted, and the primary
 * action's label and icon. A row tap fires the primary action, a trailing-icon tap fires the
 * note's trailing action, and a long press copies the shown message.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R

public class AiNoteAdapter(public val onItemClick: (AiNoteItem) -> Unit) :
    ListAdapter<AiNoteUi, AiNoteAdapter.AiNoteViewHolder>(MessageDiffCallback()) {
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiNoteViewHolder {
        val binding = ItemBinding.inflate(LayoutInflaters.from(parent), parent, false)
        return AiNoteViewHolder(binding, onItemClick)
    }

    public override fun onBindViewHolder(holder: AiNoteViewHolder, position: Int) {
        val model = getItem(position)
        val binding = holder.binding
        val root = binding.rootLayout
        val type = model.type

        binding.badgeIcon.setImageResource(type.iconRes)

        val actions = model.actions

        // Falls back to the first action so a row with no primary action still reacts to taps;
        // with an empty action list the tap does nothing.
        val leadingAction = actions.firstOrNull { it.isPrimary } ?: actions.firstOrNull()
        binding.container.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                if (leadingAction != null) {
                    onItemClick(leadingAction)
                }
            }
        })
        binding.trailingIcon.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                onItemClick(model.trailingAction)
            }
        })
        binding.secondaryText.text = ContextUtils.getString(root.context, type.labelRes)

        val text = model.message
        // Longer alternatives come first, so a compact or ISO timestamp with a time part is
        // matched whole instead of only its leading date digits.
        val regex = Regex("(\\d{8}T\\d{6}Z|\\d{8}|\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}Z|\\d{4}-\\d{2}-\\d{2})")

        // Each date-like token in the message goes through the formatter
        binding.primaryText.text = text.replace(regex, DateMatchFormatter())
        binding.primaryText.setOnLongClickListener(object : View.OnLongClickListener {
            public override fun onLongClick(view: View): Boolean {
                root.context.let { context ->
                    context.putOnPrimaryClipboard(binding.primaryText.text.toString())
                }
                // Returning false leaves the long press unconsumed after the text is copied.
                return false
            }
        })
        // Uses the primary action's string resource, else its raw text; with no primary action the
        // label stays null, unlike the leading icon, which also falls back to the first action.
        binding.labelText.text = actions.firstOrNull { it.isPrimary }?.action?.buttonTextRes?.let { ContextUtils.getString(root.context, it) } ?: actions.firstOrNull { it.isPrimary }?.text
        binding.leadingIcon.setImageResource(leadingAction?.action?.iconRes ?: R.drawable.ic_event_other)
    }

    public class AiNoteViewHolder(public val binding: ItemBinding, @JvmField public val onItemClick: (AiNoteItem) -> Unit) : RecyclerView.ViewHolder(binding.rootLayout)
}
