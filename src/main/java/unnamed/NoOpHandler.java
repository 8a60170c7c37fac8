/*
 * A HandlerBase subclass that adds no members and keeps the inherited behaviour unchanged.
 */
package unnamed;

public final class NoOpHandler extends HandlerBase {
}
