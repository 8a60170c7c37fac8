package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.core.ui.navigation.ContactDetailsResult

/** A number row of the contact details screen: the number as shown, as stored, and whether the info flow calls it. */
data class ItemModel(
    val phoneNumber: String,
    val rawPhoneNumber: String,
    val isBusiness: Boolean,
) {
    /** The info flow's row opens a call, which needs the microphone. */
    val requiresRecordAudio: Boolean get() = isBusiness
}

/** What the contact details screen shows. */
data class ContactDetailsUi(
    val contactId: Long,
    val contactImage: ImageUi,
    val name: String,
    val isRemote: Boolean,
    val items: List<ItemModel>,
) {
    val numbers: List<ItemModel> get() = items
}

/** The number a contact picker chose on the details screen comes back under [RESULT]. */
object ContactDetailsResultKey {
    @JvmField
    val RESULT = ScreenKey<ContactDetailsResult>("ContactDetailsResult")
}

/** The details screen's result key, as the screens that open it for a choice listen for it. */
val RESULT_CONTACT_DETAILS_SCREEN: ScreenKey<ContactDetailsResult> get() = ContactDetailsResultKey.RESULT

/** The numbers of the contact details screen: a row opens its number, its buttons call or message it. */
class ContactDetailsNumbersAdapter(
    private val onItemClick: (ItemModel) -> Unit,
    private val onCallClick: (ItemModel) -> Unit,
    private val onMessageClick: (ItemModel) -> Unit,
) : ListAdapter<ItemModel, ContactDetailsNumbersAdapter.Holder>(Diff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(parent.layoutInflater().inflate(R.layout.item_contact_details_number, parent, false) as ViewGroup)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.tvNumber.text = item.phoneNumber
        holder.itemView.setOnClickListener { onItemClick(item) }
        holder.itemView.findViewById<android.view.View>(R.id.ivCall).setOnClickListener { onCallClick(item) }
        holder.itemView.findViewById<android.view.View>(R.id.ivMessage).setOnClickListener { onMessageClick(item) }
    }

    class Holder(root: ViewGroup) : RecyclerView.ViewHolder(root) {
        val tvNumber: TextView = root.findViewById(R.id.tvNumber)
    }

    class Diff : DiffUtil.ItemCallback<ItemModel>() {
        override fun areItemsTheSame(oldItem: ItemModel, newItem: ItemModel) = oldItem.rawPhoneNumber == newItem.rawPhoneNumber

        override fun areContentsTheSame(oldItem: ItemModel, newItem: ItemModel) = oldItem == newItem
    }
}
