/*
 * A plain title bar with a back icon, a title and an optional action icon. During construction it
 * reads its XML attributes: index 4 as the title, 0 as the action icon, 1 and 2 as that icon's
 * tint, and 3 as the back icon choice. Setters let code change each part later.
 */
package com.belrelix.second.phone.core.ui.view.title

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import unnamed.TitleBarAttrs
import unnamed.TitleBarBinding
import unnamed.applyStatusBarHeight
import unnamed.setModelText

class TitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: TitleBarBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this)
        binding = TitleBarBinding.bind(this)
        setBackgroundColor(Color.WHITE)
        // Without attrs, as when the view is created from code, the whole block is skipped, and
        // the title and back icon keep whatever the layout gives them.
        attrs?.let {
            context.obtainStyledAttributes(
                attrs,
                TitleBarAttrs.TITLE_BAR_VIEW,
                defStyleAttr,
                defStyleRes
            )
        }?.let {
            setTitle(it.getString(4))
            val iconRes = it.getResourceId(0, -1)
            if (iconRes != -1) {
                val iconTintColor = it.getResourceId(1, -1)
                val iconTintStateList = it.getResourceId(2, -1)
                // a plain tint color wins over a color state list
                val iconTint: ColorStateList? = when {
                    iconTintColor != -1 -> ColorStateList.valueOf(context.getColor(iconTintColor))
                    iconTintStateList != -1 -> context.resources.getColorStateList(iconTintStateList, null)
                    else -> null
                }
                // An action icon set from XML gets no click listener; callers add one through
                // setActionIcon or getActionIcon.
                setActionIcon(iconRes, iconTint, null)
            }
            val backIconIndex = it.getInt(3, -1)
            // The attribute value indexes BackIcon in declaration order, so 1 gives CROSS, while a
            // missing value (-1) falls back to ARROW.
            setBackIcon(if (backIconIndex >= 0) BackIcon.values()[backIconIndex] else BackIcon.ARROW)
            // The TypedArray is recycled only after every attribute has been read.
            it.recycle()
        }
        binding.statusBarSpace.applyStatusBarHeight()
    }

    fun getActionIcon(): View =
        binding.ivAction

    /**
     * Each call makes the icon visible again and replaces its image, tint and listener; a null
     * tint removes any tint.
     */
    fun setActionIcon(@DrawableRes icon: Int, iconTint: ColorStateList?, onClickListener: View.OnClickListener?) {
        binding.ivAction.apply {
            visibility = View.VISIBLE
            setImageResource(icon)
            imageTintList = iconTint
            setOnClickListener(onClickListener)
        }
    }

    fun setBackIcon(icon: BackIcon) {
        binding.ivBack.setImageResource(icon.iconRes)
    }

    fun setOnBackClickListener(onBackListener: View.OnClickListener) {
        binding.ivBack.setOnClickListener(onBackListener)
    }

    fun setTitle(title: AlertText) {
        binding.tvTitle.setModelText(title)
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun setTitle(@StringRes titleRes: Int) {
        binding.tvTitle.setText(titleRes)
    }

    enum class BackIcon(@DrawableRes val iconRes: Int) {
        ARROW(R.drawable.ic_arrow_back),
        CROSS(R.drawable.ic_cross),
    }
}
