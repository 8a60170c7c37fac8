/*
 * ErrorBase subtype that adds no fields or behavior, so only its type distinguishes it.
 */
package unnamed;

public final class CancelledException extends ErrorBase {
}
