/*
 * Adds padding fields, measured sizes and one reusable Measure record to a WidgetGroup so that it
 * can measure children one at a time. solveAnchors finds a Measurer and writes the requested
 * behaviours and dimensions into anchorCache. The measurer then fills in the results, and
 * solveAnchors copies width, height and baseline back onto the child. invalidateChildren flags the
 * used slots of the inherited children array.
 */
package constraint;

import measure.Analyzer;

public class LayoutWidget extends WidgetGroup
{
    /**
     * Shared by every solveAnchors call and overwritten by each one, so it only holds the most
     * recent measurement.
     */
    public final Analyzer.Measure anchorCache;
    public int baselineOffset;
    public int bottomPadding;
    public boolean dirtyFlag;
    public int leftPadding;
    public int measuredHeight;
    public int measuredWidth;
    public int endPadding;
    public int rightPadding;
    public Analyzer.Measurer solverAdapter;
    public int topPadding;
    
    public LayoutWidget() {
        this.leftPadding = 0;
        this.topPadding = 0;
        this.rightPadding = 0;
        this.bottomPadding = 0;
        this.baselineOffset = 0;
        this.endPadding = 0;
        this.dirtyFlag = false;
        this.measuredWidth = 0;
        this.measuredHeight = 0;
        this.anchorCache = new Analyzer.Measure();
        this.solverAdapter = null;
    }
    
    /**
     * Does nothing in this class.
     */
    public void onLayout(final int left, final int top, final int right, final int bottom) {
    }
    
    public final void solveAnchors(final constraint.ConstraintWidget constraintWidget, final constraint.ConstraintWidget.DimensionBehaviour horizontalBehavior, final int horizontalDimension, constraint.ConstraintWidget.DimensionBehaviour verticalBehavior, final int verticalDimension) {
        Analyzer.Measurer solverAdapter;
        // Takes the measurer from the parent container when none is set yet
        while (true) {
            solverAdapter = this.solverAdapter;
            if (solverAdapter != null) {
                break;
            }
            final constraint.ConstraintWidget parent = this.parent;
            if (parent == null) {
                break;
            }
            // The parent's measurer is stored on this widget, so later calls stop at the first
            // check in the loop. The parent must be a ConstraintWidgetContainer for this cast to
            // succeed.
            this.solverAdapter = ((constraint.ConstraintWidgetContainer)parent).measurer;
        }
        final Analyzer.Measure anchorCache = this.anchorCache;
        anchorCache.horizontalBehavior = horizontalBehavior;
        anchorCache.verticalBehavior = verticalBehavior;
        anchorCache.horizontalDimension = horizontalDimension;
        anchorCache.verticalDimension = verticalDimension;
        // The measurer reads the four input fields and writes width, height, hasBaseline and
        // baseline into the same object. Those values are then copied to the child, and the
        // baseline distance is set even when hasBaseline is false.
        solverAdapter.measure(constraintWidget, anchorCache);
        constraintWidget.setWidth(anchorCache.width);
        constraintWidget.setHeight(anchorCache.height);
        constraintWidget.hasBaseline = anchorCache.hasBaseline;
        constraintWidget.setBaselineDistance(anchorCache.baseline);
    }
    
    @Override
    public final void invalidateChildren() {
        // Only the first childCount slots are visited, and null slots are skipped.
        for (int i = 0; i < this.childCount; ++i) {
            final constraint.ConstraintWidget constraintWidget = this.children[i];
            if (constraintWidget != null) {
                constraintWidget.invalidated = true;
            }
        }
    }
}
