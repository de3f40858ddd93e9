/*
 * Keeps the view model's name and the text field in step in both directions: changes set bits in
 * dirtyFlags, and executeBindings later reads and clears them to decide what to push into the
 * views. Bit 0x1 marks a replaced or wholly changed view model, 0x4 a change to its field 12, and
 * 0x8 a full invalidation. The constructor pulls the views out of the inflated tree and calls
 * invalidateAll, so the first pass both writes the name and attaches textWatcher, which copies
 * typed text back through setName.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.torravel.mivemex.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.TextInputBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import shoppinglist.viewmodel.EditShoppingListViewModel;

/**
 * Binding implementation for the text input form field.
 */
@SuppressWarnings({"UnusedDeclaration", "deprecation", "FieldCanBeLocal"})
public final class FormFieldBindingImpl extends FormFieldBinding {
    // Maps two view ids to slots 4 and 5 of the bindings array, which the constructor casts to
    // the name label and inputLayout.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_edit_shopping_list_name_label, 4);
        sViewsWithIds.put(R.id.fragment_edit_shopping_list_name_layout, 5);
    }

    // Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
    // any binding pass; reads and writes go through synchronized(this).
    public long dirtyFlags = -1L;

    public FormFieldBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a six-slot array, using sViewsWithIds for slots 4 and 5;
        // the null argument passes no included-layout table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FormFieldBindingImpl(DataBindingComponent bindingComponent, @NonNull View root
        , Object[] bindings) {
        super(bindingComponent, root
                , (TextInputEditText) bindings[2]
                , (TextView) bindings[4]
                , (ShimmerFrameLayout) bindings[1]
                , (TextInputLayout) bindings[5]
        );
        // Clears the tags the mapped views carried once they have been located.
        this.inputEdit.setTag(null);
        this.shimmerLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        Object includedView = bindings[3];

        // Slot 3 may be empty; when filled it is bound with IncludedLayoutBinding, and that
        // binding is not kept.
        if (includedView != null) {
          IncludedLayoutBinding.bind((View) includedView);
        }
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping pending bits; nothing is lost because 0x8 alone
            // makes executeBindings rewrite the name and attach the watcher.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks the bindings dirty when the observed view model reports a change.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model registered in setViewModel, is observed.
        if (localFieldId != 0) {
            return false;
        }
        EditShoppingListViewModel.ShoppingListObservable observable =
                (EditShoppingListViewModel.ShoppingListObservable) object;
        // Field id 0 sets 0x1 and field id 12 sets 0x4; any other field returns false so no rebind
        // is requested.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        } else {
            if (fieldId != 12) {
                return false;
            }
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 14 is the id of viewModel, the only variable of this layout.
        if (variableId != 14) {
            return false;
        }
        setViewModel((EditShoppingListViewModel.ShoppingListObservable) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable EditShoppingListViewModel.ShoppingListObservable viewModel) {
        // Moves the local-field-0 observation to the new object so its change callbacks reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells this binding's own listeners that variable 14 changed, then the next line
        // schedules executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving mid-pass sets
        // fresh bits and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditShoppingListViewModel.ShoppingListObservable viewModel = this.viewModel;

        // 0xd: view model replaced, its field 12 changed, or everything invalidated
        long nameDirtyFlags = dirtyFlags & 0xdL;
        // The name is read only when a relevant bit is set; a null view model yields null text.
        // For flags 0x4, 0x4 & 0xd is nonzero so the name is rewritten; for 0x2 the result is 0
        // and the field is left alone.
        java.lang.String viewModelName = nameDirtyFlags != 0L && viewModel != null ? viewModel.getName() : null;
        if (nameDirtyFlags != 0L) {
            TextInputBindings.setTextIfChanged(this.inputEdit, viewModelName);
        }
        // Only invalidateAll sets 0x8, so the watcher is attached on the constructor's first pass
        // and on any later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
                TextInputBindings.bindTextChanged(this.inputEdit, textWatcher);

        }
    }
    // Pushes edited text back into the view model.
    public final InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextInputBindings.getText(inputEdit);
            EditShoppingListViewModel.ShoppingListObservable viewModel = FormFieldBindingImpl.this.viewModel;
            // With no view model set, the edited text is dropped.
            if (viewModel != null) {
                viewModel.setName(newValue);
            }
        }
    };
}
