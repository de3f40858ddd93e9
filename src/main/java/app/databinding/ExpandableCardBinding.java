/*
 * Concrete binding for the empty-conversations card, whose one variable, expanded, picks between
 * two sets of string resources for the three texts. setExpanded and invalidateAll set dirty bits
 * and request a rebind. executeBindings takes and clears the bits under the lock and, if any
 * relevant bit is set, looks up the three strings and writes them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import co.torravel.mivemex.R;
import com.google.android.material.card.MaterialCardView;

import app.binding.TextInputBindings;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ExpandableCardBinding extends ExpandableTextBinding {

    /**
     * Bit 1 marks expanded as changed and bit 2 asks for a full pass; the -1 set during
     * construction marks everything dirty until invalidateAll replaces it.
     */
    public long mDirtyFlags;

    public ExpandableCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 is the card root and 1 to 3 are the tagged texts, read by the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ExpandableCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] becomes titleText, [2] subtitleText and [1] valueText.
        super(bindingComponent, root, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 1 is the id of expanded, the only variable of this layout.
        if (variableId != 1) {
            return false;
        }
        setExpanded((Boolean) variable);
        return true;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObj, int state) {
        return false;
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        boolean expanded = false;
        String valueText = null;
        String titleText = null;
        String subtitleText = null;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a change that lands during the
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        expanded = this.expanded;
        // Mask 3 covers the expanded bit and the full-pass bit. After invalidateAll the flags are
        // 2, and 2 & 3 is non-zero, so the first pass always writes the texts.
        if ((dirtyFlags & 3L) != 0L) {
            if (expanded) {
                dirtyFlags |= 168L;
            } else {
                dirtyFlags |= 84L;
            }
            // true picks the archived strings and false the open ones; each view's own resources
            // resolve the id.
            valueText = this.valueText.getResources().getString(expanded ? R.string.empty_conversations_archived_title : R.string.empty_open_conversations_title);
            titleText = this.titleText.getResources().getString(expanded ? R.string.empty_archived_conversations_message : R.string.empty_open_conversations_message);
            subtitleText = this.subtitleText.getResources().getString(expanded ? R.string.empty_conversations_archived_subtitle : R.string.empty_open_conversations_subtitle);
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextInputBindings.setTextIfChanged(this.titleText, titleText);
            TextInputBindings.setTextIfChanged(this.subtitleText, subtitleText);
            TextInputBindings.setTextIfChanged(this.valueText, valueText);
        }
    }
}
