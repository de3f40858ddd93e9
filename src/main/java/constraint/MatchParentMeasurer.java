/*
 * Pins a widget's edges directly in a LinearSystem on each axis where the widget uses MATCH_PARENT
 * and the parent's behaviour on that axis is not WRAP_CONTENT. For such an axis it creates solver
 * variables for the two edge anchors and fixes them at the start margin and at the parent size
 * minus the end margin. It then sets the axis resolution to 2 and stores the resulting size,
 * raised to the widget's minimum if needed. hasFlag is a bit-mask test.
 */
package constraint;

import solver.LinearSystem;

public final class MatchParentMeasurer {
    public static final boolean[] flags = new boolean[3];

    /**
     * True when every bit of second is also set in first. For example, hasFlag(7, 5) is true
     * because 7 & 5 = 5, while hasFlag(4, 5) is false because 4 & 5 = 4.
     */
    public static final boolean hasFlag(final int first, final int second) {
        return (first & second) == second;
    }

    public static void measure(final constraint.ConstraintWidgetContainer parent, final LinearSystem system, final constraint.ConstraintWidget widget) {
        // An axis that is not pinned below keeps -1.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        final constraint.ConstraintWidget.DimensionBehaviour[] usefulDimensionBehaviours = parent.dimensionBehaviors;
        final constraint.ConstraintWidget.DimensionBehaviour matchParent = constraint.ConstraintWidget.DimensionBehaviour.MATCH_PARENT;
        final constraint.ConstraintWidget.DimensionBehaviour[] dimensionBehaviors = widget.dimensionBehaviors;
        // Index 0 goes with the left and right anchors and getWidth, and index 1 with the top and
        // bottom anchors and getHeight.
        if (usefulDimensionBehaviours[0] != constraint.ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && dimensionBehaviors[0] == matchParent) {
            final int startOffset = widget.left.margin;
            final int endOffset = parent.getWidth() - widget.right.margin;
            widget.left.solverVariable = system.createObjectVariable(widget.left);
            widget.right.solverVariable = system.createObjectVariable(widget.right);
            system.addEquality(widget.left.solverVariable, startOffset);
            system.addEquality(widget.right.solverVariable, endOffset);
            widget.horizontalResolution = 2;
            widget.leftMargin = startOffset;
            // Example: parent width 300, left margin 10 and right margin 20 pin left at 10 and
            // right at 280, giving width 270. If minWidth were 300, the width would become 300
            // while the pinned edges stay at 10 and 280.
            final int diff = endOffset - startOffset;
            widget.width = diff;
            final int minWidth = widget.minWidth;
            if (diff < minWidth) {
                widget.width = minWidth;
            }
        }
        if (parent.dimensionBehaviors[1] != constraint.ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && dimensionBehaviors[1] == matchParent) {
            final int startOffset = widget.top.margin;
            final int endOffset = parent.getHeight() - widget.bottom.margin;
            widget.top.solverVariable = system.createObjectVariable(widget.top);
            widget.bottom.solverVariable = system.createObjectVariable(widget.bottom);
            system.addEquality(widget.top.solverVariable, startOffset);
            system.addEquality(widget.bottom.solverVariable, endOffset);
            // The baseline is pinned only when the baseline distance is positive or visibility
            // equals 8. Example: top margin 5 and baselineDistance 12 put the baseline at 17.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                widget.baseline.solverVariable = system.createObjectVariable(widget.baseline);
                system.addEquality(widget.baseline.solverVariable, startOffset + widget.baselineDistance);
            }
            widget.verticalResolution = 2;
            widget.topMargin = startOffset;
            final int diff2 = endOffset - startOffset;
            widget.height = diff2;
            final int minHeight = widget.minHeight;
            if (diff2 < minHeight) {
                widget.height = minHeight;
            }
        }
    }
}
