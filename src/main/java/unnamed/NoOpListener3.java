/*
 * Implements ItemKeyProvider for Object keys while declaring no members of its own.
 */
package unnamed;

public final class NoOpListener3 implements ItemKeyProvider<Object> {
}
