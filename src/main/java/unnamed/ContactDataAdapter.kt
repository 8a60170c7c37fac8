/*
 * Drives a RecyclerView list of editable contact rows, each with a photo, a remove-photo icon and
 * first and last name fields. Rows are diffed by id. A change in either name yields the
 * PAYLOAD_NAME payload, which the three-argument bind treats as needing no update, so the name
 * fields are not reset by setText. The five callbacks given to the adapter are handed to every
 * view holder, whose listeners are wired once when the holder is created rather than on each bind.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Marker payload produced by getChangePayload; a bind whose first payload equals it skips all view
 * updates.
 */
internal const val PAYLOAD_NAME = "PAYLOAD_NAME"

class ContactDataAdapter(
    val onPhotoClick: () -> Unit,
    val onRemovePhotoClick: () -> Unit,
    val onItemClick: () -> Unit,
    val onFirstNameChange: (String) -> Unit,
    val onLastNameChange: (String) -> Unit,
) : ListAdapter<ContactDataUi, ContactDataAdapter.ContactViewHolder>(ContactDiffCallback()) {
    /**
     * Inflates the row without attaching it to the parent, checks that all six required child
     * views exist, and builds the binding from five of them. For example, if ivPhoto is absent,
     * missingId is left at R.id.ivPhoto and the thrown exception names that resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val view = parent.layoutInflater().inflate(R.layout.item_contact_data, parent, false)
        // Every required child is looked up in turn; the first missing id is reported
        var missingId = R.id.etFirstName
        val firstNameInput = findChildView(R.id.etFirstName, view) as TextInputEditText?
        if (firstNameInput != null) {
            missingId = R.id.etLastName
            val lastNameInput = findChildView(R.id.etLastName, view) as TextInputEditText?
            if (lastNameInput != null) {
                missingId = R.id.ivPhoto
                val photoImage = findChildView(R.id.ivPhoto, view) as ShapeableImageView?
                if (photoImage != null) {
                    missingId = R.id.ivRemovePhoto
                    val removePhotoIcon = findChildView(R.id.ivRemovePhoto, view) as ImageView?
                    if (removePhotoIcon != null) {
                        missingId = R.id.tlFirstName
                        if (findChildView(R.id.tlFirstName, view) as TextInputLayout? != null) {
                            missingId = R.id.tlLastName
                            if (findChildView(R.id.tlLastName, view) as TextInputLayout? != null) {
                                // The two TextInputLayout views are only checked for presence and
                                // are not passed into the binding; the root cast expects the
                                // layout's root to be a ConstraintLayout.
                                val binding = ItemContactDataBinding(
                                    view as ConstraintLayout,
                                    firstNameInput,
                                    lastNameInput,
                                    photoImage,
                                    removePhotoIcon
                                )
                                return ContactViewHolder(
                                    binding, onPhotoClick, onRemovePhotoClick, onItemClick, onFirstNameChange, onLastNameChange
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // Routes the plain bind through the payload overload with no payloads, so it always
        // performs a full update of the row.
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onBindViewHolder(
        holder: ContactViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        val item = getItem(position)
        // Only the first payload is inspected; with none, payload is null, which differs from
        // PAYLOAD_NAME, so the row is fully rebound.
        val payload = payloads.firstOrNull()
        val image = item.photoImage
        val binding = holder.binding
        if (payload != PAYLOAD_NAME) {
            binding.avatarImage.bind(image, PhotoLoadOptions(0))
            // The remove icon is shown only when the item has a photo.
            binding.icon.visibility = if (image == ImageUi.NoImage) View.GONE else View.VISIBLE
            binding.titleInput.setText(item.firstName)
            binding.subtitleInput.setText(item.lastName)
        }
    }

    class ContactDiffCallback : DiffUtil.ItemCallback<ContactDataUi>() {
        /**
         * Rows are matched by id, so a contact whose fields change but whose id stays the same is
         * updated in place instead of being replaced.
         */
        override fun areItemsTheSame(
            oldItem: ContactDataUi,
            newItem: ContactDataUi,
        ): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: ContactDataUi,
            newItem: ContactDataUi,
        ): Boolean =
            oldItem == newItem

        /**
         * takeIf on the callback itself acts as the condition: it returns PAYLOAD_NAME when the
         * first or last name changed and otherwise null. For example, a change to the photo alone
         * gives null, which asks for a full rebind.
         */
        override fun getChangePayload(oldItem: ContactDataUi, newItem: ContactDataUi): Any? =
            takeIf { oldItem.firstName != newItem.firstName || oldItem.lastName != newItem.lastName }
                ?.let { PAYLOAD_NAME }
    }

    /**
     * Holds the row binding and its own copies of the adapter callbacks; the listener objects
     * built in init reach those callbacks through this holder.
     */
    inner class ContactViewHolder(
        val binding: ItemContactDataBinding,
        onPhotoClick: () -> Unit,
        onRemovePhotoClick: () -> Unit,
        onItemClick: () -> Unit,
        onFirstNameChange: (String) -> Unit,
        onLastNameChange: (String) -> Unit,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        val onPhotoClick: () -> Unit = onPhotoClick
        val onRemovePhotoClick: () -> Unit = onRemovePhotoClick
        val onItemClick: () -> Unit = onItemClick
        val onFirstNameChange: (String) -> Unit = onFirstNameChange
        val onLastNameChange: (String) -> Unit = onLastNameChange

        init {
            // Listeners are attached once per holder and reused by later binds, so rebinding never
            // adds duplicate text watchers.
            binding.root.setOnClickListener { this.onItemClick() }
            binding.avatarImage.setOnClickListener(PhotoClickListener(this))
            binding.icon.setOnClickListener(RemovePhotoClickListener(this))
            binding.titleInput.addTextChangedListener(FirstNameChangeListener(this))
            binding.subtitleInput.addTextChangedListener(TextChangeListener(this))
        }
    }
}
