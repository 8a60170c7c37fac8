/*
 * Holds the settings for a paged string iteration: an iterator factory, a direction flag, a
 * character filter source and a limit. PagedIterator copies these into each iterator at
 * construction and leaves advance and rewind to subclasses.
 */
package unnamed;

import java.util.Iterator;

public final class PagedSource {
    public final IteratorFactory iteratorFactory;
    public final int limit;
    public final boolean reversed;
    public final CharFilter source;

    public interface IteratorFactory {
        Iterator create(PagedSource pagedSource, String prefix);
    }

    public PagedSource(IteratorFactory iteratorFactory, boolean reversed, CharFilter source) {
        this.iteratorFactory = iteratorFactory;
        this.reversed = reversed;
        this.source = source;
        // No constructor takes a limit, so it is always Integer.MAX_VALUE and an iterator's
        // remaining count is effectively unbounded.
        this.limit = Integer.MAX_VALUE;
    }

    public abstract static class PagedIterator extends ComputingIterator<String> {
        public int position;
        public final String prefix;
        public final boolean reversed;
        public int remaining;
        public final CharFilter source;

        public abstract int advance(int index);

        public abstract int rewind(int index);

        public PagedIterator(PagedSource pagedSource, String prefix) {
            // A new iterator starts NOT_READY at position 0, with the source's limit as its
            // remaining count and the given prefix.
            this.state = ComputingIterator.State.NOT_READY;
            this.position = 0;
            this.source = pagedSource.source;
            this.reversed = pagedSource.reversed;
            this.remaining = pagedSource.limit;
            this.prefix = prefix;
        }
    }
}
