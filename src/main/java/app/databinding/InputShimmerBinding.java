/*
 * Abstract data-binding base for a shopping-list form row: a text input inside its layout, plus a
 * shimmer placeholder, bound to a MeasurementSaveViewModel and one MeasurementFormState item. The
 * concrete subclass fills viewModel and viewModelItem through the abstract setters and keeps the
 * views in step with them. getItem reads the item back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.torravel.mivemex.R;
import shoppinglist.viewmodel.MeasurementSaveViewModel;
import shoppinglist.viewmodel.MeasurementSaveViewModel.MeasurementFormState;

public abstract class InputShimmerBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final TextInputEditText textInput;

    public final ShimmerFrameLayout shimmerLayout;

    public final TextInputLayout textLayout;

    public MeasurementFormState viewModelItem;

    public MeasurementSaveViewModel viewModel;

    public InputShimmerBinding(Object obj, View view, TextInputEditText textInputEditText,
                                  ShimmerFrameLayout shimmerFrameLayout, TextInputLayout textInputLayout) {
        // Two observable slots are reserved: the subclass uses slot 0 for the item and slot 1 for
        // the view model's isError LiveData.
        super(obj, view, 2);
        this.textInput = textInputEditText;
        this.shimmerLayout = shimmerFrameLayout;
        this.textLayout = textInputLayout;
    }

    public abstract void setViewModel(MeasurementSaveViewModel measurementSaveViewModel);

    public abstract void setItem(MeasurementFormState measurementFormState);

    public MeasurementFormState getItem() {
        return viewModelItem;
    }

    public static InputShimmerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_new_shopping_list_item, root, attachToRoot);
    }
}
