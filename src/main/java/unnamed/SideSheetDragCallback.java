/*
 * Left-edge geometry for a SideSheetBehavior. It turns the behavior's fields l, n, o, k and m and
 * the sheet view's edges into offsets, margins, a slide fraction, and release, hide and fling
 * decisions. Margins are read and written through leftMargin only.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends SideSheetEdgeDelegate {

    public final SideSheetBehavior<? extends View> behavior;

    public SideSheetDragCallback(@NonNull SideSheetBehavior<? extends View> sideSheetBehavior) {
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final float calculateSlideOffset(int i) {
        float minOffset = getMinOffset();
        // Maps i linearly so that min gives 0 and max gives 1. With l = 200, o = 50 and n = 100:
        // min = -250, max = 150, and i = -50 gives 200 / 400 = 0.5. The float min makes this
        // floating-point division.
        return (i - minOffset) / (getMaxOffset() - minOffset);
    }

    @Override
    public final int getCollapsedMargin(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.leftMargin;
    }

    @Override
    public final int getCollapsedOffset() {
        return -this.behavior.l;
    }

    @Override
    public final int getContainerLeft(@NonNull CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getLeft();
    }

    @Override
    public final int getExpandedMargin(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.leftMargin;
    }

    @Override
    public final <V extends View> int getHiddenEdge(@NonNull V v) {
        return this.behavior.o + v.getRight();
    }

    @Override
    public final int getHiddenOffset() {
        return this.behavior.o;
    }

    @Override
    public final int getMaxOffset() {
        SideSheetBehavior<? extends View> sideSheetBehavior = this.behavior;
        // Clamped so the maximum offset is never negative.
        return Math.max(0, sideSheetBehavior.n + sideSheetBehavior.o);
    }

    @Override
    public final int getMinOffset() {
        SideSheetBehavior<? extends View> sideSheetBehavior = this.behavior;
        // Both l and o are subtracted, which puts the minimum at or left of the collapsed offset
        // -l when o is nonnegative.
        return (-sideSheetBehavior.l) - sideSheetBehavior.o;
    }

    @Override
    public final int getOrientation() {
        return 1;
    }

    @Override
    public final boolean isReleasedPastThreshold(@NonNull View view, float f) {
        float left = view.getLeft();
        // The velocity is scaled by behavior.k and added to the left edge, and the result's
        // magnitude is compared with 0.5.
        return Math.abs(f * this.behavior.k + left) > 0.5f;
    }

    @Override
    public final boolean isReleasedTowardsEnd(float f) {
        return f > 0.0f;
    }

    @Override
    public final void setCollapsedMargin(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        marginLayoutParams.leftMargin = i;
    }

    @Override
    public final void setMarginAtState(@NonNull ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        // leftMargin is written only when i is at most behavior.m; otherwise it stays unchanged.
        if (i <= this.behavior.m) {
            marginLayoutParams.leftMargin = i2;
        }
    }

    @Override
    public final boolean shouldHide(@NonNull View view) {
        // Integer division gives half the offset span. With min -250 and max 150 the span is 400,
        // so the sheet hides when its right edge is below 200.
        return view.getRight() < (getMaxOffset() - getMinOffset()) / 2;
    }

    @Override
    public final boolean isFling(float f, float f2) {
        // A fling needs the first velocity to outweigh the second in magnitude and to exceed 500.
        // So (600, 100) counts, while (600, 700) and (400, 0) do not.
        return Math.abs(f) > Math.abs(f2) && Math.abs(f) > 500.0f;
    }
}
