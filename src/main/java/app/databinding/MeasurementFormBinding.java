/*
 * Binds a measurement entry form to a MeasurementFormViewModel and its LocaleAwareNumberFormatter
 * ui state. The form has two number fields, a note field, a loading shimmer and range, summary and
 * unit labels. Changes arrive three ways: the setters and setVariable, onFieldChange callbacks
 * from registered observables, and three InverseBindingListeners that copy typed text back into
 * the ui state and post flags to the view model. Each path only ORs bits into dirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits under the lock and updates only
 * the views whose inputs changed. The watchers are attached during a full-invalidate pass, which
 * the constructor triggers.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import co.torravel.mivemex.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.TextInputBindings;
import app.text.StringUtils;
import measurement.ValueRange;
import shoppinglist.viewmodel.MeasurementFormViewModel;

import java.util.Objects;

import java.text.ParseException;
import java.util.Locale;

public final class MeasurementFormBinding extends SearchFormBinding {
    public final androidx.databinding.InverseBindingListener decimalWatcher;
    /**
     * Guarded by this. Input bits: 0x1 ui state, 0x2 range, 0x4 editable flag, 0x8 syncing flag,
     * 0x10 visible flag, 0x20 view model, 0x40/0x80/0x100 ui state properties 12, 2 and 3, and
     * 0x200 full invalidate; bits above those appear only in the local copy inside
     * executeBindings.
     */
    public long dirtyFlags;
    public final androidx.databinding.InverseBindingListener integerWatcher;
    public final TextView rangeText;
    public final TextView summaryText;
    public final TextView unitText;
    public final androidx.databinding.InverseBindingListener trimmedWatcher;

    public MeasurementFormBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated tree and returns 12 slots indexed by binding position;
        // the private constructor then takes each view out by its index.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, null));
    }

    private MeasurementFormBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(
                dataBindingComponent,
                view,
                (TextInputEditText) bindings[7],
                (TextInputEditText) bindings[10],
                (TextInputEditText) bindings[4],
                (ShimmerFrameLayout) bindings[1],
                (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[9],
                (TextInputLayout) bindings[3]);
        // Runs when the first field's text changes. It returns early if there is no ui state, or
        // if the text equals formattedIntegerString, which keeps the text that executeBindings
        // writes back from being processed again. Otherwise it stores the raw text and parses it
        // with commas turned into dots, so a typed 12,0 reaches plainFormat as 12.0 and its
        // intValue is compared with the stored one.
        this.integerWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                MeasurementFormViewModel.LocaleAwareNumberFormatter localeAwareNumberFormatter = MeasurementFormBinding.this.uiState;
                String text = TextInputBindings.getText(MeasurementFormBinding.this.firstEditText);
                if (localeAwareNumberFormatter == null || Objects.equals(text,
                        localeAwareNumberFormatter.formattedIntegerString)) {
                    return;
                }
                localeAwareNumberFormatter.formattedIntegerString = text;
                try {
                    int intValue = localeAwareNumberFormatter.plainFormat
                            .parse(text.replaceAll(",", ".")).intValue();
                    if (!Integer.valueOf(intValue).equals(
                            localeAwareNumberFormatter.integerValue)) {
                        localeAwareNumberFormatter.integerValue = intValue;
                    }
                } catch (ParseException unused) {
                    if (StringUtils.isBlank(text)
                            && localeAwareNumberFormatter.integerValue != null) {
                        localeAwareNumberFormatter.integerValue = null;
                    }
                }
                // isVisible becomes true while either number holds a value; postValue hands it to
                // the main thread, so the binding sees it on a later pass. Property 2 comes back
                // through onFieldChange as bit 0x80, which writes formattedIntegerString into the
                // first field.
                localeAwareNumberFormatter.getViewModel().isVisible.postValue(
                        localeAwareNumberFormatter.integerValue != null
                                || localeAwareNumberFormatter.doubleValue != null);
                localeAwareNumberFormatter.notifyPropertyChanged(2);
            }
        };
        // Same flow as integerWatcher but for the second field, using formattedString and
        // doubleValue; it ends by announcing property 3, which returns as bit 0x100.
        this.decimalWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                MeasurementFormViewModel.LocaleAwareNumberFormatter localeAwareNumberFormatter = MeasurementFormBinding.this.uiState;
                String text = TextInputBindings.getText(MeasurementFormBinding.this.secondEditText);
                if (localeAwareNumberFormatter == null || Objects.equals(text,
                        localeAwareNumberFormatter.formattedString)) {
                    return;
                }
                localeAwareNumberFormatter.formattedString = text;
                try {
                    double doubleValue = localeAwareNumberFormatter.plainFormat
                            .parse(text.replaceAll(",", ".")).doubleValue();
                    if (!Double.valueOf(doubleValue).equals(
                            localeAwareNumberFormatter.doubleValue)) {
                        localeAwareNumberFormatter.doubleValue = doubleValue;
                    }
                } catch (ParseException unused) {
                    if (StringUtils.isBlank(text)
                            && localeAwareNumberFormatter.doubleValue != null) {
                        localeAwareNumberFormatter.doubleValue = null;
                    }
                }
                localeAwareNumberFormatter.getViewModel().isVisible.postValue(
                        localeAwareNumberFormatter.integerValue != null
                                || localeAwareNumberFormatter.doubleValue != null);
                localeAwareNumberFormatter.notifyPropertyChanged(3);
            }
        };
        // Handles the note field. The raw text goes into nameText, and noteText gets the trimmed
        // text, or null when nothing is left, so ' milk ' becomes milk and a field of spaces
        // becomes null.
        this.trimmedWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                MeasurementFormViewModel.LocaleAwareNumberFormatter localeAwareNumberFormatter = MeasurementFormBinding.this.uiState;
                String text = TextInputBindings.getText(MeasurementFormBinding.this.thirdEditText);
                if (localeAwareNumberFormatter == null || Objects.equals(text,
                        localeAwareNumberFormatter.noteText)) {
                    return;
                }
                localeAwareNumberFormatter.nameText = text;
                String trimmed = text == null
                        ? null
                        : text.trim();
                if (trimmed != null && trimmed.length() == 0) {
                    trimmed = null;
                }
                localeAwareNumberFormatter.noteText = trimmed;
                // isSaving is posted true when the state is not marked edited or the trimmed note
                // has text, so only an edited state with a blank note posts false. Property 12
                // returns as bit 0x40, which writes nameText back into the third field.
                localeAwareNumberFormatter.getViewModel().isSaving.postValue(
                        !localeAwareNumberFormatter.edited
                                || StringUtils.isNotBlank(trimmed));
                localeAwareNumberFormatter.notifyPropertyChanged(12);
            }
        };
        // Starts fully dirty; invalidateAll below narrows this to the single full-invalidate bit.
        this.dirtyFlags = -1L;
        // Data binding finds these views through layout tags; once they are mapped the tags are
        // cleared, and setRootTag then marks the root with this binding.
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.thirdEditText.setTag(null);
        this.shimmerLayout.setTag(null);
        this.firstInputLayout.setTag(null);
        this.secondInputLayout.setTag(null);
        this.thirdInputLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        // Slot 11 holds an included shimmer row. The null check allows it to be absent, and the
        // binding made for it is not kept in any field.
        View includedView = (View) bindings[11];
        if (includedView != null) {
            ShimmerFieldBinding.bind(includedView);
        }
        TextView textView = (TextView) bindings[2];
        this.summaryText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[5];
        this.rangeText = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[8];
        this.unitText = textView3;
        textView3.setTag(null);
        setRootTag(view);
        // Sets bit 0x200 so the first executeBindings computes every view and attaches the three
        // watchers.
        invalidateAll();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == 20) {
            setViewModel((MeasurementFormViewModel) variable);
            return true;
        }
        return false;
    }


    @Override
    public final void setViewModel(MeasurementFormViewModel measurementFormViewModel) {
        // Unlike setUiState, this registers nothing itself; executeBindings registers the model's
        // LiveData fields one slot at a time. Bit 0x20 makes every LiveData branch re-read from
        // the new model, and property 20 is announced to listeners.
        this.viewModel = measurementFormViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    /**
     * Maps ui state property ids to dirty bits: 0, meaning the whole object, to 0x1; 12 to 0x40; 2
     * to 0x80; and 3 to 0x100. Any other id returns false, so no rebind is scheduled.
     */
    public final boolean onChangeUiState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 12) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        if (fieldId == 2) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        if (fieldId == 3) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * For the isEditable LiveData in slot 2; only id 0 is handled because a LiveData reports only
     * changes to its whole value.
     */
    public final boolean onChangeShowNumberFields(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * For the range LiveData in slot 1; id 0 marks bit 0x2.
     */
    public final boolean onChangeRange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * For the isSyncing LiveData in slot 3; id 0 marks bit 0x8.
     */
    public final boolean onChangeIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            MeasurementFormViewModel.LocaleAwareNumberFormatter localeAwareNumberFormatter = (MeasurementFormViewModel.LocaleAwareNumberFormatter) obj;
            return onChangeUiState(fieldId);
        }
        if (localFieldId == 1) {
            androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
            return onChangeRange(fieldId);
        }
        if (localFieldId == 2) {
            androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
            return onChangeShowNumberFields(fieldId);
        }
        if (localFieldId == 3) {
            androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
            return onChangeIsLoading(fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
        if (fieldId != 0) {
            return false;
        }
        // Slot 4, isVisible, marks bit 0x10, which re-evaluates both hints.
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    // Each dirty bit marks a changed variable or observable; the higher bits record which derived branch was taken.
    @Override
    public final void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another rebind instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MeasurementFormViewModel.LocaleAwareNumberFormatter state = this.uiState;
        MeasurementFormViewModel model = this.viewModel;
        String formattedDouble;
        String formattedInteger;
        String pendingText;
        // 0x3c1 is the union of the three text masks below: 0x301 for the decimal text, 0x281 for
        // the integer text and 0x241 for the note text, each its own property bit plus 0x1 and
        // 0x200.
        if ((0x3c1L & flags) != 0L) {
            if ((flags & 0x301L) != 0L && state != null) {
                // refreshFormatsForLocale is invoked before each formatted string is read; when
                // both number masks match, it runs once for each.
                state.refreshFormatsForLocale();
                formattedDouble = state.formattedString;
            } else {
                formattedDouble = null;
            }
            if ((flags & 0x281L) != 0L && state != null) {
                state.refreshFormatsForLocale();
                formattedInteger = state.formattedIntegerString;
            } else {
                formattedInteger = null;
            }
            pendingText = (flags & 0x241L) != 0L && state != null ? state.nameText : null;
        } else {
            pendingText = null;
            formattedDouble = null;
            formattedInteger = null;
        }
        boolean showNumberFields;
        boolean hasValue;
        int loadedVisibility;
        int loadingVisibility;
        Boolean isLoadingValue;
        androidx.lifecycle.MutableLiveData<Boolean> isLoading;
        // 0x23e covers the view model, the three flag LiveData, the range and full invalidate; the
        // three inner masks choose which of these to read.
        if ((flags & 0x23eL) != 0L) {
            long showFlags = flags & 0x22cL;
            if (showFlags != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> showNumberFieldsData;
                if (model != null) {
                    showNumberFieldsData = model.isEditable;
                } else {
                    showNumberFieldsData = null;
                }
                // Registering slot 2 on every pass moves the observer to the current model's
                // isEditable, or drops it when the model is null.
                updateLiveDataRegistration(2, showNumberFieldsData);
                // safeUnbox turns a missing value into false, so a null model or an unset flag
                // hides the number fields.
                showNumberFields = androidx.databinding.ViewDataBinding.safeUnbox(showNumberFieldsData != null ? showNumberFieldsData.getValue() : null);
                if (showFlags != 0L) {
                    // Bits 0x2000 and 0x1000 record the editable branch; 0x2000 later makes this
                    // pass read isSyncing to decide whether the number fields show.
                    if (showNumberFields) {
                        flags |= 0x2000L;
                    } else {
                        flags |= 0x1000L;
                    }
                }
            } else {
                showNumberFields = false;
            }
            long loadingFlags = flags & 0x228L;
            if (loadingFlags != 0L) {
                if (model != null) {
                    isLoading = model.isSyncing;
                } else {
                    isLoading = null;
                }
                updateLiveDataRegistration(3, isLoading);
                if (isLoading != null) {
                    isLoadingValue = isLoading.getValue();
                } else {
                    isLoadingValue = null;
                }
                boolean loading = androidx.databinding.ViewDataBinding.safeUnbox(isLoadingValue);
                if (loadingFlags != 0L) {
                    if (loading) {
                        flags |= 0x20800L;
                    } else {
                        flags |= 0x10400L;
                    }
                }
                // The codes are View.GONE (8) and View.VISIBLE (0). While syncing,
                // loadedVisibility is 8 and loadingVisibility is 0; when idle it is the reverse.
                if (loading) {
                    loadedVisibility = 8;
                } else {
                    loadedVisibility = 0;
                }
                if (!loading) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                isLoading = null;
                isLoadingValue = null;
                loadedVisibility = 0;
                loadingVisibility = 0;
            }
            // 0x232 covers the range, visible flag, view model and full invalidate, which are the
            // inputs of the two hints.
            long visibleFlags = flags & 0x232L;
            if (visibleFlags != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> isVisibleData;
                if (model != null) {
                    isVisibleData = model.isVisible;
                } else {
                    isVisibleData = null;
                }
                updateLiveDataRegistration(4, isVisibleData);
                hasValue = androidx.databinding.ViewDataBinding.safeUnbox(isVisibleData != null ? isVisibleData.getValue() : null);
                if (visibleFlags != 0L) {
                    // With a value present, 0x88000 is set and the range is never read; with none,
                    // 0x44000 asks the next block to read the range and build hints.
                    if (hasValue) {
                        flags |= 0x88000L;
                    } else {
                        flags |= 0x44000L;
                    }
                }
            } else {
                hasValue = false;
            }
        } else {
            isLoading = null;
            isLoadingValue = null;
            hasValue = false;
            loadedVisibility = 0;
            showNumberFields = false;
            loadingVisibility = 0;
        }
        String integerHint;
        String decimalHint;
        if ((flags & 0x44000L) != 0L) {
            androidx.lifecycle.MutableLiveData<ValueRange> rangeData;
            if (model != null) {
                rangeData = model.range;
            } else {
                rangeData = null;
            }
            updateLiveDataRegistration(1, rangeData);
            ValueRange range;
            if (rangeData != null) {
                range = rangeData.getValue();
            } else {
                range = null;
            }
            // An integer hint needs hasLimits(). Min 1 and max 5 give "1 - 5", and min 3 with max
            // 3 gives just "3", both formatted in the default locale.
            if ((flags & 0x4000L) != 0L && range != null && range.hasLimits()) {
                Integer maxInteger = range.maxInteger;
                Integer minInteger = range.minInteger;
                if (maxInteger.equals(minInteger)) {
                    integerHint = String.format(Locale.getDefault(), "%d", maxInteger);
                } else {
                    integerHint = String.format(Locale.getDefault(), "%d - %d", minInteger, maxInteger);
                }
            } else {
                integerHint = null;
            }
            if ((0x40000L & flags) != 0L) {
                Context context = getRoot().getContext();
                // The decimal hint uses the single-value string resource with max when both bounds
                // are equal, and otherwise the range resource with min then max.
                if (range != null && range.hasLimits()) {
                    Double maxDecimal = range.maxDecimal;
                    Double minDecimal = range.minDecimal;
                    decimalHint = maxDecimal.equals(minDecimal) ? context.getResources().getString(R.string.model_shopping_list_item_quantity_in_grams, maxDecimal)
                            : context.getResources().getString(R.string.model_shopping_list_item_range_quantity_in_grams, minDecimal, maxDecimal);
                } else {
                    decimalHint = null;
                }
            } else {
                decimalHint = null;
            }
        } else {
            decimalHint = null;
            integerHint = null;
        }
        boolean showFields;
        // isSyncing matters only when the fields are editable; showFields is then the opposite of
        // the loading flag.
        if ((flags & 0x2000L) != 0L) {
            if (model != null) {
                isLoading = model.isSyncing;
            }
            updateLiveDataRegistration(3, isLoading);
            // If isLoading is null, the value read in the earlier branch is the fallback, and a
            // missing value unboxes to false.
            boolean loading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : isLoadingValue);
            if ((flags & 0x228L) != 0L) {
                if (loading) {
                    flags |= 0x20800L;
                } else {
                    flags |= 0x10400L;
                }
            }
            showFields = !loading;
        } else {
            showFields = false;
        }
        long showFlags = flags & 0x22cL;
        int numberFieldsVisibility;
        // The number fields show only when editable and not syncing. Editable true with syncing
        // false gives 0 (visible); every other combination gives 8 (gone).
        if (showFlags != 0L) {
            if (!showNumberFields) {
                showFields = false;
            }
            if (showFlags != 0L) {
                flags |= showFields ? 2097152L : 1048576L;
            }
            if (!showFields) {
                numberFieldsVisibility = 8;
            } else {
                numberFieldsVisibility = 0;
            }
        } else {
            numberFieldsVisibility = 0;
        }
        long visibleFlags = flags & 0x232L;
        String decimalHintText;
        String integerHintText;
        if (visibleFlags != 0L) {
            // Once either number holds a value, both hints become empty strings; otherwise the
            // range hints are used, and they may be null.
            decimalHintText = hasValue ? "" : decimalHint;
            integerHintText = hasValue ? "" : integerHint;
        } else {
            integerHintText = null;
            decimalHintText = null;
        }
        if (visibleFlags != 0L) {
            this.firstEditText.setHint(integerHintText);
            this.secondEditText.setHint(decimalHintText);
        }
        if ((0x281L & flags) != 0L) {
            TextInputBindings.setTextIfChanged(this.firstEditText, formattedInteger);
        }
        // The three watchers are attached only when bit 0x200 is set, that is, on a pass after
        // invalidateAll, not on every rebind.
        if ((0x200L & flags) != 0L) {
            TextInputBindings.bindTextChanged(this.firstEditText, this.integerWatcher);
            TextInputBindings.bindTextChanged(this.secondEditText, this.decimalWatcher);
            TextInputBindings.bindTextChanged(this.thirdEditText, this.trimmedWatcher);
        }
        if ((flags & 0x301L) != 0L) {
            TextInputBindings.setTextIfChanged(this.secondEditText, formattedDouble);
        }
        if ((0x241L & flags) != 0L) {
            TextInputBindings.setTextIfChanged(this.thirdEditText, pendingText);
        }
        // The shimmer is shown while syncing, and the third input layout and summary are shown
        // when idle.
        if ((flags & 0x228L) != 0L) {
            this.shimmerLayout.setVisibility(loadingVisibility);
            this.thirdInputLayout.setVisibility(loadedVisibility);
            this.summaryText.setVisibility(loadedVisibility);
        }
        // All four number-related views share one visibility value, so they appear and disappear
        // together.
        if ((flags & 0x22cL) != 0L) {
            this.firstInputLayout.setVisibility(numberFieldsVisibility);
            this.secondInputLayout.setVisibility(numberFieldsVisibility);
            this.rangeText.setVisibility(numberFieldsVisibility);
            this.unitText.setVisibility(numberFieldsVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any input bit still set means work is pending; each executeBindings pass clears the
        // field to 0 at its start.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // This is an assignment, not an OR. 0x200 alone is enough because every input mask tested
        // in executeBindings includes it, and the derived bits follow from those masks.
        synchronized (this) {
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final void setUiState(
            MeasurementFormViewModel.LocaleAwareNumberFormatter localeAwareNumberFormatter) {
        // Registering slot 0 routes this object's property changes to onFieldChange with
        // localFieldId 0, replacing any earlier registration; property 15 is then announced to
        // listeners.
        updateRegistration(0, localeAwareNumberFormatter);
        this.uiState = localeAwareNumberFormatter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
}
