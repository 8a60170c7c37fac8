/*
 * Abstract base with one nested subtype, Scroller, which only keeps the RecyclerView and touch
 * resolver it is built with; SelectionTracker.Builder creates one and passes it to BandSelector.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AutoScroller {
    public static final class Scroller extends AutoScroller {
        public final RecyclerView recyclerView;
        public final RecyclerViewTouchResolver keyProvider;

        public Scroller(RecyclerView recyclerView, RecyclerViewTouchResolver recyclerViewTouchResolver) {
            this.recyclerView = recyclerView;
            this.keyProvider = recyclerViewTouchResolver;
        }
    }
}
