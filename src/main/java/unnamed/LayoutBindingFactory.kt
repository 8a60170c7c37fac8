package unnamed

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Builds the view_bottomsheet_keyboard binding from named views, as BottomSheetKeyboardView does;
 * Java constructors take no named arguments, so this passes them in the constructor's order.
 */
fun LayoutBinding(
    root: View,
    leftButton: AppCompatImageButton,
    rightButton: AppCompatImageButton,
    line: View,
    titleView: TextView,
    eightKeyView: TextView,
    elevenKeyView: LinearLayout,
    fiveKeyView: TextView,
    fourKeyView: TextView,
    nineKeyView: TextView,
    inputField: EditText,
    oneKeyView: TextView,
    sevenKeyView: TextView,
    sixKeyView: TextView,
    tenKeyView: TextView,
    threeKeyView: TextView,
    twelveKeyView: TextView,
    twoKeyView: TextView,
): LayoutBinding = LayoutBinding.create(
    root as ConstraintLayout, leftButton, rightButton, line, titleView, eightKeyView, elevenKeyView, fiveKeyView,
    fourKeyView, nineKeyView, inputField, oneKeyView, sevenKeyView, sixKeyView, tenKeyView,
    threeKeyView, twelveKeyView, twoKeyView,
)
