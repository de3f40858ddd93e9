/*
 * Lets a ConstraintLayout helper push its own visibility and elevation onto the views it
 * references. While attributes are read, it records whether visibility or elevation was set in the
 * XML. Once attached inside a ConstraintLayout, it copies its visibility to each referenced view
 * and adds its elevation to their translation Z. Changing either value later also calls d().
 */
package app.layout.reference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

import constraint.LayoutWidget;

public abstract class ReferencedVisibilityHelper extends ConstraintHelper {
    /**
     * Stay false unless the matching attribute appears in the XML, so a helper built without
     * attributes never touches its referenced views.
     */
    public boolean applyVisibility;
    public boolean applyElevation;

    public ReferencedVisibilityHelper(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public final void f(ConstraintLayout constraintLayout) {
        e(constraintLayout);
    }

    @Override
    public void h(AttributeSet attrs) {
        super.h(attrs);
        // Null attributes, as when the helper is created from code, skip the scan entirely.
        if (attrs != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == R.styleable.ConstraintLayout_Layout_android_visibility) {
                    applyVisibility = true;
                } else if (index == R.styleable.ConstraintLayout_Layout_android_elevation) {
                    applyElevation = true;
                }
            }
            // The TypedArray must be recycled once read so the framework can reuse it.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void updatePostMeasure(LayoutWidget layoutWidget, int width, int height) {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (applyVisibility || applyElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                for (int i = 0; i < this.n; i++) {
                    // Entries with no matching view in the parent are skipped.
                    View view = constraintLayout.m.get(this.m[i]);
                    if (view != null) {
                        if (applyVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Only a positive elevation is added, on top of the view's current
                        // translation Z: elevation 4 on a view at 2 gives 6.
                        if (applyElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        d();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        d();
    }
}
