/*
 * Lets DiffUtil match notes by id and redraw one only when equals reports a change.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class MessageDiffCallback : DiffUtil.ItemCallback<AiNoteUi>() {

    override fun areItemsTheSame(oldItem: AiNoteUi, newItem: AiNoteUi): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: AiNoteUi, newItem: AiNoteUi): Boolean = oldItem == newItem
}
