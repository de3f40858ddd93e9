/*
 * Keeps a list of child widgets and sets each child's parent pointer to this container. addChild
 * detaches the child from its previous parent and resets it before adopting it. addToSolver
 * registers this widget first and then each child, in list order, with the same Planner, and
 * updateHierarchy walks down through nested containers.
 */
package constraint;

import solver.Planner;

import java.util.ArrayList;

public class ContainerWidget extends ConstraintWidget
{
    public ArrayList<ConstraintWidget> children;
    
    public ContainerWidget() {
        this.children = new ArrayList<ConstraintWidget>();
    }
    
    @Override
    public void reset() {
        this.children.clear();
        super.reset();
    }
    
    /**
     * The child is appended before it is removed from its old parent. If the old parent is this
     * container, the remove drops the earlier entry, so the child moves to the end of the list and
     * is reset. An old parent that is not a ContainerWidget makes the cast throw
     * ClassCastException.
     */
    public final void addChild(final ConstraintWidget constraintWidget) {
        this.children.add(constraintWidget);
        final ConstraintWidget parent = constraintWidget.parent;
        if (parent != null) {
            ((ContainerWidget)parent).children.remove(constraintWidget);
            constraintWidget.reset();
        }
        constraintWidget.parent = this;
    }
    
    @Override
    public final void addToSolver(final Planner planner) {
        super.addToSolver(planner);
        for (int size = this.children.size(), i = 0; i < size; ++i) {
            this.children.get(i).addToSolver(planner);
        }
    }
    
    /**
     * Recurses depth first into children that are ContainerWidgets and skips all other children.
     */
    public void updateHierarchy() {
        if (this.children == null) {
            return;
        }
        for (int size = this.children.size(), i = 0; i < size; ++i) {
            final ConstraintWidget constraintWidget = this.children.get(i);
            if (constraintWidget instanceof ContainerWidget) {
                ((ContainerWidget)constraintWidget).updateHierarchy();
            }
        }
    }

    /**
     * This constructor starts with an empty children list.
     */
    public ContainerWidget(final int width, final int height) {
        super(width, height);
        this.children = new ArrayList<ConstraintWidget>();
    }
}
