package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/** The inflater of the parent's context, the one a list row's binding is inflated with. */
fun ViewGroup.inflater(): LayoutInflater = LayoutInflater.from(context)

val ViewGroup.inflater: LayoutInflater
    get() = LayoutInflater.from(context)

/** The inflater of a list's parent view ([from] = LayoutInflater.from(parent.context)). */
object LayoutInflaters {
    fun from(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
