/*
 * Constraint solver guideline: a zero-thickness line placed a fixed distance from the parent's
 * start, a fixed distance back from its end, or at a fraction of the parent's extent. The
 * orientation decides whether its single anchor is the top edge (0, horizontal) or the left edge
 * (1, vertical). addToSolver turns the chosen placement into equations, and updateFromSolver reads
 * the solved anchor back into position and size. setAnchorMargin bypasses the offsets once by
 * fixing the anchor value and marking the widget resolved.
 */
package unnamed;

import java.util.ArrayList;

public final class GuidelineWidget extends ConstraintWidget {
    /**
     * Fraction of the parent's end position; -1 means unset. It is used only when guideBegin and
     * guideEnd are both -1.
     */
    public float guidePercent;
    /**
     * Offset from the parent's start edge; -1 means unset. It takes priority over guideEnd and
     * guidePercent.
     */
    public int guideBegin;
    /**
     * Offset back from the parent's end edge; -1 means unset. It is used only when guideBegin is
     * unset.
     */
    public int guideEnd;
    /**
     * The single edge that stands for the guideline; every anchor slot of the widget points to it.
     */
    public ConstraintAnchor anchor;
    /**
     * Set by setAnchorMargin and cleared once addToSolver has applied the fixed value.
     */
    public boolean dirty;
    public int orientation;

    public GuidelineWidget() {
        guidePercent = -1.0F;
        guideBegin = -1;
        guideEnd = -1;
        anchor = mTop;
        orientation = 0;
        // Replacing the inherited anchor list means the solver sees only this one edge for the
        // widget.
        mAnchors.clear();
        mAnchors.add(anchor);
        int length = mListAnchors.length;
        for (int i = 0; i < length; i++) {
            mListAnchors[i] = anchor;
        }
    }

    /**
     * Both axes count as resolved only while a fixed value from setAnchorMargin is pending.
     */
    @Override
    public final boolean isResolvedHorizontally() {
        return this.dirty;
    }

    @Override
    public final boolean isResolvedVertically() {
        return this.dirty;
    }

    /**
     * Places the guideline on the solved anchor value. A vertical guideline gets x equal to the
     * value, y 0, width 0 and the parent's full height. Otherwise it gets y equal to the value, x
     * 0, height 0 and the parent's full width. Without a parent nothing changes.
     */
    @Override
    public final void updateFromSolver(LinearSystem system, boolean optimize) {
        ConstraintWidget constraintWidget = mParent;
        if (constraintWidget == null) {
            return;
        }
        ConstraintAnchor anchor = this.anchor;
        system.getClass();
        int n = LinearSystem.getObjectVariableValue(anchor);
        if (orientation == 1) {
            mX = n;
            mY = 0;
            setHeight(mParent.getHeight());
            setWidth(0);
            return;
        }
        mX = 0;
        mY = n;
        setWidth(mParent.getWidth());
        setHeight(0);
    }

    /**
     * The next addToSolver pins the anchor to this value directly instead of deriving it from
     * guideBegin, guideEnd or guidePercent.
     */
    public final void setAnchorMargin(int anchorMargin) {
        anchor.setFinalValue(anchorMargin);
        this.dirty = true;
    }

    public final void setOrientation(int orientation) {
        // The same orientation returns early, so the current anchor and lists are kept.
        if (this.orientation != orientation) {
            this.orientation = orientation;
            ArrayList<ConstraintAnchor> arrayList = mAnchors;
            arrayList.clear();
            if (this.orientation == 1) {
                anchor = mLeft;
            } else {
                anchor = mTop;
            }
            arrayList.add(anchor);
            // Every list slot must point to the new anchor, or lookups by slot would still find
            // the old edge.
            ConstraintAnchor[] anchors = mListAnchors;
            int length = anchors.length;
            for (int i = 0; i < length; i++) {
                anchors[i] = anchor;
            }
        }
    }

