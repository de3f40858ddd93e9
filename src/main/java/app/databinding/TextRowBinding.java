/*
 * Binds a two-text row. setVariable routes ids 18 and 17 to the two string setters, each setter
 * sets one dirty bit and asks for a rebind, and executeBindings writes the stored strings into the
 * two TextViews. setPrimaryText fills the secondaryText field, which is shown in
 * secondaryTextView, and setSecondaryText fills primaryText, which is shown in primaryTextView.
 * Nothing is observed, so the setters and invalidateAll are the only sources of rebinds.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.TextInputBindings;

import co.torravel.mivemex.R;

public final class TextRowBinding extends DetailTextBinding {
    /**
     * Gives the guideline's view id slot 3, so mapBindings can place a view that carries an id but
     * no binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.text_row_center_vertical, 3);
    }

    public TextRowBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // Four slots: the root ConstraintLayout at 0, the two TextViews at 1 and 2, and the
        // guideline at 3.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(
                dataBindingComponent,
                view,
                4,
                null,
                sViewsWithIds));
    }

    // The guideline (index 3) has an id but no binding expression, so no field holds it.
    private TextRowBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(
                dataBindingComponent,
                view,
                (TextView) bindings[1],
                (TextView) bindings[2]);
        this.primaryTextView.setTag(null);
        this.secondaryTextView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // This binding registers no observable, so no field change can arrive and false is always
        // returned.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == 18) {
            setPrimaryText((String) variable);
            return true;
        }
        if (variableId == 17) {
            setSecondaryText((String) variable);
            return true;
        }
        return false;
    }


    @Override
    public final void setPrimaryText(String str) {
        this.secondaryText = str;
        synchronized (this) {
            // Bit 2 marks the secondaryText field; combined with the full bit 4 it makes mask 6.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void setSecondaryText(String str) {
        this.primaryText = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String primary = this.primaryText;
        String secondary = this.secondaryText;
        // Each mask joins one field's bit with the full-invalidate bit 4: primary uses 1|4 = 5 and
        // secondary 2|4 = 6. After setSecondaryText alone, flags is 1, so only primaryTextView is
        // rewritten.
        long secondaryFlags = 6 & flags;
        long primaryFlags = flags & 5;
        if (primaryFlags != 0) {
            TextInputBindings.setTextIfChanged(this.primaryTextView, primary);
        }
        if (secondaryFlags != 0) {
            TextInputBindings.setTextIfChanged(this.secondaryTextView, secondary);
        }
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
            // Bit 4 alone satisfies both masks, 5 and 6, so the next pass rewrites both TextViews.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
