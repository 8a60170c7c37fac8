/*
 * A RecyclerView decoration that paints the holder's drawable once per draw pass, over the items
 * rather than per item, without setting the drawable's bounds.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public final class DecorationDrawer extends RecyclerView.ItemDecoration {
    public final OverlayDrawableHolder decoration;

    public DecorationDrawer(OverlayDrawableHolder holder) {
        this.decoration = holder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        this.decoration.drawable.draw(canvas);
    }
}
