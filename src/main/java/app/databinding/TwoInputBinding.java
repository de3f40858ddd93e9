/*
 * Abstract data-binding base for a new-measurement form with a date field and an amount field,
 * each inside a TextInputLayout, bound to a MeasurementViewModel. inflate returns the concrete
 * subclass for fragment_new_measurement, which applies the view model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.measurement2.MeasurementViewModel;

public abstract class TwoInputBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public final TextInputEditText dateInput;

    public final TextInputLayout dateLayout;

    public final TextInputEditText amountInput;

    public final TextInputLayout amountLayout;

    public MeasurementViewModel viewModel;

    /**
     * The two edit texts arrive date first, then amount, and their layouts follow in the same
     * order.
     */
    public TwoInputBinding(Object obj, View view,
                              TextInputEditText textInputEditText, TextInputEditText textInputEditText2,
                              TextInputLayout textInputLayout, TextInputLayout textInputLayout2) {
        // One observable slot is reserved, which the subclass uses for the view model's input
        // object.
        super(obj, view, 1);
        this.dateInput = textInputEditText;
        this.amountInput = textInputEditText2;
        this.dateLayout = textInputLayout;
        this.amountLayout = textInputLayout2;
    }

    public abstract void setViewModel(MeasurementViewModel measurementViewModel);

    public static TwoInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, co.torravel.mivemex.R.layout.fragment_new_measurement, root, attachToRoot);
    }
}
