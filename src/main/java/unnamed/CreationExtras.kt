/*
 * Holds keyed extras and defines equality, hash code and text only from the extras map.
 */
package unnamed

public sealed class CreationExtras {
    val extras = mutableMapOf<Key<*>, Any?>()

    public abstract operator fun <T> get(key: Key<T>): T?

    final override fun equals(other: Any?): Boolean = other is CreationExtras && extras == other.extras

    /**
     * Matches equals, which compares only the extras map.
     */
    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"

    /**
     * get always returns null here, whatever the map holds.
     */
    public class Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? {
            return null
        }

        public companion object {
            /**
             * Shared single instance, so callers need not allocate a new empty set.
             */
            public val Instance: Empty = Empty()
        }
    }

    public interface Key<T>
}
