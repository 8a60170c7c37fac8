/*
 * Adapts a list of conversation rows, a free-number banner and native ad rows to a RecyclerView.
 * getItemViewType turns each item kind into a code from 1 to 3, and onCreateViewHolder builds the
 * matching holder from that code. Conversation holders share the adapter's swipe callback, while
 * each banner and ad holder gets its own SwipeActionCallback(0, true). Holders remember their
 * bound item in currentItem, so click listeners set up once at creation act on whatever item was
 * bound last. ConversationDiffCallback treats equal ids as the same row and rebinds it only when
 * the items differ.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText

class ConversationsAdapter(
    val onItemClick: (ConversationListItem) -> Unit,
    val onItemLongClick: (ConversationListItem) -> Unit,
    val onAdRevenue: (Double) -> Unit,
    val onAdDismiss: () -> Unit
) : SwipeActionCallback.SwipeAdapter<ConversationListItem, ConversationsAdapter.BaseViewHolder>(ConversationsAdapter.ConversationDiffCallback()) {

    /**
     * The codes must match onCreateViewHolder's branches. The when has no else, so every kind of
     * ConversationListItem must appear here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ConversationListItem.ConversationItem -> 1
        ConversationListItem.FreeNumberBannerItem -> 2
        ConversationListItem.AdBannerItem -> 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        1 ->  {
            val binding = ItemUserConversationBinding.inflate(parent.layoutInflater(), parent, false)
            BaseViewHolder.ConversationViewHolder(binding, getSwipeCallback(), onItemClick, onItemLongClick)
        }
        2 ->  {
            val binding = ItemFreeNumberBannerBinding.inflate(parent.layoutInflater(), parent, false)
            BaseViewHolder.ActionViewHolder(binding, SwipeActionCallback(0, true), onItemClick)
        }
        3 ->  {
            val binding = ItemAdBinding.inflate(parent.layoutInflater(), parent, false)
            BaseViewHolder.AdViewHolder(binding, SwipeActionCallback(0, true), onAdRevenue, onAdDismiss)
        }
        else -> {
            // Reached only if getItemViewType returns a code that has no branch here.
            throw IllegalStateException("wrong view type")
        }
    }

    /**
     * Subclasses read the bound row through currentItem. It is null before the first bind, or when
     * the base item is not a ConversationListItem.
     */
    abstract class BaseViewHolder(
        binding: ViewBinding,
        swipeCallback: SwipeActionCallback
    ) : SwipeActionCallback.SwipeViewHolder<ConversationListItem>(binding.root, swipeCallback) {

        /** The row's item, as the last bind set it (null before the first bind). */
        var currentItem: ConversationListItem?
            get() = item as? ConversationListItem
            set(value) {
                item = value
            }

        class ConversationViewHolder(
            val binding: ItemUserConversationBinding,
            swipeCallback: SwipeActionCallback,
            val onItemClick: (ConversationListItem) -> Unit,
            val onItemLongClick: (ConversationListItem) -> Unit
        ) : BaseViewHolder(binding, swipeCallback) {

            /**
             * The layout's own direction and alignment are captured once at creation. A reused
             * holder that last showed a phone number can then restore them for a plain name.
             */
            private val defaultTitleDirection = binding.tvTitle.textDirection
            private val defaultTitleAlignment = binding.tvTitle.textAlignment

            init {
                // The delete button reports its row through onItemLongClick, not onItemClick.
                binding.ivDelete.setOnClickListener {
                    currentItem?.let { onItemLongClick(it) }
                }
                // Only the foreground layer responds to taps, not the whole root.
                binding.lytForeground.setOnClickListener {
                    currentItem?.let { onItemClick(it) }
                }
            }

            override fun bindItem(item: SwipeActionCallback.Identifiable) {
                // currentItem is set before the narrowing cast. View type 1 guarantees that only
                // ConversationItem arrives here.
                currentItem = item as ConversationListItem
                item as ConversationListItem.ConversationItem
                with(item) {
                    ImageViewBinder.bind(binding.ivAvatar, item.contactPhoto) { }

                    val tvTitle = binding.tvTitle
                    val tvUnread = binding.tvUnread
                    // The badge shows only for a positive count. For example, 3 shows "3" and 0
                    // hides it, though the text is set either way.
                    tvUnread.visibility = if (item.unreadMessages > 0) View.VISIBLE else View.GONE
                    tvUnread.text = unreadMessages.toString()
                    // Phone numbers are laid out left-to-right even in RTL locales
                    if (contactName is AlertText.TextString && contactName.text.isValidPhone()) {
                        // Only a TextString that passes isValidPhone is forced to LTR. Any other
                        // AlertText takes the captured defaults.
                        tvTitle.textDirection = View.TEXT_DIRECTION_LTR
                        tvTitle.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    } else {
                        tvTitle.textDirection = defaultTitleDirection
                        tvTitle.textAlignment = defaultTitleAlignment
                    }
                    tvTitle.setModelText(contactName)
                    binding.tvLastMessage.setModelText(item.lastMessage)
                    binding.tvDate.setModelText(item.sentDate)
                }
            }
        }

        class ActionViewHolder(
            binding: ItemFreeNumberBannerBinding,
            swipeCallback: SwipeActionCallback,
            val onItemClick: (ConversationListItem) -> Unit
        ) : BaseViewHolder(binding, swipeCallback) {

            init {
                binding.root.setOnClickListener {
                    currentItem?.let { onItemClick(it) }
                }
            }
        }

        class AdViewHolder(
            binding: ItemAdBinding,
            swipeCallback: SwipeActionCallback,
            val onRevenue: (Double) -> Unit,
            val onAdClosed: () -> Unit
        ) : BaseViewHolder(binding, swipeCallback) {

            /**
             * The field is not assigned in this class.
             */
            var loadedAd: MaxAd? = null

            /**
             * Loading starts once, when the holder is created. Rebinding a recycled ad holder does
             * not request a new ad.
             */
            init {
                val nativeAdViewBinder = MaxNativeAdViewBinder.Builder(R.layout.native_ad_view)
                    .setTitleTextViewId(R.id.ad_headline)
                    .setBodyTextViewId(R.id.ad_body)
                    .setIconImageViewId(R.id.ad_app_icon)
                    .setCallToActionButtonId(R.id.ad_call_to_action)
                    .build()
                val nativeBottomAdView = MaxNativeAdView(nativeAdViewBinder, binding.root.context)

                val adLoader = MaxNativeAdLoader("YOUR_AD_UNIT_ID", binding.root.context)
                // Each paid impression's revenue is passed as a Double to onRevenue, which the
                // adapter wires to onAdRevenue.
                adLoader.setRevenueListener {
                    onRevenue(it.revenue)
                }
                // The listener receives the holder, loader and binding, so it can act on this row
                // when the ad loads or closes.
                val listener = ConversationAdListener(this, adLoader, binding)
                adLoader.setNativeAdListener(listener)
                adLoader.loadAd(nativeBottomAdView)
            }
        }
    }

    class ConversationDiffCallback : DiffUtil.ItemCallback<ConversationListItem>() {

        override fun areContentsTheSame(oldItem: ConversationListItem, newItem: ConversationListItem): Boolean =
            oldItem == newItem

        /**
         * Rows match by id alone. A conversation whose other fields change keeps its position and
         * is rebound, because areContentsTheSame then compares with full equality.
         */
        override fun areItemsTheSame(oldItem: ConversationListItem, newItem: ConversationListItem): Boolean =
            oldItem.id == newItem.id
    }
}
