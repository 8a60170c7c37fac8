/*
 * Mutable holder for two nullable Integer values, both null until set.
 */
package unnamed;

public final class IntegerPair {
    public Integer first;
    public Integer second;
}
