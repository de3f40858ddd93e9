/*
 * Binds a list item's title to a category-dependent string resource taken from a GroupAdapter view
 * holder. setViewModel and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and writes the title only when
 * a bit it watches is set. onFieldChange always returns false, so only explicit setters trigger
 * rebinding.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import co.torravel.mivemex.R;
import privavex.adapter.GroupAdapter;

public final class ItemStatusBindingImpl extends RecyclerListBinding {

    /**
     * Maps a view id to its slot in the bindings array, for views that carry an id rather than a
     * binding tag.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Bit 1 marks a new view model and bit 2 marks a full invalidation, and executeBindings tests
     * both through the mask 3.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.status_content_barrier, 2);
    }

    public ItemStatusBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a three-slot array from the inflated view, with slot 2 located by the
        // id registered in VIEWS_WITH_IDS.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, VIEWS_WITH_IDS));
    }

    // Receives the views already mapped from the layout so they can be handed to the super constructor.
    private ItemStatusBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (TextView) bindings[1], (RecyclerView) bindings[2]);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing the flags inside the lock means a setter that runs during binding sets
            // fresh bits for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        GroupAdapter.GroupViewHolder groupViewHolder = this.viewModel;
        String title = null;
        long changedFlags = flags & 3;
        // With no view model the title stays null, so the text view is cleared rather than keeping
        // an old title.
        if (changedFlags != 0 && groupViewHolder != null) {
            Context context = groupViewHolder.itemView.getContext();
            // Each category picks its own title.
            switch (groupViewHolder.item.category) {
                case ANTHROPOMETRIC_DATA: title = context.getString(R.string.enum_measurement_type_category_anthropometric_data); break;
                case BODY_COMPOSITION: title = context.getString(R.string.enum_measurement_type_category_body_composition); break;
                default: title = context.getString(R.string.enum_measurement_type_category_analytical_data); break;
            }
        }
        // Example: after setViewModel the flags are 1, and 1 & 3 is nonzero, so the title is
        // written.
        if (changedFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending view-model bit with the
            // full-invalidation bit; both are within the mask 3.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int localFieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 19 is accepted, and false tells the caller the variable is not handled
        // here.
        if (variableId == 19) {
            setViewModel((GroupAdapter.GroupViewHolder) variable);
            return true;
        }
        return false;
    }


    @Override
    public final void setViewModel(GroupAdapter.GroupViewHolder viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }
}
