/*
 * Base RecyclerView holder that turns a string resource into text that is clickable and tinted
 * over its full length, with the click routed to a callback.
 */
package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belrelix.second.phone.R

abstract class SpannableViewHolder<T>(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val context: Context = binding.root.context

    /**
     * The color is read once per holder from its context at construction, and this one style
     * object is shared by every span the holder builds.
     */
    private val style = object : ClickableStyle {
        val color = ContextCompat.getColor(context, R.color.subs_default_text_color)

        override val isClickable = true
    }

    /**
     * Both spans run from 0 to the string's length, so the link span and the color span cover
     * every character of the resource text.
     */
    fun buildClickableText(resId: Int, onClick: () -> Unit): SpannableString {
        val text = context.resources.getString(resId)
        val spannable = SpannableString(text)
        val length = text.length
        spannable.setSpan(LinkClickableSpan(onClick, style), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(style.color), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannable
    }

    interface ClickableStyle {

        val isClickable: Boolean
    }
}
