/*
 * Shows a list that mixes country rows and section title rows, using two view types.
 * getItemViewType picks the type from the item class, and onCreateViewHolder inflates the matching
 * holder. onBindViewHolder looks at the neighbouring items to decide whether a country row opens
 * or closes its section, which sets its top or bottom styling. Country holders also publish their
 * position and item id as a selection key.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.belrelix.second.phone.R

/**
 * Адаптер для страницы выбора страны.
 */
class CountryNumbersAdapter(selectionCallback: (Identifiable<String?>) -> Boolean, diffUtilItemCallback: DiffUtil.ItemCallback<CountryListItem>) :
    NewStateListAdapter<String?, CountryListItem, RecyclerView.ViewHolder>(
        selectionCallback,
        diffUtilItemCallback
    ) {

    /**
     * The id is the position itself, so a row's id changes when items move or are inserted.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return when (itemAt(position)) {
            is CountryListItem.Country -> {
                VIEW_TYPE_ITEM
            }

            is CountryListItem.Title -> {
                VIEW_TYPE_TITLE
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> CountryViewHolder(
                ItemNewCountryBinding.inflate(
                    LayoutInflaters.from(
                        parent
                    ), parent, false
                )
            )

            VIEW_TYPE_TITLE -> TitleViewHolder(
                TitleItemBinding.bind(
                    LayoutInflaters.from(parent).inflate(R.layout.item_new_country_title, parent, false)
                )
            )

            else -> throw IllegalArgumentException("Unknown viewType = $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = itemAt(position)
        // A row is last when it is the final item or the next item is a title. In [Title, A, B,
        // Title, C], B at position 2 is last because position 3 is a title, and C is last because
        // it is the final item.
        val isLastPosition = position == itemCount - 1 || position > 0 && itemAt(position + 1) is CountryListItem.Title
        // A row is top when it is a country at position 0 or it follows a title. In the same list,
        // A at position 1 and C at position 4 are top.
        val isTop = (position == 0 && model is CountryListItem.Country) || position > 0 && itemAt(position - 1) is CountryListItem.Title
        when (model) {
            is CountryListItem.Country -> {
                (holder as CountryViewHolder).bind(model, isSelected, isTop, isLastPosition)
            }

            is CountryListItem.Title -> {
                (holder as TitleViewHolder).bind(model)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    inner class CountryViewHolder(val binding: ItemNewCountryBinding) : RecyclerView.ViewHolder(binding.root), Publisher<String?> {
        /**
         * Reads adapterPosition at call time; getOrNull gives a null id when that position is
         * outside the current list, for example NO_POSITION after a removal.
         */
        override fun publish(): SelectionKey<String?> =
            SelectionKey<String?>(
                adapterPosition,
                currentList.getOrNull(adapterPosition)?.id
            )

        fun bind(
            countryUi: CountryListItem.Country, clickListener: (Identifiable<String?>) -> Boolean, isFirst: Boolean,
            isLast: Boolean
        ) {
            ImageViewBinder.bind(binding.ivCountry, countryUi.flag) {}
            binding.tvCountry.setModelText(countryUi.name)
            binding.root.setOnClickListener { _: View? -> clickListener(countryUi) }
            bindCallType(CountrySupportType.VOICE, countryUi.supportTypes, binding.calls)
            bindCallType(CountrySupportType.SMS, countryUi.supportTypes, binding.sms)
            bindCallType(CountrySupportType.MMS, countryUi.supportTypes, binding.mms)
            bindCallType(CountrySupportType.VOICE_MAIL, countryUi.supportTypes, binding.voicemail)
            // Top is checked before last, so a section with a single country gets the first-item
            // background and keeps its separator.
            if (isFirst) {
                binding.container.setBackgroundResource(R.drawable.bg_item_first)
                binding.vSeparator.visibility = View.VISIBLE
            } else if (isLast) {
                binding.vSeparator.visibility = View.GONE
                binding.container.setBackgroundResource(R.drawable.bg_item_last)
            } else {
                binding.vSeparator.visibility = View.VISIBLE
                binding.container.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white))
            }
        }

        private fun bindCallType(
            type: CountrySupportType,
            callSupport: List<CountrySupportType>,
            textView: TextView
        ) {
            // Each support type controls its own label: it is shown with the type's text when
            // listed and hidden otherwise.
            if (callSupport.contains(type)) {
                textView.setText(type.labelRes)
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
        }
    }

    inner class TitleViewHolder(val binding: TitleItemBinding) : RecyclerView.ViewHolder(binding.titleView) {
        fun bind(titleUi: CountryListItem.Title) {
            binding.titleView.setModelText(titleUi.title)
        }
    }

    companion object {
        /**
         * The two view type values must differ, because item types and holders are matched by
         * them.
         */
        const val VIEW_TYPE_TITLE: Int = 102
        private const val VIEW_TYPE_ITEM = 101
    }
}
