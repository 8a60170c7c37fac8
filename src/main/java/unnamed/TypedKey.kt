/*
 * Names a key typed by T; equality is by identity, so two keys with the same name are not equal.
 */
package unnamed

class TypedKey<T>(
    val name: String
) {
    override fun toString(): String {
        return name
    }
}
