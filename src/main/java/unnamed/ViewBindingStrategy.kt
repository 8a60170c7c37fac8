package unnamed

import androidx.viewbinding.ViewBinding

/**
 * The view-binding delegate's callback for a destroyed view: the main screen's binding keeps
 * nothing that needs releasing.
 */
class ViewBindingStrategy {
    companion object : (ViewBinding) -> Unit {
        override fun invoke(binding: ViewBinding) = Unit
    }
}
