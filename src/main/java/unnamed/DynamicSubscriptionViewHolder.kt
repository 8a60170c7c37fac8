/*
 * Holds the listeners for a subscription screen item. The top-right action icon and the back icon
 * both call onCloseClick.
 */
package unnamed

import android.content.Context
import android.text.SpannableString
import androidx.annotation.StringRes
import com.belrelix.second.phone.R

class DynamicSubscriptionViewHolder(
    val binding: DynamicSubscriptionBinding,
    val onPlanSelected: () -> Unit,
    val onTermsClick: () -> Unit,
    val onPrivacyClick: () -> Unit,
    val onCloseClick: () -> Unit
) : SpannableViewHolder<DynamicSubscriptionItem>(binding) {

    init {
        binding.ivActionTopRight.setOnClickListener { onCloseClick() }
        binding.ivBack.setOnClickListener { onCloseClick() }
        // The offer's button buys it.
        binding.vSubsBlock.setContinueButtonListener(onPlanSelected)
    }

    companion object {
        /**
         * Makes the helper callable as a static method from Java. It loads the string with its
         * annotations and styles them in R.color.blue, without applying a theme.
         */
        @JvmStatic
        fun createColoredText(context: Context, @StringRes stringId: Int): SpannableString =
            context.getText(stringId).applyAnnotations(
                context.resources.getColor(R.color.blue, null)
            )
    }
}
