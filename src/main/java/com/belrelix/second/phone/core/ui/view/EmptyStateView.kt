/*
 * A centered, vertical block showing a title above a description, inflated straight into this
 * LinearLayout. Both texts can come from XML attributes when the view is created, or from the
 * setters later, either as plain text or as string resource ids.
 */
package com.belrelix.second.phone.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.belrelix.second.phone.R
import unnamed.EmptyStateAttrs
import unnamed.EmptyStateBinding

class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: EmptyStateBinding

    init {
        // Inflated with this view as the root, so the children attach directly to it and
        // findViewById on this view finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_empty_state, this)

        // Finds a required child of the inflated layout and fails with its id name when it is absent.
        fun <T : View> requireChild(id: Int): T = findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        binding = EmptyStateBinding(
            root = this,
            descriptionView = requireChild(R.id.tvEmptyDescription),
            titleView = requireChild(R.id.tvEmptyTitle)
        )
        gravity = Gravity.CENTER
        orientation = VERTICAL
        // Without XML attributes, both texts keep whatever the layout file sets. The typed array
        // is recycled once both strings have been read.
        attrs?.let { atr ->
            val attributes = context.obtainStyledAttributes(atr, EmptyStateAttrs.ATTRS, defStyleAttr, defStyleRes)
            // Index 1 holds the title, index 0 the description.
            setTitle(attributes.getString(1))
            setDescription(attributes.getString(0))
            attributes.recycle()
        }
    }

    /**
     * Passing null leaves the description empty.
     */
    fun setDescription(title: CharSequence?) {
        binding.descriptionView.text = title
    }

    fun setTitle(title: CharSequence?) {
        binding.titleView.text = title
    }

    /**
     * The resource overloads let the TextView resolve the string id itself.
     */
    fun setDescription(@StringRes title: Int) {
        binding.descriptionView.setText(title)
    }

    fun setTitle(@StringRes title: Int) {
        binding.titleView.setText(title)
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
