/*
 * Shows a relative date on a separator row. The holder's current position looks up a
 * DateHeaderItem in its adapter, and LocalDateFormatter formats that item's date. Bit 1 is item
 * and bit 2 the first pass; either one writes the text, which is null while no holder is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import appointments.ui.AppointmentsAdapter;
import appointments.ui.ListItem;
import app.binding.TextInputBindings;
import androidx.databinding.DataBindingComponent;
import app.android.LocalDateFormatter;

public final class TextItemBindingImpl extends TextItemBinding {
    public long mDirtyFlags;

    public TextItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // No views are found by id; both slots come from layout tags, with 1 the text view and 0
        // the root.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private TextItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (AppCompatTextView) objArr[1]);
        this.mDirtyFlags = -1;
        this.textView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AppointmentsAdapter.HeaderViewHolder headerViewHolder = this.item;
        // Mask 3 covers both bits; on the first pass the flags are 2, 2 & 3 is non-zero, and the
        // text is written, still null until setItem runs.
        long j = j2 & 3;
        String str;
        if (j != 0 && headerViewHolder != null) {
            int position = headerViewHolder.getBindingAdapterPosition();
            // The item at the holder's position is cast to a DateHeaderItem.
            ListItem.DateHeaderItem dateHeaderItem = (ListItem.DateHeaderItem) headerViewHolder.adapter.peek(position);
            str = LocalDateFormatter.formatRelativeDate(headerViewHolder.itemView.getContext(), dateHeaderItem.date);
        } else {
            str = null;
        }
        if (j != 0) {
            TextInputBindings.setTextIfChanged(this.textView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them; bit 2 lies in mask 3, so the text is
            // rebound.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so change notices never mark anything dirty.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 19 is the variable id for item; any other id returns false.
        if (variableId == 19) {
            setItem((AppointmentsAdapter.HeaderViewHolder) variable);
            return true;
        }
        return false;
    }


    @Override
    public final void setItem(AppointmentsAdapter.HeaderViewHolder headerViewHolder) {
        this.item = headerViewHolder;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }
}
