package unnamed

import android.view.View
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBindings

/** Finds the descendant of [view] with [id], or null; what generated view bindings use. */
@JvmName("findTypedChildView")
fun <T : View> findChildView(@IdRes id: Int, view: View): T? = ViewBindings.findChildViewById(view, id)

/** The same lookup for callers that cast the result themselves. */
fun findChildView(@IdRes id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

/** The lookup of generated view bindings, under the names the binding factories use. */
object ViewFinder {
    @JvmStatic
    fun findChildView(@IdRes id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}

object ViewLookup {
    @JvmStatic
    fun findChildViewById(@IdRes id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    @JvmStatic
    fun findChild(@IdRes id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    @JvmStatic
    fun findChildById(@IdRes id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}

object ChildViewFinder {
    @JvmStatic
    fun findChildView(@IdRes id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
