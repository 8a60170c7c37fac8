/*
 * Adds nothing to Arity; it passes the given Int straight through.
 */
package unnamed

public class BoundedBuffer<T>(input: Int) : Arity<T>(input)
