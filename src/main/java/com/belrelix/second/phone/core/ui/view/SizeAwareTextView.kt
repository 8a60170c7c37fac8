package com.belrelix.second.phone.core.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that reports its text size, in pixels, each time a layout leaves it different from
 * the size last reported, as auto-sizing shrinks or grows the text.
 */
class SizeAwareTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var onTextSizeChanged: ((SizeAwareTextView, Int) -> Unit)? = null
    private var reportedSize = -1

    fun setOnTextSizeChangedListener(listener: (SizeAwareTextView, Int) -> Unit) {
        onTextSizeChanged = listener
        reportedSize = -1
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val size = textSize.toInt()
        if (size != reportedSize) {
            reportedSize = size
            onTextSizeChanged?.invoke(this, size)
        }
    }
}
