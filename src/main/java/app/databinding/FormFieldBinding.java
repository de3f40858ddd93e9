/*
 * Declares the abstract data-binding class for the layout fragment_edit_shopping_list, with its
 * text input, label, shimmer container and input layout as final fields set once by the
 * constructor. A concrete subclass fills these from the inflated views and implements
 * setViewModel, which stores the observable in viewModel for getViewModel to read back. inflate
 * passes the layout id to DataBindingUtil, which creates the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.torravel.mivemex.R;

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
    @NonNull
    public final TextInputEditText inputEdit;
    @NonNull
    public final TextView fragmentEditShoppingListNameLabel;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextInputLayout inputLayout;

    // Written by the subclass's setViewModel; null until a view model is set.
    protected EditShoppingListViewModel.ShoppingListObservable viewModel;
    public FormFieldBinding(Object bindingComponent, View root
    , TextInputEditText inputEdit, TextView fragmentEditShoppingListNameLabel, ShimmerFrameLayout shimmerLayout, TextInputLayout
     inputLayout) {
        // The last argument is the number of observable local fields; the subclass registers the
        // view model as local field 0.
        super(bindingComponent, root, 1);
        this.inputEdit = inputEdit;
        this.fragmentEditShoppingListNameLabel = fragmentEditShoppingListNameLabel;
        this.shimmerLayout = shimmerLayout;
        this.inputLayout = inputLayout;
    }
    public abstract void setViewModel(@Nullable EditShoppingListViewModel.ShoppingListObservable viewModel);

    @Nullable
    public EditShoppingListViewModel.ShoppingListObservable getViewModel() {
        return viewModel;
    }

    public static FormFieldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this class, so the binding created for that layout must
        // extend FormFieldBinding or a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_edit_shopping_list, root, attachToRoot);
    }

}
