/*
 * A mutable int holder whose public field callers read and change directly.
 */
package unnamed;

public final class Counter {
	public int count;
}
