/*
 * Iterator that yields every element of the first iterator and then every element of the second,
 * without copying either.
 */
package unnamed;

import java.util.Iterator;

public final class ConcatenatingIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public ConcatenatingIterator(Iterator iter1, Iterator iter2) {
        this.first = iter1;
        this.second = iter2;
    }

    @Override
    public boolean hasNext() {
        return first.hasNext() || second.hasNext();
    }

    @Override
    public Object next() {
        // The first iterator is drained before the second is touched; once the first is empty,
        // every call falls through to the second.
        return first.hasNext()
                ? first.next()
                : second.next();
    }
}
