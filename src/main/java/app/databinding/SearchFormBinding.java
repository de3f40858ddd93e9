/*
 * Declares the abstract binding for the fragment_edit_shopping_list_item layout: three text fields
 * with their input layouts, a shimmer container, a form view model and a number-formatting ui
 * state. Concrete subclasses implement the two setters, which are expected to store into the
 * viewModel and uiState fields. The getters read those fields, and inflate builds the binding
 * through DataBindingUtil.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.torravel.mivemex.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import shoppinglist.viewmodel.MeasurementFormViewModel;

public abstract class SearchFormBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Assigned 0 in the static block and never changed afterwards.
     */
    public static final int DEFAULT_VALUE;

    public final TextInputEditText firstEditText;

    public final TextInputEditText secondEditText;

    public final TextInputEditText thirdEditText;

    public final ShimmerFrameLayout shimmerLayout;

    public final TextInputLayout firstInputLayout;

    public final TextInputLayout secondInputLayout;

    public final TextInputLayout thirdInputLayout;

    /**
     * Stays null until a subclass's setViewModel stores a value, so getViewModel can return null
     * before binding.
     */
    public MeasurementFormViewModel viewModel;

    public MeasurementFormViewModel.LocaleAwareNumberFormatter uiState;

    static {
        DEFAULT_VALUE = 0;
    }

    public SearchFormBinding(Object obj, View view, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, ShimmerFrameLayout shimmerFrameLayout, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3) {
        // Reserves five observable-field slots in ViewDataBinding for the subclass to track.
        super(obj, view, 5);
        this.firstEditText = textInputEditText;
        this.secondEditText = textInputEditText2;
        this.thirdEditText = textInputEditText3;
        this.shimmerLayout = shimmerFrameLayout;
        this.firstInputLayout = textInputLayout;
        this.secondInputLayout = textInputLayout2;
        this.thirdInputLayout = textInputLayout3;
    }

    public abstract void setUiState(MeasurementFormViewModel.LocaleAwareNumberFormatter localeAwareNumberFormatter);

    public abstract void setViewModel(MeasurementFormViewModel measurementFormViewModel);

    public MeasurementFormViewModel getViewModel() {
        return viewModel;
    }

    public MeasurementFormViewModel.LocaleAwareNumberFormatter getUiState() {
        return uiState;
    }

    /**
     * DataBindingUtil infers the return type, so the binding generated for this layout must extend
     * this class or the assignment fails at runtime.
     */
    public static SearchFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_edit_shopping_list_item, root, attachToRoot);
    }
}
