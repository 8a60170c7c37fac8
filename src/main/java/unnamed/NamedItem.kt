/*
 * Something that may carry a Name; null means it has none.
 */
package unnamed

public interface NamedItem {
    public val name: Name?
}
