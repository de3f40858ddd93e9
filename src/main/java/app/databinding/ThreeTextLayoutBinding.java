/*
 * Concrete binding for a ConstraintLayout with three texts and no variables. Only invalidateAll
 * marks it dirty, and executeBindings then writes the first two texts through TextInputBindings.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.TextInputBindings;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ThreeTextLayoutBinding extends ThreeTextBinding {

    public long mDirtyFlags;

    public ThreeTextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 is the root ConstraintLayout and 1 to 3 are the tagged texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ThreeTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] becomes firstText, [2] secondText and [1] thirdText.
        super(bindingComponent, root, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll sets the single full-pass bit 8.
        this.mDirtyFlags = -1L;
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObj, int state) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        String firstText = null;
        String secondText = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 9 is bit 8 or bit 1, and mask 0xc is bit 8 or bit 4. After invalidateAll the flags
        // are 8, so both checks pass on the first run.
        if ((dirtyFlags & 9L) != 0L) {
            TextInputBindings.setTextIfChanged(this.firstText, firstText);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            TextInputBindings.setTextIfChanged(this.secondText, secondText);
        }
    }
}
