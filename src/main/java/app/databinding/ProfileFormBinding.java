/*
 * Abstract data binding for an activity-record form. It fixes the view fields and the bound state,
 * while a subclass implements setState and the rebind logic. inflate builds the layout through
 * DataBindingUtil, which supplies the concrete binding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import co.torravel.mivemex.common.ui.component.MivemexTopNav;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import physicalactivity.viewmodel.ActivityLogViewModel;

public abstract class ProfileFormBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_FLAG = 0;
    /**
     * The bound form state, set through setState and read by subclasses when rebinding.
     */
    public ActivityLogViewModel.ActivityFormState viewModel;

    public final TextInputEditText emailInput;

    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    public final TextInputLayout emailLayout;

    public final TextInputLayout passwordLayout;

    public final TextInputEditText passwordInput;

    public final TextInputEditText phoneInput;

    public final TextView title;

    public final MivemexTopNav topNav;

    /**
     * Arguments are positional and do not match the field names: durationText becomes title,
     * emailInputText becomes emailInput, phoneInputText becomes phoneInput and passwordInputText
     * becomes passwordInput.
     */
    public ProfileFormBinding(Object _bindingComponent, View _root,
                              MivemexTopNav rootView, TextView durationText,
                              TextInputEditText firstInput, TextInputEditText secondInput,
                              TextInputEditText emailInputText, TextInputEditText phoneInputText,
                              TextInputEditText passwordInputText,
                              TextInputLayout emailLayout, TextInputLayout passwordLayout) {
        // 1 is the number of observable registrations this binding can hold, enough for the state
        // object.
        super(_bindingComponent, _root, 1);
        this.topNav = rootView;
        this.title = durationText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.emailInput = emailInputText;
        this.phoneInput = phoneInputText;
        this.passwordInput = passwordInputText;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
    }

    public abstract void setState(ActivityLogViewModel.ActivityFormState viewModel);

    public static ProfileFormBinding inflate(LayoutInflater inflater) {
        // No parent is given, so nothing is attached, and the result is cast to ProfileFormBinding
        // by type inference.
        return androidx.databinding.DataBindingUtil.inflate(inflater, co.torravel.mivemex.R.layout.activity_physical_activity_record, null, false);
    }
}
