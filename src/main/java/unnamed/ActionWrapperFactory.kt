/*
 * Adapts a Named entry into a Wrapper that serves it as its DataSource; the entry must actually be
 * a BaseEntry or the cast throws.
 */
package unnamed

object ActionWrapperFactory : BuilderProvider2 {
    override fun wrap(en: Named): Wrapper {
        return Wrapper(en as BaseEntry)
    }

    class Wrapper(val entry: BaseEntry) : DataSource {
        override fun getSource(): BaseEntry {
            return entry
        }

        override fun toString(): String {
            return Wrapper::class.java.name.toString() + ": " + entry
        }
    }
}
