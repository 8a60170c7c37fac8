package unnamed

import androidx.viewbinding.ViewBinding

/** A layout lacks a view that its binding needs. */
fun throwError(message: String): Nothing = throw NullPointerException(message)

/** For view-binding delegates that need nothing done when the view goes away. */
object EmptyViewBindingCallback {
    val DEFAULT: (ViewBinding) -> Unit = {}
}
