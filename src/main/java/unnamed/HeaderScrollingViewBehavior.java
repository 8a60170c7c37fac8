/*
 * CoordinatorLayout behavior that sizes and places a scrolling child relative to a header that
 * subclasses pick out through findHeader. onMeasureChild measures the child with the available
 * height plus getHeaderHeight, then either subtracts the header's measured height again or, for
 * SearchBar's behavior, keeps it and translates the child up instead. onLayoutChild places the
 * child starting at the header's bottom, shifts it up by a ratio-based overlap, and stores the
 * resulting offset in currentOffset. Subclasses may also override getOverlapRatio and
 * getHeaderHeight.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.util.ArrayList;

public abstract class HeaderScrollingViewBehavior extends CoordinatorBehavior<View> {

    /**
     * Reused on every layout pass instead of allocating new rectangles; their contents only matter
     * during onLayoutChild.
     */
    public final Rect childBounds = new Rect();
    public final Rect outBounds = new Rect();
    /**
     * Largest upward shift in pixels applied at layout; 0 turns the shift off.
     */
    public int overlapPixels;
    /**
     * Distance from the header's bottom to the child's laid-out top before the overlap shift;
     * reset to 0 when no header is found.
     */
    public int currentOffset = 0;

    @Nullable
    public abstract AppBarLayout findHeader(ArrayList<View> views);

    /**
     * Fraction of overlapPixels to apply, 1 by default.
     */
    public float getOverlapRatio(View view) {
        return 1f;
    }

    /**
     * Extra height given to the child when measuring; defaults to the header's measured height.
     */
    public int getHeaderHeight(@NonNull View header) {
        return header.getMeasuredHeight();
    }

    @Override
    public final boolean onMeasureChild(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        final int childLpHeight = child.getLayoutParams().height;

        // Only match_parent or wrap_content heights get custom measuring; returning false leaves a
        // fixed-height child to the layout's default measurement.
        if (childLpHeight == LayoutParams.MATCH_PARENT || childLpHeight == LayoutParams.WRAP_CONTENT) {
            View header = findHeader(coordinatorLayout.e(child));

            if (header != null) {
                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);

                // A spec size of 0 falls back to the layout's current height.
                if (availableHeight > 0) {
                    // For a header that fits system windows, two values from the last window
                    // insets are added to the height.
                    if (header.getFitsSystemWindows()) {
                        WindowInsets2 insets = coordinatorLayout.getLastWindowInsets();
                        if (insets != null) {
                            availableHeight += insets.d() +
                                    insets.a();
                        }
                    }
                } else {
                    availableHeight = coordinatorLayout.getHeight();
                }
                // Example: available 800 with a header of 56 gives 856; the ordinary branch
                // subtracts 56 again to reach 800, while the SearchBar branch keeps 856 and moves
                // the child up 56.
                int height = availableHeight + getHeaderHeight(header);
                final int originOverlap = header.getMeasuredHeight();

                // SearchBar's behavior lets the child extend under the header through translation;
                // the other branch clears any earlier translation and shrinks the height instead.
                if (this instanceof SearchBar.ScrollingViewBehavior) {
                    child.setTranslationY(-originOverlap);
                } else {
                    child.setTranslationY(0);
                    height -= originOverlap;
                }
                // Now measure the scrolling view with the correct height
                coordinatorLayout.s(
                        child,
                        parentWidthMeasureSpec,
                        widthUsed,
                        View.MeasureSpec.makeMeasureSpec(
                                height,
                                childLpHeight == LayoutParams.MATCH_PARENT
                                        ? View.MeasureSpec.EXACTLY
                                        : View.MeasureSpec.AT_MOST));

                // True tells the layout the child was measured here, exactly for match_parent and
                // at most for wrap_content.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        ArrayList<View> children = parent.e(child);
        AppBarLayout header = findHeader(children);
        if (header != null) {
            CoordinatorLayout.f lp = (CoordinatorLayout.f) child.getLayoutParams();
            final Rect available = childBounds;
            // The top starts at the header's bottom and the bottom edge is pushed down by the same
            // amount, so the region keeps the parent's full inner height; e.g. parent 1000 and
            // header bottom 100 give 100 to 1100, less padding and margins.
            available.set(
                    parent.getPaddingLeft() + lp.leftMargin,
                    header.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight()
                            + header.getBottom()
                            - parent.getPaddingBottom()
                            - lp.bottomMargin);

            WindowInsets2 parentInsets = parent.getLastWindowInsets();
            // When the parent fits system windows but the child does not, two values from the
            // parent's last insets move the left and right edges inward.
            if (parentInsets != null && parent.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
                available.left += parentInsets.b();
                available.right -= parentInsets.c();
            }

            // An unset gravity falls back to start and top alignment inside the region.
            int gravity = (lp.c == Gravity.NO_GRAVITY) ? GravityCompat.START | Gravity.TOP : lp.c;
            final Rect out = outBounds;
            int measuredWidth = child.getMeasuredWidth();
            int measuredHeight = child.getMeasuredHeight();
            Gravity.apply(gravity, measuredWidth, measuredHeight, available, out, layoutDirection);

            int overlap = 0;
            // The product is truncated to int before use, e.g. ratio 0.4 with 50 pixels gives 20,
            // and is passed with the bounds 0 and overlapPixels.
            if (overlapPixels != 0) {
                // Shift the child up by the part of the overlap given by the header's ratio
                float ratio = getOverlapRatio(header);
                overlap = MathUtils.d(
                        (int) (ratio * overlapPixels), 0, overlapPixels);
            }

            // Only the position moves up by the overlap; the measured size is unchanged.
            child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);

            // Taken before the overlap shift, so e.g. a top margin of 8 with top gravity records
            // 8.
            currentOffset = out.top - header.getBottom();

        } else {
            // Without a header the child goes to the parent's r method and the offset resets to 0.
            parent.r(layoutDirection, child);
            currentOffset = 0;
        }
    }

    public HeaderScrollingViewBehavior() {
    }

    public HeaderScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
