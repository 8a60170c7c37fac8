/*
 * Function object that returns the very list it was given.
 */
package unnamed

class ListSupplier2(val list: ArrayList<*>) : () -> ArrayList<*> {
    override operator fun invoke() = list
}
