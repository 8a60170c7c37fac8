/*
 * Links whose source, label and parent all come from one SortKey, fixed against override.
 */
package unnamed

abstract class DelegatingLink(@JvmField val source: SortKey) : LinkBase() {
    final override fun getSource(): SortKey = source

    final override fun getLabel(): String = source.getName()

    final override fun getParent(): LinkBase {
        return LinkUtils.wrap(source.canonical())
    }
}
