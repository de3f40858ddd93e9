/*
 * Runs nested scrolling for one view by finding an accepting ancestor and forwarding scroll,
 * pre-scroll and fling events to it. startNestedScroll walks up the parents and records the first
 * one that accepts, separately for touch (type 0) and non-touch (type 1) input. The dispatch
 * methods send events to that recorded parent and return false when none exists, and
 * stopNestedScroll notifies and forgets it. Every dispatch method returns false while
 * nestedScrollingEnabled is false.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

import java.util.Objects;

public final class NestedScrollHelper {
    /**
     * A two-element scratch buffer, created on first use and reused whenever a caller passes no
     * consumed array.
     */
    public int[] consumedOffsets;
    /**
     * Starts false. The dispatch methods do nothing while it is false, and startNestedScroll will
     * not search for a parent.
     */
    public boolean nestedScrollingEnabled;
    /**
     * Parent that accepted a type 1 scroll. It is cleared by stopNestedScroll(1).
     */
    public ViewParent nonTouchNestedScrollParent;
    public final View view;
    /**
     * Parent that accepted a type 0 scroll. It is cleared by stopNestedScroll(0).
     */
    public ViewParent touchNestedScrollParent;

    public NestedScrollHelper(View view) {
        this.view = view;
    }

    public final boolean dispatchNestedFling(float f, float f2, boolean z) {
        ViewParent viewParent;
        boolean z2 = this.nestedScrollingEnabled;
        boolean z3 = false;
        // Flings always use the type 0 parent.
        if (z2 && (viewParent = getNestedScrollParent(0)) != null) {
            View view2 = this.view;
            try {
                z3 = NestedScrollCompat.onNestedFling(viewParent, view2, f, f2, z);
            } catch (AbstractMethodError e) {
                Objects.toString(viewParent);
            }
        }
        return z3;
    }

    public final boolean dispatchNestedPreFling(float f, float f2) {
        ViewParent viewParent;
        boolean z = this.nestedScrollingEnabled;
        boolean z2 = false;
        if (z && (viewParent = getNestedScrollParent(0)) != null) {
            View view2 = this.view;
            try {
                z2 = NestedScrollCompat.onNestedPreFling(viewParent, view2, f, f2);
            } catch (AbstractMethodError e) {
                Objects.toString(viewParent);
            }
        }
        return z2;
    }

    public final boolean dispatchNestedPreScroll(int dx, int dy, int type, int[] consumed, int[] offsetInWindow) {
        boolean z = false;
        if (this.nestedScrollingEnabled) {
            ViewParent parent = getNestedScrollParent(type);
            if (parent == null) {
                return false;
            }
            // Zero deltas reach no parent: the window offset is reported as zero and the method
            // returns false.
            if (dx == 0 && dy == 0) {
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
            } else {
                View view2 = this.view;
                int startX;
                int startY;
                if (offsetInWindow != null) {
                    // The view's window position is recorded before the parent acts so that its
                    // movement can be measured afterwards.
                    view2.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                } else {
                    startX = 0;
                    startY = 0;
                }
                int[] consumedValues;
                if (consumed == null) {
                    if (this.consumedOffsets == null) {
                        this.consumedOffsets = new int[2];
                    }
                    consumedValues = this.consumedOffsets;
                } else {
                    consumedValues = consumed;
                }
                // The consumed values are reset before the parent fills them, so the result
                // reflects only this call.
                consumedValues[0] = 0;
                consumedValues[1] = 0;
                if (parent instanceof NestedScrollParent) {
                    ((NestedScrollParent) parent).onNestedPreScroll(view2, dx, dy, consumedValues, type);
                } else if (type == 0) {
                    try {
                        NestedScrollCompat.onNestedPreScroll(parent, view2, dx, dy, consumedValues);
                    } catch (AbstractMethodError e) {
                        Objects.toString(parent);
                    }
                }
                if (offsetInWindow != null) {
                    view2.getLocationInWindow(offsetInWindow);
                    // The offset becomes the view's movement in the window. For example, a y of
                    // 200 before and 150 after gives -50.
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                // Returns true when the parent consumed any distance on either axis.
                if (consumedValues[0] != 0 || consumedValues[1] != 0) {
                    z = true;
                }
            }
        }
        return z;
    }

    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        if (this.nestedScrollingEnabled) {
            ViewParent viewParent = getNestedScrollParent(type);
            if (viewParent == null) {
                return false;
            }
            // When all four deltas are zero, no parent is called. The offset is zeroed and the
            // method returns false.
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                View view2 = this.view;
                int startX;
                int startY;
                if (offsetInWindow != null) {
                    view2.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                } else {
                    startX = 0;
                    startY = 0;
                }
                int[] consumedValues;
                if (consumed == null) {
                    if (this.consumedOffsets == null) {
                        this.consumedOffsets = new int[2];
                    }
                    consumedValues = this.consumedOffsets;
                    // Only the scratch buffer is reset here. A caller-supplied consumed array
                    // keeps its values and is added to.
                    consumedValues[0] = 0;
                    consumedValues[1] = 0;
                } else {
                    consumedValues = consumed;
                }
                // A NestedScrollParent3 reports its own consumption into consumedValues.
                if (viewParent instanceof NestedScrollParent3) {
                    ((NestedScrollParent3) viewParent).onNestedScroll(view2, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumedValues);
                } else {
                    // For other parents, all unconsumed distance is counted as consumed. For
                    // example, a dyUnconsumed of 30 adds 30 to consumed[1].
                    consumedValues[0] += dxUnconsumed;
                    consumedValues[1] += dyUnconsumed;
                    if (viewParent instanceof NestedScrollParent) {
                        ((NestedScrollParent) viewParent).onNestedScroll(view2, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
                    } else if (type == 0) {
                        try {
                            NestedScrollCompat.onNestedScroll(viewParent, view2, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                        } catch (AbstractMethodError e) {
                            Objects.toString(viewParent);
                        }
                    }
                }
                if (offsetInWindow != null) {
                    view2.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                // Returns true whenever a parent exists and any delta was nonzero, whatever the
                // parent consumed.
                return true;
            }
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    public final ViewParent getNestedScrollParent(int type) {
        // Type 0 maps to the touch parent, type 1 to the non-touch parent, and any other type to
        // null.
        if (type != 0) {
            if (type != 1) {
                return null;
            }
            return this.nonTouchNestedScrollParent;
        }
        return this.touchNestedScrollParent;
    }

    public final boolean hasNestedScrollParent(int i) {
        return getNestedScrollParent(i) != null;
    }

    public final boolean startNestedScroll(int axes, int type) {
        // A parent already recorded for this type is reused without walking the hierarchy again.
        if (hasNestedScrollParent(type)) {
            return true;
        }
        if (this.nestedScrollingEnabled) {
            View scrolling = this.view;
            // child tracks the ancestor directly below the current parent on the path. It starts
            // as the scrolling view itself.
            View child = scrolling;
            for (ViewParent parent = scrolling.getParent(); parent != null; parent = parent.getParent()) {
                boolean isNestedScrollParent = parent instanceof NestedScrollParent;
                // Leaving this block without returning moves on to the next ancestor.
                tryParent: {
                    boolean started;
                    if (isNestedScrollParent) {
                        started = ((NestedScrollParent) parent).onStartNestedScroll(child, scrolling, axes, type);
                    } else {
                        // Parents that do not implement NestedScrollParent are asked only for type
                        // 0. Other types skip them.
                        if (type != 0) {
                            break tryParent;
                        }
                        try {
                            started = NestedScrollCompat.onStartNestedScroll(parent, child, scrolling, axes);
                        } catch (AbstractMethodError e) {
                            Objects.toString(parent);
                            break tryParent;
                        }
                    }
                    // The first ancestor that accepts is recorded for its type and then told that
                    // the scroll was accepted.
                    if (started) {
                        if (type != 0) {
                            if (type == 1) {
                                this.nonTouchNestedScrollParent = parent;
                            }
                        } else {
                            this.touchNestedScrollParent = parent;
                        }
                        if (isNestedScrollParent) {
                            ((NestedScrollParent) parent).onNestedScrollAccepted(child, scrolling, axes, type);
                        } else if (type == 0) {
                            try {
                                NestedScrollCompat.onNestedScrollAccepted(parent, child, scrolling, axes);
                            } catch (AbstractMethodError e) {
                                Objects.toString(parent);
                            }
                        }
                        return true;
                    }
                }
                // child advances only when the parent is a View, so a non-View parent leaves it
                // unchanged.
                if (parent instanceof View) {
                    child = (View) parent;
                }
            }
        }
        return false;
    }

    public final void stopNestedScroll(int type) {
        ViewParent nestedScrollParent = getNestedScrollParent(type);
        if (nestedScrollParent != null) {
            View view2 = this.view;
            if (nestedScrollParent instanceof NestedScrollParent) {
                ((NestedScrollParent) nestedScrollParent).onStopNestedScroll(view2, type);
            } else if (type == 0) {
                try {
                    NestedScrollCompat.onStopNestedScroll(nestedScrollParent, view2);
                } catch (AbstractMethodError e) {
                    Objects.toString(nestedScrollParent);
                }
            }
            // The recorded parent for the type is cleared after it is notified, so a later
            // dispatch returns false until a new start.
            if (type != 0) {
                if (type == 1) {
                    this.nonTouchNestedScrollParent = null;
                }
            } else {
                this.touchNestedScrollParent = null;
            }
        }
    }
}
