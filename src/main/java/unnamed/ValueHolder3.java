/*
 * Holds a single HeldValue, set once at construction.
 */
package unnamed;

public final class ValueHolder3 {
    public final HeldValue value;

    public ValueHolder3(HeldValue heldValue, int i) {
        this.value = heldValue;
    }
}
