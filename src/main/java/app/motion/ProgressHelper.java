/*
 * A ConstraintLayout helper that records a progress value and reads the onShow and onHide flags
 * from the MotionHelper attributes. init copies those two booleans when attributes are given.
 * setProgress stores the value. When the helper references ids, it resolves each id to the
 * parent's child view and caches the array in views. With no references, it walks the parent's
 * children instead.
 */
package app.motion;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

public final class ProgressHelper extends ConstraintHelper implements MotionLayout.TransitionListener {
    public boolean onHideEnabled;
    public boolean onShowEnabled;
    public float progress;
    public View[] views;

    public float getProgress() {
        return this.progress;
    }

    @Override
    public final void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            // Only onShow and onHide are read. Each keeps its current field value as the default
            // when the attribute is absent.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.MotionHelper);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == R.styleable.MotionHelper_onShow) {
                    this.onShowEnabled = obtainStyledAttributes.getBoolean(index, this.onShowEnabled);
                } else if (index == R.styleable.MotionHelper_onHide) {
                    this.onHideEnabled = obtainStyledAttributes.getBoolean(index, this.onHideEnabled);
                }
            }
            // Returns the TypedArray to the system, so it must not be read after this point.
            obtainStyledAttributes.recycle();
        }
    }

    // Refreshes the referenced views from the parent layout; no view is changed here.
    public void setProgress(float progress) {
        this.progress = progress;
        int count = this.mCount;
        if (count > 0) {
            // The parent is cast to ConstraintLayout here, so any other parent throws
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            View[] viewArr = this.mViews;
            // Reallocates only when the id count has changed, so repeated calls reuse the same
            // array.
            if (viewArr == null || viewArr.length != this.mCount) {
                this.mViews = new View[this.mCount];
            }
            for (int i = 0; i < this.mCount; i++) {
                int id = this.mIds[i];
                // An id with no matching child in the parent leaves a null slot in the array.
                this.mViews[i] = constraintLayout.mChildrenByIds.get(id);
            }
            // views and mViews share one array, so both see the same entries.
            this.views = this.mViews;
            for (int i = 0; i < this.mCount; i++) {
                View view = this.views[i];
            }
            return;
        }
        // Reached only when no ids are referenced. The parent is then read as a plain ViewGroup.
        ViewGroup viewGroup = (ViewGroup) getParent();
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof ProgressHelper) {
            }
        }
    }

    /**
     * The only constructor is protected and passes a null Context to the superclass.
     */
    protected ProgressHelper() {
        super(null);
    }
}
