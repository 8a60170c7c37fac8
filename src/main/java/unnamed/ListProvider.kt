/*
 * A no-argument function object that always returns the same list it was given.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ListProvider(private val list: ArrayList<*>) : Lambda<ArrayList<*>>(0), () -> ArrayList<*> {
    override fun invoke(): ArrayList<*> {
        return this.list
    }
}
