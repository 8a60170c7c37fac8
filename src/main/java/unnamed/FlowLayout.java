/*
 * Lays out children in rows from the start edge, wrapping to a new row when the next child would
 * pass the end padding, unless single-line mode is set. onMeasure sizes the view by running the
 * same wrapping with left and right margins, while onLayout places children with start and end
 * margins, mirrors positions for right-to-left, and tags each child with its row index. rowCount
 * changes only in onLayout, so getRowCount reflects the last layout pass. The setters only store
 * values, which take effect on the next measure and layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.belrelix.second.phone.R;

public class FlowLayout extends ViewGroup {

    public int lineSpacing;

    public int itemSpacing;

    public boolean singleLine;

    public int rowCount;

    protected FlowLayout() {
        super(null);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // With no children the row count is reset to 0 and nothing is placed.
        if (getChildCount() == 0) {
            this.rowCount = 0;
            return;
        }
        this.rowCount = 1;
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int paddingStart;
        // In right-to-left layouts the right padding acts as the start and the left padding as the
        // end.
        if (rtl) {
            paddingStart = getPaddingRight();
        } else {
            paddingStart = getPaddingLeft();
        }
        int paddingEnd = rtl ? getPaddingLeft() : getPaddingRight();
        // holds the bottom of the last placed child; starts at the top padding
        int childBottom = getPaddingTop();
        int childStart = paddingStart;
        int childTop = childBottom;
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            // Gone children (visibility 8) are tagged with row -1 and take no space, while
            // invisible ones still occupy their slot.
            if (childAt.getVisibility() == 8) {
                childAt.setTag(R.id.row_index_key, -1);
            } else {
                int marginStart = 0;
                int marginEnd = 0;
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    marginStart = marginLayoutParams.getMarginStart();
                    marginEnd = marginLayoutParams.getMarginEnd();
                }
                // childEnd is counted from the start edge, in the same coordinates as childStart,
                // and mirrored later for right-to-left.
                int childEnd = childStart + marginStart + childAt.getMeasuredWidth();
                int width = right - left;
                // Example: with width 300 and end padding 10, a child whose end would reach 295
                // passes 290, so it moves to a new row at paddingStart, lineSpacing below the
                // bottom of the previously placed child.
                if (!this.singleLine && childEnd > width - paddingEnd) {
                    childEnd = paddingStart + marginStart + childAt.getMeasuredWidth();
                    childTop = childBottom + this.lineSpacing;
                    this.rowCount++;
                    childStart = paddingStart;
                }
                // Row indexes are zero-based, so children on the first row are tagged 0.
                childAt.setTag(R.id.row_index_key, Integer.valueOf(this.rowCount - 1));
                childBottom = childAt.getMeasuredHeight() + childTop;
                if (rtl) {
                    // Positions are mirrored by subtracting from the width: width 300, childStart
                    // 10, margin 0 and measured width 50 give childEnd 60, so the child spans 240
                    // to 290.
                    childAt.layout(width - childEnd, childTop, width - childStart - marginStart, childBottom);
                } else {
                    childAt.layout(childStart + marginStart, childTop, childEnd, childBottom);
                }
                // The next child starts after this child's width, both its margins and the item
                // spacing.
                childStart += childAt.getMeasuredWidth() + marginStart + marginEnd + this.itemSpacing;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size2 = MeasureSpec.getSize(heightMeasureSpec);
        int mode2 = MeasureSpec.getMode(heightMeasureSpec);
        int maxWidth;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and 1073741824 is EXACTLY; in both the spec
        // size limits the row width, while UNSPECIFIED leaves rows unbounded.
        if (mode == Integer.MIN_VALUE || mode == 1073741824) {
            maxWidth = size;
        } else {
            maxWidth = Integer.MAX_VALUE;
        }
        int childLeft = getPaddingLeft();
        // holds the bottom of the last measured child; starts at the top padding
        int childBottom = getPaddingTop();
        int maxRight = maxWidth - getPaddingRight();
        int childTop = childBottom;
        int maxChildRight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt.getVisibility() != 8) {
                measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                int leftMargin = 0;
                int rightMargin = 0;
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    leftMargin = marginLayoutParams.leftMargin;
                    rightMargin = marginLayoutParams.rightMargin;
                }
                // Wrapping here uses left and right margins and the right padding, whereas
                // onLayout uses start and end values; the two match in left-to-right layouts.
                if (childLeft + leftMargin + childAt.getMeasuredWidth() > maxRight && !isSingleLine()) {
                    childLeft = getPaddingLeft();
                    childTop = childBottom + this.lineSpacing;
                }
                int childRight = childLeft + leftMargin + childAt.getMeasuredWidth();
                childBottom = childTop + childAt.getMeasuredHeight();
                // maxChildRight keeps the farthest right edge reached by any child, which sets the
                // content width.
                if (childRight > maxChildRight) {
                    maxChildRight = childRight;
                }
                childLeft += leftMargin + rightMargin + childAt.getMeasuredWidth() + this.itemSpacing;
                // Only the last child's right margin is added to the content width, since earlier
                // right margins lie between children.
                if (i == getChildCount() - 1) {
                    maxChildRight += rightMargin;
                }
            }
        }
        int finalWidth = maxChildRight + getPaddingRight();
        int finalHeight = childBottom + getPaddingBottom();
        // AT_MOST takes the smaller of content and limit, EXACTLY keeps the spec size, and
        // UNSPECIFIED uses the content; content 250 under AT_MOST 200 gives 200.
        if (mode == Integer.MIN_VALUE) {
            size = Math.min(finalWidth, size);
        } else if (mode != 1073741824) {
            size = finalWidth;
        }
        // Height follows the same three modes as width.
        if (mode2 == Integer.MIN_VALUE) {
            size2 = Math.min(finalHeight, size2);
        } else if (mode2 != 1073741824) {
            size2 = finalHeight;
        }
        setMeasuredDimension(size, size2);
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }


    public boolean isSingleLine() {
        return singleLine;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    /**
     * Gives the row count from the last onLayout; it is 0 before any layout and after laying out
     * with no children.
     */
    public int getRowCount() {
        return rowCount;
    }
}
