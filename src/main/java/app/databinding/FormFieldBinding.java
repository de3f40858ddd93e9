package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

import shoppinglist.viewmodel.EditShoppingListViewModel;

/**
 * Binding for a text input form field.
 */
@SuppressWarnings({"UnusedDeclaration", "deprecation", "FieldCanBeLocal"})
public abstract class FormFieldBinding extends ViewDataBinding {
    public static final int sIncludes;
    static {
        sIncludes = 0;
    }
    @Nullable
    public final TextInputEditText inputEdit;
    @Nullable
    public final TextView errorText;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @Nullable
    public final TextInputLayout inputLayout;

    public EditShoppingListViewModel.ShoppingListObservable viewModel;
    public FormFieldBinding(Object bindingComponent, View root
    , TextInputEditText inputEdit, TextView errorText, ShimmerFrameLayout shimmerLayout, TextInputLayout
     inputLayout) {
        // The 1 matches the single observable slot, id 0, in which the implementation registers
        // the view model in setViewModel.
        super(bindingComponent, root, 1);
        this.inputEdit = inputEdit;
        this.errorText = errorText;
        this.shimmerLayout = shimmerLayout;
        this.inputLayout = inputLayout;
    }
    // Implementations register the new value as observable slot 0 so that its change notifications
    // mark the bindings dirty.
    public abstract void setViewModel(@Nullable EditShoppingListViewModel.ShoppingListObservable viewModel);

}
