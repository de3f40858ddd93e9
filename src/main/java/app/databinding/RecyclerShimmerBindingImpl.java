/*
 * Binding with no variables or observed data. The constructor gathers ten view slots, binds the
 * six included placeholder rows and clears tags. Every later pass only resets the dirty flags, so
 * all the real work happens at construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.torravel.mivemex.R;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.databinding.DataBindingComponent;

public final class RecyclerShimmerBindingImpl extends RecyclerShimmerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with id textLayout fills slot 8 and the one with id textInput fills slot 9; the
        // constructor passes them on as the shimmer layout and the RecyclerView.
        sViewsWithIds.put(R.id.textLayout, 8);
        sViewsWithIds.put(R.id.textInput, 9);
    }

    public long mDirtyFlags = -1;

    public RecyclerShimmerBindingImpl(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 10, null, sViewsWithIds));
    }
    private RecyclerShimmerBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, (RecyclerView) bindings[9], (ShimmerFrameLayout) bindings[8]);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        LinearLayout mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        // Slots 2 to 7 are six included placeholder rows, and each is bound only if the layout
        // contains it.
        if (bindings[2] != null) {
            ShimmerRowBinding.bind((View) bindings[2]);
        }
        if (bindings[3] != null) {
            ShimmerRowBinding.bind((View) bindings[3]);
        }
        if (bindings[4] != null) {
            ShimmerRowBinding.bind((View) bindings[4]);
        }
        if (bindings[5] != null) {
            ShimmerRowBinding.bind((View) bindings[5]);
        }
        if (bindings[6] != null) {
            ShimmerRowBinding.bind((View) bindings[6]);
        }
        if (bindings[7] != null) {
            ShimmerRowBinding.bind((View) bindings[7]);
        }
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the only flag, and the pass it triggers just clears it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldObject, int branch) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flags is enough to make hasPendingBindings return
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
