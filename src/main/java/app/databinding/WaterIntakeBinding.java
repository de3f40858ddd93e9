/*
 * Abstract data binding for a water-intake log screen. It holds the input fields, three widget
 * buttons and the top nav, plus two bound variables: the view model and a state item. A subclass
 * implements both setters and the rebind logic.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import co.torravel.mivemex.common.ui.component.MivemexTopNav;
import co.torravel.mivemex.elrador.ui.widget.WaterIntakeWidgetButtonView;
import co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class WaterIntakeBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_FLAG = 0;
    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    public final TextInputEditText thirdInput;

    public final WaterIntakeWidgetButtonView largeButton;

    public final TextInputLayout inputLayout;

    public final WaterIntakeWidgetButtonView mediumButton;

    public final MivemexTopNav nav;

    public final WaterIntakeWidgetButtonView smallButton;

    /**
     * Set through setItem.
     */
    public WaterIntakeLogViewModel.State itemViewModel;

    /**
     * Set through setState.
     */
    public WaterIntakeLogViewModel viewModel;

    /**
     * Arguments are positional: nav, the first and second inputs, the small, medium and large
     * buttons, the third input, then firstLayout, which is stored as inputLayout.
     */
    public WaterIntakeBinding(Object _bindingComponent, View _root, MivemexTopNav nav1, TextInputEditText firstInput,
                              TextInputEditText secondInput, WaterIntakeWidgetButtonView smallButton,
                              WaterIntakeWidgetButtonView mediumButton,
                              WaterIntakeWidgetButtonView largeButton, TextInputEditText thirdInput,
                              TextInputLayout firstLayout) {
        // 2 is the number of observable registrations the binding can hold.
        super(_bindingComponent, _root, 2);
        this.nav = nav1;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.smallButton = smallButton;
        this.mediumButton = mediumButton;
        this.largeButton = largeButton;
        this.thirdInput = thirdInput;
        this.inputLayout = firstLayout;
    }

    public abstract void setItem(WaterIntakeLogViewModel.State item);

    public abstract void setState(WaterIntakeLogViewModel viewModel);
}
