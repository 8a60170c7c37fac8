/*
 * Gathers constraint widgets into WidgetRunGroup lists, one orientation at a time. Orientation 0
 * uses the horizontal run-group id and the left and right anchors, and any other value uses the
 * vertical id and the top, bottom and baseline anchors. updateRunGroup finds, merges or creates a
 * group and then hands it to the widget's anchors. needsDimensionSolve separately decides from
 * four dimension behaviours whether a size must be solved.
 */
package unnamed;

import java.util.ArrayList;

import unnamed.ConstraintWidget.DimensionBehaviour;

public final class ConstraintRunGroups {

    /**
     * Returns the group the widget ends up in, so callers must use the result rather than the
     * group they passed. It checks the widget's stored id first (-1 means none), then, if no group
     * is known, a container's children, and only then makes a new group.
     */
    public static WidgetRunGroup updateRunGroup(ConstraintWidget widget, int orientation, ArrayList<WidgetRunGroup> groups, WidgetRunGroup group) {
        int from;
        if (orientation == 0) {
            from = widget.horizontalRunGroupId;
        } else {
            from = widget.verticalRunGroupId;
        }
        // If the widget belongs to another group, that group is found by id. A passed-in group has
        // merge called with it and is removed from the list. If no id matches, group is left
        // unchanged.
        if (from != -1 && (group == null || from != group.id)) {
            for (int j = 0; j < groups.size(); j++) {
                WidgetRunGroup run = groups.get(j);
                if (run.id == from) {
                    if (group != null) {
                        group.merge(orientation, run);
                        groups.remove(group);
                    }
                    group = run;
                    break;
                }

            }
        } else if (from != -1) {
            // already in this run group
            return group;
        }
        if (group == null) {
            // reuse the run group of one of the container's children
            if (widget instanceof ConstraintContainer) {
                ConstraintContainer container = (ConstraintContainer) widget;
                from = -1;
                // The first child holding an id for this orientation wins. For example, if child 0
                // has -1 and child 1 has 4, the listed group with id 4 is reused.
                for (int k = 0; k < container.widgetCount; k++) {
                    ConstraintWidget chainElement = container.children[k];
                    if (orientation == 0) {
                        from = chainElement.horizontalRunGroupId;
                        if (from != -1) {
                            break;
                        }
                    }
                    if (orientation == 1) {
                        from = chainElement.verticalRunGroupId;
                        if (from != -1) {
                            break;
                        }
                    }
                }
                if (from != -1) {
                    for (int j = 0; j < groups.size(); j++) {
                        WidgetRunGroup group2 = groups.get(j);
                        if (group2.id == from) {
                            group = group2;
                            break;
                        }
                    }
                }
            }
            if (group == null) {
                group = new WidgetRunGroup();
                group.widgets = new ArrayList<>();
                group.pendingResults = null;
                group.targetIndex = -1;
                // nextId is read and then increased, so with nextId at 7 this group gets id 7 and
                // the next new group gets 8.
                group.id = WidgetRunGroup.nextId++;
                group.orientation = orientation;
            }

            groups.add(group);
        }
        // A widget already in the group is returned without being re-added or having its anchors
        // visited again.
        if (group.widgets.contains(widget)) {
            return group;
        }
        group.widgets.add(widget);
        if (widget instanceof GuidelineWidget) {
            GuidelineWidget guideline = (GuidelineWidget) widget;
            // a guideline's anchor runs across the guideline's own orientation
            guideline.anchor.addToRunGroup(guideline.orientation == 0 ? 1 : 0, group, groups);
        }
        // The id is stored before the anchors are visited, so reaching this widget again with the
        // same group returns through the early id check.
        int projectId = group.id;
        if (orientation == 0) {
            widget.horizontalRunGroupId = projectId;
            widget.mLeft.addToRunGroup(orientation, group, groups);
            widget.mRight.addToRunGroup(orientation, group, groups);
        } else {
            widget.verticalRunGroupId = projectId;
            widget.mTop.addToRunGroup(orientation, group, groups);
            widget.mBottom.addToRunGroup(orientation, group, groups);
            widget.mBaseline.addToRunGroup(orientation, group, groups);
        }
        widget.mCenter.addToRunGroup(orientation, group, groups);
        return group;
    }

    /**
     * Returns true if either axis qualifies. FIXED and WRAP_CONTENT always count, MATCH_PARENT
     * counts only when the paired behaviour is not WRAP_CONTENT, and other values never count.
     * Example: width MATCH_PARENT with horizontal WRAP_CONTENT fails, but height FIXED still gives
     * true.
     */
    public static boolean needsDimensionSolve(DimensionBehaviour horizontalBehaviour, DimensionBehaviour verticalBehaviour, DimensionBehaviour widthBehaviour, DimensionBehaviour heightBehaviour) {
        boolean dimensionSolve = false;
        if (widthBehaviour == DimensionBehaviour.FIXED
                || widthBehaviour == DimensionBehaviour.WRAP_CONTENT
                || (widthBehaviour == DimensionBehaviour.MATCH_PARENT
                && horizontalBehaviour != DimensionBehaviour.WRAP_CONTENT)) {
            dimensionSolve = true;
        }
        if (dimensionSolve
                || heightBehaviour == DimensionBehaviour.FIXED
                || heightBehaviour == DimensionBehaviour.WRAP_CONTENT
                || (heightBehaviour == DimensionBehaviour.MATCH_PARENT
                && verticalBehaviour != DimensionBehaviour.WRAP_CONTENT)) {
            return true;
        }
        return false;
    }

}