    /**
     * Adds this guideline's placement to the solver; without a parent nothing is added. Priority
     * is a pending fixed value from setAnchorMargin, then guideBegin, then guideEnd, then
     * guidePercent. With all four unset, no equation is added.
     */
    @Override
    public final void addToSolver(LinearSystem system, boolean optimize) {
        ConstraintWidgetContainer container = (ConstraintWidgetContainer) mParent;
        if (container != null) {
            // A vertical guideline measures against the parent's left and right edges.
            ConstraintAnchor begin = container.getAnchor(ConstraintAnchor.Type.LEFT);
            ConstraintAnchor end = container.getAnchor(ConstraintAnchor.Type.RIGHT);
            ConstraintWidget constraintWidget = mParent;
            ConstraintWidget.DimensionBehaviour dimensionBehaviour = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
            // When the parent wraps content along the guideline's axis, extra inequalities keep
            // the guide between the parent's edges so the parent grows to contain it. Index 0 is
            // the horizontal dimension.
            boolean parentWrapContent = constraintWidget != null && constraintWidget.mListDimensionBehaviors[0] == dimensionBehaviour;
            if (this.orientation == 0) {
                // A horizontal guideline measures against the parent's top and bottom edges and
                // checks the vertical dimension instead.
                begin = container.getAnchor(ConstraintAnchor.Type.TOP);
                end = container.getAnchor(ConstraintAnchor.Type.BOTTOM);
                ConstraintWidget constraintWidget2 = mParent;
                parentWrapContent = constraintWidget2 != null && constraintWidget2.mListDimensionBehaviors[1] == dimensionBehaviour;
            }
            if (this.dirty) {
                ConstraintAnchor guideAnchor = this.anchor;
                // If no final value is present, the offset rules below apply even though dirty is
                // set.
                if (guideAnchor.mHasFinalValue) {
                    SolverVariable variable = system.createObjectVariable(guideAnchor);
                    system.addEquality(variable, this.anchor.getFinalValue());
                    if (this.guideBegin != -1) {
                        if (parentWrapContent) {
                            system.addGreaterThan(system.createObjectVariable(end), variable, 0, 5);
                        }
                    } else if (this.guideEnd != -1 && parentWrapContent) {
                        SolverVariable endVariable = system.createObjectVariable(end);
                        system.addGreaterThan(variable, system.createObjectVariable(begin), 0, 5);
                        system.addGreaterThan(endVariable, variable, 0, 5);
                    }
                    // The fixed value applies once: the next call, without another
                    // setAnchorMargin, uses the offset rules.
                    this.dirty = false;
                    return;
                }
            }
            if (this.guideBegin != -1) {
                SolverVariable variable = system.createObjectVariable(this.anchor);
                // The guide equals the parent's start plus guideBegin; guideBegin 16 puts a
                // vertical guideline 16 units right of the parent's left edge.
                system.addEquality(variable, system.createObjectVariable(begin), this.guideBegin, 8);
                if (parentWrapContent) {
                    system.addGreaterThan(system.createObjectVariable(end), variable, 0, 5);
                    return;
                }
                return;
            }
            if (this.guideEnd != -1) {
                SolverVariable variable = system.createObjectVariable(this.anchor);
                SolverVariable endVariable = system.createObjectVariable(end);
                // The guide equals the parent's end minus guideEnd; with the end at 400 and
                // guideEnd 50 the guideline lands at 350.
                system.addEquality(variable, endVariable, -this.guideEnd, 8);
                if (parentWrapContent) {
                    system.addGreaterThan(variable, system.createObjectVariable(begin), 0, 5);
                    system.addGreaterThan(endVariable, variable, 0, 5);
                    return;
                }
                return;
            }
            if (this.guidePercent != -1.0f) {
                SolverVariable variable = system.createObjectVariable(this.anchor);
                SolverVariable endVariable = system.createObjectVariable(end);
                float percent = this.guidePercent;
                ArrayRow row = system.createRow();
                // The row holds -1 times the guide plus percent times the parent's end, which sets
                // the guide to percent times that end; 0.25 with an end at 800 gives 200.
                row.variables.put(variable, -1.0f);
                row.variables.put(endVariable, percent);
                system.addConstraint(row);
            }
        }
    }

    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    /**
     * Only edges along the guideline's own orientation return the anchor; every other type gives
     * null.
     */
    @Override
    public final ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        int ordinal = type.ordinal();
        // TOP and BOTTOM belong to a horizontal guideline
        if (ordinal == 2 || ordinal == 4) {
            if (this.orientation == 0) {
                return this.anchor;
            }
            return null;
        }
        // LEFT and RIGHT belong to a vertical guideline
        if (ordinal == 1 || ordinal == 3) {
            if (this.orientation == 1) {
                return this.anchor;
            }
            return null;
        }
        return null;
    }
}
