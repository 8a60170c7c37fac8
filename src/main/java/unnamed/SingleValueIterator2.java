/*
 * Iterator over exactly one element: the first next() returns the stored value, even if null, and
 * sets consumed; later calls go to IterationErrors.noSuchElement.
 */
package unnamed;

public final class SingleValueIterator2 extends BaseIterator {

    public boolean consumed;
    public final Object value;

    public SingleValueIterator2(Object value) {
        super(0);
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        } else {
            IterationErrors.noSuchElement();
            return null;
        }
    }
}
