/*
 * Shows the current phone number in a title bar and lets the user open a popup of all numbers. The
 * view keeps one list and hands it to a NumberSpinnerAdapter when attached, and setNumbers refills
 * that same list. The popup built from the adapter is anchored on the number text. Both the popup
 * rows and the title itself send a chosen number to onNumberSelectedListener and the
 * get-new-number case to onGetNewNumberListener. The adapter and popup exist only while the view
 * is attached to a window.
 */
package com.belrelix.second.phone.core.ui.view.title

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.belrelix.second.phone.R
import unnamed.PopupFactory
import unnamed.TitleBarNumberBinding
import unnamed.applyStatusBarHeight
import unnamed.setModelText

class TitleBarNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: TitleBarNumberBinding

    private var numberAdapter: NumberSpinnerAdapter? = null
    @JvmField
    internal var popup: ListPopupWindow? = null

    /**
     * Called when the chevron is tapped. Because this lateinit field is read without a check,
     * setOnShowNumbersListListener must run before that tap.
     */
    private lateinit var onShowNumbersListListener: () -> Unit
    @JvmField
    internal var onGetNewNumberListener: (() -> Unit)? = null
    @JvmField
    internal var onNumberSelectedListener: ((NumberListItem.NumberItem) -> Unit)? = null

    private val numbers = ArrayList<NumberListItem>()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_title_bar_number, this)
        binding = TitleBarNumberBinding.bind(this)
        binding.statusBarSpace.applyStatusBarHeight()
        setBackgroundColor(Color.WHITE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The adapter wires long clicks only on number rows, so the cast here always receives a
        // NumberItem.
        val onItemLongClick: (NumberListItem) -> Unit = { item ->
            onNumberSelectedListener?.invoke(item as NumberListItem.NumberItem)
        }

        val onItemClick: (NumberListItem) -> Unit = { item ->
            when (item) {
                is NumberListItem.NumberItem -> onNumberSelectedListener?.invoke(item)
                is NumberListItem.GetNewNumberItem -> onGetNewNumberListener?.invoke()
            }
        }

        // showUnreadBadge is true here, so a row shows the unread badge whenever its item has
        // unread data.
        numberAdapter = NumberSpinnerAdapter(
            context,
            showUnreadBadge = true,
            numbers,
            onItemLongClick,
            onItemClick,
        )

        popup = PopupFactory.create(context, numberAdapter, binding.tvNumber)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The popup is closed; after detach setNumbers only fills the list, and rows refresh once
        // the view is attached again.
        popup?.dismiss()
        popup = null
        numberAdapter = null
    }

    /**
     * Redraws the title for the chosen item and rewires its taps. The listeners read popup only
     * when tapped, so they keep working after any later attach.
     */
    fun setCurrentItem(item: NumberListItem) {
        when (item) {
            NumberListItem.GetNewNumberItem -> {
                binding.tvNumber.apply {
                    setText(R.string.app_bar_get_new_number)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plus, 0, 0, 0)
                }
                binding.ivChevron.isVisible = false

                // With no number chosen, tapping the text goes straight to the get-new-number
                // flow, and the long-press selection is cleared.
                binding.tvNumber.setOnClickListener {
                    onGetNewNumberListener?.invoke()
                }
                binding.tvNumber.setOnLongClickListener(null)
            }

            is NumberListItem.NumberItem -> {
                binding.tvNumber.apply {
                    setModelText(item.number)
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                binding.ivChevron.apply {
                    isVisible = true
                    setOnClickListener { onShowNumbersListListener() }
                }

                // popup is null while the view is detached, so a tap at that time does nothing.
                binding.tvNumber.setOnClickListener {
                    popup?.show()
                }

                binding.tvNumber.setOnLongClickListener {
                    onNumberSelectedListener?.invoke(item)
                    true
                }
            }
        }
    }

    /**
     * The list is refilled in place rather than replaced, because the adapter holds this same
     * ArrayList.
     */
    fun setNumbers(numbers: List<NumberListItem>) {
        this.numbers.clear()
        this.numbers.addAll(numbers)
        numberAdapter?.notifyDataSetChanged()
    }

    fun setOnGetNewNumber(l: () -> Unit) {
        onGetNewNumberListener = l
    }

    fun setOnNumberSelected(l: (NumberListItem.NumberItem) -> Unit) {
        onNumberSelectedListener = l
    }

    fun setOnShowNumbersListListener(listener: () -> Unit) {
        onShowNumbersListListener = listener
    }
}
