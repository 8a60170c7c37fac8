/*
 * A sort key that reports its name as protected static but gives the Protected key as its
 * canonical form. One shared instance is kept in the companion.
 */
package unnamed

class ProtectedStaticModifier(name: String, flag: Boolean) : SortKey(name, flag) {
    override fun getName(): String {
        return "protected/*protected static*/"
    }

    override fun canonical(): SortKey {
        return SortKeys.Protected.instance
    }

    companion object {
        @JvmField
        val protectedStatic: ProtectedStaticModifier = ProtectedStaticModifier("protected_static", true)
    }
}
