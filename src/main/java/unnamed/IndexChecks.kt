/*
 * Static check that calls ErrorHelper.fail when toIndex exceeds size; a toIndex equal to size
 * passes.
 */
package unnamed

open class IndexChecks() {
    constructor(i: Int) : this()

    companion object {
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                ErrorHelper.fail("toIndex ($toIndex) is greater than size ($size).")
            }
        }
    }
}
