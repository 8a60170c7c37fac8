package bindings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the view_keyboard layout, which KeyboardView inflates into itself; the root is
 * the KeyboardView.
 */
class KeyboardBinding(
    val view: View,
    val buttonHide: View,
    val buttonDelete: View,
    val hint: TextView,
    val number: EditText,
    val key0: View,
    val key1: View,
    val key2: View,
    val key3: View,
    val key4: View,
    val key5: View,
    val key6: View,
    val key7: View,
    val key8: View,
    val key9: View,
    val keyStar: View,
    val keyHash: View,
) : ViewBinding {
    override fun getRoot(): View = view
}
