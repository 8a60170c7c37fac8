/*
 * Caches the width and ascent-based height of a measured string for one text paint, and keeps that
 * paint in step with a TextAppearanceSpec and the host's drawable state. The dirty flag ties the
 * parts together: font changes and asynchronous font arrivals set it and invalidate the host, and
 * getTextWidth measures again only while it is set. The host is held weakly, so each notification
 * first checks that it still exists.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextLayoutCache {

    /**
     * Created with flag 1, Paint.ANTI_ALIAS_FLAG, so text drawn with it is anti-aliased.
     */
    public final TextPaint paint;
    public final CoroutineElement fontCallback;
    public TextAppearanceSpec font;
    public float width;
    public float height;
    /**
     * True until a measurement runs; it starts true so the first width request measures.
     */
    public boolean dirty;
    /**
     * Weak so this cache does not keep the host alive; get() returns null once the host is
     * collected, and every use checks for that.
     */
    public WeakReference<DrawableStateHost> callback;

    public TextLayoutCache(DrawableStateHost callback) {
        TextPaint paint = new TextPaint(1);
        this.paint = paint;
        this.fontCallback = new CoroutineElement(23) {
            @Override
            public final void onFontRetrievalFailed(int reason) {
                TextLayoutCache textLayoutCache = TextLayoutCache.this;
                textLayoutCache.dirty = true;
                DrawableStateHost drawableStateHost = (DrawableStateHost) textLayoutCache.callback.get();
                if (drawableStateHost != null) {
                    drawableStateHost.invalidateText();
                }
            }

            @Override
            public final void onFontRetrieved(Typeface typeface, boolean resolvedSynchronously) {
                // Only asynchronous results mark dirty here; setFont already sets dirty and
                // notifies the host after its own font updates.
                if (resolvedSynchronously) {
                    return;
                }
                TextLayoutCache textLayoutCache = TextLayoutCache.this;
                textLayoutCache.dirty = true;
                DrawableStateHost drawableStateHost = (DrawableStateHost) textLayoutCache.callback.get();
                if (drawableStateHost != null) {
                    drawableStateHost.invalidateText();
                }
            }
        };
        this.dirty = true;
        this.callback = new WeakReference<>(null);
        this.callback = new WeakReference<>(callback);
    }

    public interface DrawableStateHost {
        void invalidateText();

        int[] getState();

        boolean onStateChange(int[] state);
    }

    public final void setFont(TextAppearanceSpec font, Context context) {
        // Compared by identity, so setting the same spec again does nothing, and the host is not
        // notified.
        if (this.font != font) {
            this.font = font;
            WeakReference reference = this.callback;
            // A null font clears the spec without touching the paint or dirty, but the host is
            // still invalidated below.
            if (font != null) {
                TextPaint textPaint = this.paint;
                CoroutineElement callbackElement = this.fontCallback;
                font.updateMeasureState(context, textPaint, callbackElement);
                DrawableStateHost drawableStateHost = (DrawableStateHost) reference.get();
                if (drawableStateHost != null) {
                    // The host's current state is copied into the paint between the measure and
                    // draw updates, so the draw update sees it.
                    textPaint.drawableState = drawableStateHost.getState();
                }
                font.updateDrawState(context, textPaint, callbackElement);
                this.dirty = true;
            }
            DrawableStateHost drawableStateHost2 = (DrawableStateHost) reference.get();
            if (drawableStateHost2 != null) {
                drawableStateHost2.invalidateText();
                drawableStateHost2.onStateChange(drawableStateHost2.getState());
            }
        }
    }

    public final float getTextWidth(String text) {
        // The text argument is ignored while clean: a different string returns the previous width
        // until dirty is set again.
        if (!this.dirty) {
            return this.width;
        }
        measureText(text);
        return this.width;
    }

    public final void measureText(String text) {
        TextPaint textPaint = this.paint;
        this.width = text == null ? 0.0f : textPaint.measureText(text, 0, text.length());
        // Height is the absolute font ascent, whatever the string's content; null text gives 0 for
        // both width and height.
        this.height = (text != null ? Math.abs(textPaint.getFontMetrics().ascent) : 0.0f);
        this.dirty = false;
    }
}
