/*
 * Keeps a date field and an amount field in step with the view model's MeasurementInput, both ways
 * for the amount. Setting the view model or property notices from the input set bits in
 * mDirtyFlags. executeBindings takes those bits, re-registers the input, formats the date and
 * amount for the current default locale and writes them into the fields. Typing in the amount runs
 * amountTextWatcher, which parses the text into amountValue, notifies property 18 and validates
 * the input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Objects;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import app.binding.TextInputBindings;
import co.torravel.mivemex.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import app.measurement2.MeasurementViewModel;
import app.measurement2.MeasurementViewModel.MeasurementInput;
import kotlin.text.StringsKt;

public final class TwoInputBindingImpl extends TwoInputBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id fill slots 3 to 6; slots 0 to 2 hold the root and the two edit texts.
        sViewsWithIds.put(R.id.dateText, 3);
        sViewsWithIds.put(R.id.amountLayout, 4);
        sViewsWithIds.put(R.id.dateInput, 5);
        sViewsWithIds.put(R.id.dateLayout, 6);
    }

    /**
     * Dirty bits: 0x1 is input replaced or changed as a whole, 0x2 is view model set, 0x4 is input
     * property 18 (amount value), 0x8 is input property 5, which drives only the date, and 0x10 is
     * full rebind. -1 marks everything until invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final InverseBindingListener amountTextWatcher;

    public TwoInputBindingImpl(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 7, null, sViewsWithIds));
    }
    private TwoInputBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // dateInput takes slot 2 and amountInput slot 1; dateLayout takes slot 6 and amountLayout
        // slot 4.
        super(_bindingComponent, root, (TextInputEditText) bindings[2], (TextInputEditText) bindings[1],
            (TextInputLayout) bindings[6], (TextInputLayout) bindings[4]
            );
        this.amountTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.input.amountText
                String viewModelInputAmountText = TextInputBindings.getText(amountInput);
                MeasurementViewModel viewModel = TwoInputBindingImpl.this.viewModel;
                if (viewModel != null) {
                    MeasurementInput input = viewModel.input;
                    // The equality check skips text that already matches input.amountText, so
                    // writing the same text back into the field triggers no parse.
                    if (input != null && !Objects.equals(viewModelInputAmountText, input.amountText)) {
                        input.amountText = viewModelInputAmountText;
                        try {
                            // Commas become dots before parsing, so "2,5" is parsed as "2.5"; how
                            // that text is read then depends on input.numberFormat.
                            float amountValue = input.numberFormat.parse(viewModelInputAmountText.replaceAll(",",
                                ".")).floatValue();
                            // When amountValue is null the comparison fails, so the first parsed
                            // number is always stored and notified.
                            if (!Float.valueOf(amountValue).equals(input.amountValue)) {
                                input.amountValue = amountValue;
                                // Property 18 comes back through onFieldChange as bit 0x4, so the
                                // amount field is rebound from input.amountText.
                                input.notifyPropertyChanged(18);
                            }
                        } catch (ParseException e) {
                            // unparsable text only clears the value when the field is blank
                            if (StringsKt.isBlank(viewModelInputAmountText) && input.amountValue != null) {
                                // Example: "abc" keeps the last value, while "" or "  " clears it
                                // to null.
                                input.amountValue = null;
                            }
                        } finally {
                            // validate runs after every text change, whether or not the text
                            // parsed.
                            input.validate();
                        }
                    }
                }
            }
        };
        this.dateInput.setTag(null);
        this.amountInput.setTag(null);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 20 is the id of viewModel, the only variable of this layout.
        if (variableId != 20) {
            return false;
        }
        setViewModel((MeasurementViewModel) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object localFieldObject, int branch) {
        // Only local field 0, the input object, is observed.
        if (localFieldId != 0) {
            return false;
        }
        MeasurementInput viewModelInput = (MeasurementInput) localFieldObject;
        // Branch 0 is a whole-object change, and 18 and 5 are the properties mapped to the amount
        // and date bits; any other branch returns false, so no rebind is requested.
        if (branch == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (branch == 18) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
        } else if (branch == 5) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String viewModelInputDateLocaldate = null;
        String viewModelInputAmountText;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MeasurementViewModel viewModel = this.viewModel;
        // Mask 0x1f covers every bit, so the input is re-read and re-registered on any change,
        // which moves the registration when the view model's input object is replaced.
        if ((dirtyFlags & 0x1fL) != 0) {
            MeasurementInput viewModelInput = null;
            if (viewModel != null) {
                viewModelInput = viewModel.input;
            }
            updateRegistration(0, viewModelInput);
            // Mask 0x17 covers input replaced, view model set, property 18 and full rebind.
            if ((dirtyFlags & 0x17L) != 0L && viewModelInput != null) {
                // reformat the amount when the default locale has changed
                if (!Locale.getDefault().equals(viewModelInput.locale)) {
                    // The assignment inside the call stores the new default locale in the input,
                    // so the reformat runs once per locale change. Example: amountValue 1234.5
                    // becomes "1234.5" under an English locale and "1234,5" under a German one,
                    // with no grouping separator because grouping is off.
                    NumberFormat numberInstance = NumberFormat.getNumberInstance(viewModelInput.locale = Locale.getDefault());
                    numberInstance.setGroupingUsed(false);
                    Float amountValue = viewModelInput.amountValue;
                    if (amountValue != null) {
                        viewModelInput.amountText = numberInstance.format(amountValue);
                    }
                }
                viewModelInputAmountText = viewModelInput.amountText;
            } else {
                viewModelInputAmountText = null;
            }
            // Mask 0x1b covers input replaced, view model set, property 5 and full rebind.
            if ((dirtyFlags & 0x1bL) != 0L && viewModelInput != null) {
                LocalDate viewModelInputDate = viewModelInput.date;
                if (viewModelInputDate != null) {
                    // The date uses the short localized style of the default locale; a null date
                    // leaves the field's text null.
                    viewModelInputDateLocaldate = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).format(viewModelInputDate);
                }
            }
        } else {
            viewModelInputAmountText = null;
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            TextInputBindings.setTextIfChanged(this.dateInput, viewModelInputDateLocaldate);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            TextInputBindings.setTextIfChanged(this.amountInput, viewModelInputAmountText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher is attached only on a full rebind.
            TextInputBindings.bindTextChanged(this.amountInput, amountTextWatcher);
        }
    }

    @Override
    public void setViewModel(MeasurementViewModel viewModel) {

        // The view model's input is registered later in executeBindings, when bit 0x2 is read.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
}
