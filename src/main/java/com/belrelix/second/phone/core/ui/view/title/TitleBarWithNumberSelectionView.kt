/*
 * A title bar whose title area opens a popup for choosing among phone numbers. As in the other
 * number title bar, one shared list feeds a NumberSpinnerAdapter created on attach, and setNumbers
 * refills that list in place. Here the popup is anchored on the title layout, and rows never show
 * an unread badge. Picking a row refreshes the rows, closes the popup and reports a chosen number,
 * while the get-new-number row only closes the popup. Tapping the title layout itself calls
 * onShowNumbersListListener.
 */
package com.belrelix.second.phone.core.ui.view.title

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import unnamed.PopupFactory
import unnamed.TitleBarAttrs
import unnamed.TitleBarWithNumberSelectionBinding
import unnamed.applyStatusBarHeight
import unnamed.setModelText

class TitleBarWithNumberSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: TitleBarWithNumberSelectionBinding

    private var numberAdapter: NumberSpinnerAdapter? = null
    private var popup: ListPopupWindow? = null

    /**
     * This field is read without a check when lytTitle is tapped, so setOnShowNumbersListListener
     * must be called before the first tap.
     */
    private lateinit var onShowNumbersListListener: () -> Unit
    private var onNumberSelectedListener: ((NumberListItem.NumberItem) -> Unit)? = null

    private val numbers = ArrayList<NumberListItem>()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_title_bar_with_number_selection, this)
        binding = TitleBarWithNumberSelectionBinding.bind(this)
        setBackgroundColor(Color.WHITE)
        attrs?.let {
            context.obtainStyledAttributes(
                attrs,
                TitleBarAttrs.TITLE_BAR_WITH_NUMBER_SELECTION,
                defStyleAttr,
                defStyleRes
            )
        }
            ?.let {
                setTitle(it.getString(0))
                it.recycle()
            }
        binding.statusBarSpace.applyStatusBarHeight()
        binding.lytTitle.setOnClickListener { onShowNumbersListListener() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Used for long clicks on number rows. It ignores the item and flips the popup, which
        // closes it while the long-pressed row is on screen.
        val popupToggleClick: (NumberListItem) -> Unit = {
            popup?.apply {
                if (isShowing) dismiss()
                else show()
            }
        }

        // Runs for any row click. Rows are refreshed before the popup closes, and the
        // get-new-number row gets no selection callback here.
        val callback: (NumberListItem) -> Unit = {
            numberAdapter?.notifyDataSetChanged()
            popup?.dismiss()
            if (it is NumberListItem.NumberItem) {
                onNumberSelectedListener?.invoke(it)
            }
        }

        // showUnreadBadge is false, so no row shows an unread badge whatever hasUnreadData holds.
        numberAdapter = NumberSpinnerAdapter(
            context,
            showUnreadBadge = false,
            numbers,
            popupToggleClick,
            callback,
        )

        popup = PopupFactory.create(context, numberAdapter, binding.lytTitle)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The popup is closed and the adapter dropped, so setNumbers fills the list without a
        // refresh until the next attach.
        popup?.dismiss()
        popup = null
        numberAdapter = null
    }

    fun setCurrentItem(item: NumberListItem) {
        when (item) {
            // Here the number text loses its tap action, so it no longer opens the popup.
            NumberListItem.GetNewNumberItem -> {
                binding.tvNumber.apply {
                    setText(R.string.app_bar_get_new_number)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plus, 0, 0, 0)
                    setOnClickListener(null)
                }
            }

            is NumberListItem.NumberItem -> {
                binding.tvNumber.apply {
                    setModelText(item.number)
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    // The tap reads popup when it happens; before attach or after detach, popup is
                    // null and the tap does nothing.
                    setOnClickListener {
                        popup?.apply {
                            if (isShowing) dismiss()
                            else show()
                        }
                    }
                }
            }
        }
    }

    /**
     * The list is cleared and refilled rather than replaced, because the adapter keeps a reference
     * to this same ArrayList.
     */
    fun setNumbers(numbers: List<NumberListItem>) {
        this.numbers.clear()
        this.numbers.addAll(numbers)
        numberAdapter?.notifyDataSetChanged()
    }

    fun setOnBackClickListener(onBackListener: View.OnClickListener) {
        binding.ivBack.setOnClickListener(onBackListener)
    }

    fun setOnNumberSelected(l: (NumberListItem.NumberItem) -> Unit) {
        onNumberSelectedListener = l
    }

    fun setOnShowNumbersListListener(listener: () -> Unit) {
        onShowNumbersListListener = listener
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
}
