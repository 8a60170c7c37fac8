/*
 * Describes the rows of a conversation list as a sealed type with two singleton banner rows and
 * one row per conversation. Each row supplies the Long id required by
 * SwipeActionCallback.Identifiable, and the banners use fixed negative values.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi

sealed interface ConversationListItem : SwipeActionCallback.Identifiable {

    /**
     * Таргетированный баннер с предложением выбрать бесплатный номер
     */
    data object FreeNumberBannerItem : ConversationListItem {
        /**
         * A fixed id keeps this banner apart from AdBannerItem, whose id is -2.
         */
        override val id: Long
            get() = -1L
    }

    /**
     * Баннер рекламы
     */
    data object AdBannerItem : ConversationListItem {
        override val id: Long
            get() = -2L
    }

    /**
     * Диалог
     */
    data class ConversationItem(
        val contactPhone: String,
        val contactPhoto: ImageUi,
        val contactName: AlertText,
        val lastMessage: AlertText,
        val sentDate: AlertText,
        val unreadMessages: Int
    ) : ConversationListItem {
        /**
         * The String hash is widened from Int to Long, so equal phone strings always give the same
         * id.
         */
        override val id: Long = contactPhone.hashCode().toLong()
    }
}
