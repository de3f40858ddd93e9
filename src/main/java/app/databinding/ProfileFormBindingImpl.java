/*
 * Two-way data binding for the activity-record form. Three text fields show the weight, duration
 * and calories strings of an ActivityFormState, and edits flow back through text watchers to its
 * change callbacks. setState registers the state for change notifications and marks it dirty, and
 * onFieldChange marks single text properties dirty. executeBindings later reads and clears the
 * flags and rewrites only the affected fields. The methods read and write dirtyFlags under the
 * binding's lock, so each snapshot and reset is one step.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import co.torravel.mivemex.R;
import co.torravel.mivemex.common.ui.component.MivemexTopNav;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import physicalactivity.viewmodel.ActivityLogViewModel;

public final class ProfileFormBindingImpl extends ProfileFormBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Pushes edits of passwordInput back to the state as calories, and sends nothing while no
     * state is set.
     */
    public final androidx.databinding.InverseBindingListener caloriesWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            ActivityLogViewModel.ActivityFormState viewModel = ProfileFormBindingImpl.this.viewModel;
            if ( (viewModel) != null) {
                viewModel.onCaloriesChanged(value);
            }
        }
    };
    /**
     * Pushes edits of phoneInput back as duration, and sends nothing while no state is set.
     */
    public final androidx.databinding.InverseBindingListener durationWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            ActivityLogViewModel.ActivityFormState viewModel = ProfileFormBindingImpl.this.viewModel;
            if ( (viewModel) != null) {
                viewModel.onDurationChanged(value);
            }
        }
    };
    /**
     * Pushes edits of emailInput back as weight, and sends nothing while no state is set.
     */
    public final androidx.databinding.InverseBindingListener weightWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            ActivityLogViewModel.ActivityFormState viewModel = ProfileFormBindingImpl.this.viewModel;
            if ( (viewModel) != null) {
                viewModel.onWeightChanged(value);
            }
        }
    };
    // bit 1: state object, 2: duration, 4: calories, 8: weight, 16: full rebind pending
    public long dirtyFlags = -1L;

    static {
        // Maps view ids to slots 4 to 13 of the bindings array. Slots 0 to 3 are the tagged root
        // and the three bound inputs.
        VIEWS_WITH_IDS.put(R.id.activity_physical_activity_record_top_nav, 4);
        VIEWS_WITH_IDS.put(2131361966, 5);
        VIEWS_WITH_IDS.put(2131361990, 6);
        VIEWS_WITH_IDS.put(R.id.activity_physical_activity_record_date, 7);
        VIEWS_WITH_IDS.put(2131361986, 8);
        VIEWS_WITH_IDS.put(R.id.activity_physical_activity_record_activity, 9);
        VIEWS_WITH_IDS.put(2131361988, 10);
        VIEWS_WITH_IDS.put(R.id.activity_physical_activity_record_energy_layout, 11);
        VIEWS_WITH_IDS.put(R.id.activity_physical_activity_record_distance_label, 12);
        VIEWS_WITH_IDS.put(R.id.activity_physical_activity_record_distance_layout, 13);
    }

    public ProfileFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 14 slots for this layout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEWS_WITH_IDS));
    }

    private ProfileFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots used: 7 and 9 are the first and second inputs, 3 is email, 1 is phone, 2 is
        // password, 13 is the email layout, 11 is the password layout, 12 is the title and 4 is
        // the top nav.
        super(bindingComponent, root, (MivemexTopNav) bindings[4], (TextView) bindings[12],
                (TextInputEditText) bindings[7], (TextInputEditText) bindings[9],
                (TextInputEditText) bindings[3], (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[2], (TextInputLayout) bindings[13],
                (TextInputLayout) bindings[11]);
        // Clears the binding tags on the three bound inputs and the root once they are mapped.
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.passwordInput.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the full-rebind flag 16 set, so the first executeBindings fills all three texts
        // and attaches the watchers.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and then resets under the lock. A change flagged after this point requests
            // another rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ActivityLogViewModel.ActivityFormState viewModel = this.viewModel;
        String weightText = null;
        String durationText = null;
        String caloriesText = null;
        // 0x1f covers every flag. Each text is read only when its own bit, the state bit 1 or the
        // full bit 16 is set.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 is 16|8|1, for weight. Without a state the strings stay null, and that null is
            // what goes to setText.
            if ((dirtyFlags & 0x19L) != 0L && viewModel != null) {
                viewModel.onLocaleChanged();
                weightText = viewModel.weightText;
            }
            // 0x13 is 16|2|1, for duration.
            if ((dirtyFlags & 0x13L) != 0L && viewModel != null) {
                viewModel.onLocaleChanged();
                durationText = viewModel.durationText;
            }
            // 0x15 is 16|4|1, for calories. For example, onFieldChange with field 8 sets 4, so
            // only this block and the calories setText below run, while weight and duration are
            // left as they are.
            if ((dirtyFlags & 0x15L) != 0L && viewModel != null) {
                viewModel.onLocaleChanged();
                caloriesText = viewModel.caloriesText;
            }
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // The adapter compares with the current text and skips equal values, so echoing back
            // what the user just typed does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(emailInput, weightText);
        }
        // Watchers are attached only on a full rebind (16), and later partial rebinds keep them.
        if ((dirtyFlags & 0x10L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, weightWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, durationWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, caloriesWatcher);
        }
        if ((dirtyFlags & 0x13L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phoneInput, durationText);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(passwordInput, caloriesText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int begin, Object source, int i) {
        // Only registration 0, the state from setState, is observed; other registrations are
        // ignored.
        if (begin != 0) return false;
        ActivityLogViewModel.ActivityFormState invokableVar = (ActivityLogViewModel.ActivityFormState) source;
        // Field ids map to flags: 0 (the whole state) to 1, 7 (duration) to 2, 8 (calories) to 4,
        // and 6 (weight) to 8. Unknown ids return false and mark nothing.
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
        } else if (i == 7) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
        } else if (i == 8) {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
        } else if (i == 6) {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
        } else {
            return false;
        }
        return true;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 11 is this binding's variable id for the state; any other id returns false.
        if (variableId == 11) {
            setState((ActivityLogViewModel.ActivityFormState) variable);
            return true;
        }
        return false;
    }


    @Override
    public final void setState(ActivityLogViewModel.ActivityFormState viewModel) {
        // Registers the new state at slot 0, which releases any previous state's listener, so
        // property changes of the new state reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies observers of variable 11, then schedules executeBindings.
        notifyPropertyChanged(11);
        requestRebind();
    }
}
