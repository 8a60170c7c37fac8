/*
 * Font-retrieval callback that applies a typeface to its owner's cache unless cancelled, and
 * refreshes the cache only when applying it changed something.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends CoroutineElement  {
    /**
     * Checked first by both callbacks, so setting it makes late results do nothing.
     */
    public boolean cancelled;
    public final Typeface typeface;
    public final FontOwner holder;

    public FontLoadCallback(final FontOwner holder, final Typeface typeface) {
        super(23);
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public final void onFontRetrievalFailed(final int reason) {
        if (!this.cancelled) {
            final TypefaceCache cache = this.holder.cache;
            // On failure, the typeface given at construction is applied in place of a retrieved
            // one.
            if (cache.applyTypeface(this.typeface)) {
                cache.refresh(false);
            }
        }
    }

    @Override
    public final void onFontRetrieved(final Typeface typeface, final boolean fromCache) {
        if (!this.cancelled) {
            final TypefaceCache cache = this.holder.cache;
            if (cache.applyTypeface(typeface)) {
                cache.refresh(false);
            }
        }
    }
}
