/*
 * Binds the measurement details screen to a MeasurementChartViewModel. Six included detail rows
 * show the goal difference, goal, latest value, start value, end value and current offset with
 * their unit, and a checkbox, save button and separators follow view-model flags. Each watched
 * source sits in a numbered slot, and a change in slot n raises bit n through onFieldChange;
 * setViewModel raises bit 16 and invalidateAll bit 17. executeBindings takes the bits, re-reads
 * and re-registers only the sources whose masks match, formats texts, writes the views and then
 * flushes the six row bindings. Checkbox edits flow back into the view model's goalVisible flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.CheckedChangeListener;
import app.measurement2.MeasurementChartViewModel;
import app.multichoice.SwitchLambda;
import app.ui.listener.ClickAdapter;
import app.ui.textfield.FormatLengthKt;
import app.util.event.Event;

import co.torravel.mivemex.R;
import co.torravel.mivemex.common.ui.component.MivemexTabBar;
import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class MeasurementTypeDetailsBinding extends ChartScreenBinding implements ClickAdapter.ClickCallback {
    /**
     * Describes the six rows included under the content layout in slot 1; the static block fills
     * it in.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Given to the checkbox's change listener in the bit-17 setup, so a user toggle writes
     * goalVisible.
     */
    public final InverseBindingListener mCheckedCallback;
    /**
     * Bit n for n from 0 to 15 mirrors watched slot n, bit 16 marks a new view model and bit 17 a
     * full rebind. Bits 18 and above are set only on the local copy during executeBindings, to
     * record which case a value fell into.
     */
    public long mDirtyFlags;
    public final ClickAdapter mClickCallback;

    public MeasurementTypeDetailsBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills 23 slots: 0 is the root, 1 the content layout, 2 to 5 the checkbox,
        // the two separators and the save button, 6 to 11 the row bindings, and 12 to 22 the views
        // listed in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    private MeasurementTypeDetailsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (TextView) objArr[16], (MaterialButton) objArr[5], (LinearLayout) objArr[1],
                (TextView) objArr[18], (DetailTextBinding) objArr[8], (CheckBox) objArr[2], (View) objArr[4],
                (DetailTextBinding) objArr[7], (View) objArr[3], (DetailTextBinding) objArr[6], (LineChart) objArr[19],
                (DetailTextBinding) objArr[10], (DetailTextBinding) objArr[11], (ScrollView) objArr[17],
                (TextView) objArr[14], (MivemexTabBar) objArr[15], (MaterialToolbar) objArr[13], (DetailTextBinding) objArr[9]);
        // Two-way binding: pushes the checkbox state back into the view model
        this.mCheckedCallback = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Runs after a toggle. Without a view model or a goalVisible flag, the new state
                // is not stored anywhere.
                ChartScreenBinding dataBinding = MeasurementTypeDetailsBinding.this;
                boolean checked = dataBinding.checkBox.isChecked();
                MeasurementChartViewModel genericViewModel = dataBinding.viewModel;
                if (genericViewModel != null) {
                    ObservableBoolean observableBoolean = genericViewModel.goalVisible;
                    if (observableBoolean != null) {
                        observableBoolean.set(checked);
                    }
                }
            }
        };
        // Starts fully dirty; invalidateAll below then sets the flags to bit 17 alone.
        this.mDirtyFlags = -1L;
        this.saveButton.setTag(null);
        this.contentLayout.setTag(null);
        // Each non-null row is registered as contained by this binding, so its pending work is
        // driven from this binding's passes.
        DetailTextBinding dataBinding = this.firstDetailRow;
        if (dataBinding != null) {
            setContainedBinding(dataBinding);
        }
        this.checkBox.setTag(null);
        this.separator.setTag(null);
        DetailTextBinding dataBinding2 = this.secondDetailRow;
        if (dataBinding2 != null) {
            setContainedBinding(dataBinding2);
        }
        this.bottomSeparator.setTag(null);
        DetailTextBinding dataBinding3 = this.thirdDetailRow;
        if (dataBinding3 != null) {
            setContainedBinding(dataBinding3);
        }
        DetailTextBinding dataBinding4 = this.fourthDetailRow;
        if (dataBinding4 != null) {
            setContainedBinding(dataBinding4);
        }
        DetailTextBinding dataBinding5 = this.fifthDetailRow;
        if (dataBinding5 != null) {
            setContainedBinding(dataBinding5);
        }
        DetailTextBinding dataBinding6 = this.sixthDetailRow;
        if (dataBinding6 != null) {
            setContainedBinding(dataBinding6);
        }
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        this.mClickCallback = new ClickAdapter(this);
        invalidateAll();
    }

    /**
     * onChangeIncludeField2, 3, 5, 6, 7 and 12 answer slots 2, 3, 5, 6, 7 and 12. Each treats only
     * change id 0 as handled, raising the bit of the same number, and returns false for anything
     * else.
     */
    public final boolean onChangeIncludeField6(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIncludeField5(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIncludeField7(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIncludeField3(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIncludeField2(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIncludeField12(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 holds currentOffset. Bit 4 is part of mask 0x30210, which recomputes the sixth row's
     * text.
     */
    public final boolean onChangeViewModelCurrentOffset(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 holds goalDifference. Bit 0 is part of mask 0x30201, which reformats the first row's
     * difference text.
     */
    public final boolean onChangeViewModelDifference(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14 holds the derived goal. Bit 14 is part of mask 0x34202, which refreshes the second
     * row's text.
     */
    public final boolean onChangeViewModelSelectedValue(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds goalShown. Bit 1 feeds both mask 0x30002 (row, checkbox and separator
     * visibility) and mask 0x34202 (the second row's text).
     */
    public final boolean onChangeViewModelDailyTrackingVisible(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10 holds latestValue. Bit 10 is part of mask 0x30600, which rebuilds the third row's
     * text.
     */
    public final boolean onChangeViewModelPreviousValue(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 holds the view model's loading LiveData. Bit 8 is part of mask 0x30100, which sets
     * the save button's visibility.
     */
    public final boolean onChangeViewModelEditable(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11 holds endValue. Bit 11 is part of mask 0x30a00, which rebuilds the fifth row's text.
     */
    public final boolean onChangeViewModelEndValue(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 holds the unit. Bit 9 is in all six row-text masks, so a unit change reformats every
     * row text.
     */
    public final boolean onChangeViewModelUnit(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 13 holds the goalVisible ObservableBoolean. Bit 13 is part of mask 0x32000, which syncs
     * the checkbox.
     */
    public final boolean onChangeViewModelLoading(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
                return true;
            }
        }
        return false;
    }

    /** The goal and whether there is one, derived from the view model's goal value. */
    private MeasurementChartViewModel goalSource;
    /**
     * goalSource records which view model goal and goalShown were built from.
     */
    private androidx.lifecycle.LiveData<Float> goal;
    private androidx.lifecycle.LiveData<Boolean> goalShown;

    /**
     * Rebuilds the two derived sources only when a view model of a different identity arrives.
     * goalShown is true whenever the mapped goal is non-null. As Transformations.map results,
     * neither holds a current value unless observed, and observing goalShown keeps goal computed
     * as well.
     */
    private void deriveGoal(MeasurementChartViewModel viewModel) {
        if (goalSource != viewModel) {
            goalSource = viewModel;
            goal = androidx.lifecycle.Transformations.map(viewModel.goalValue, new SwitchLambda(5));
            goalShown = androidx.lifecycle.Transformations.map(goal, java.util.Objects::nonNull);
        }
    }

    @Override
    public final void onClicked() {
        // Fires from the save button. It sends the current measurement type as a one-shot history
        // event, then clears the selected measurement; setValue must run on the main thread.
        MeasurementChartViewModel genericViewModel = this.viewModel;
        if (genericViewModel != null) {
            genericViewModel.historyEvent.setValue(new Event<>((MeasurementType) genericViewModel.measurementType.getValue()));
            genericViewModel.selectedMeasurement.setValue(null);
        }
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            // Flags raised while this pass runs stay in mDirtyFlags for the next pass.
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MeasurementChartViewModel genericViewModel = this.viewModel;
        int rowsVisibility;
        Float currentOffset;
        int saveButtonVisibility;
        androidx.lifecycle.MutableLiveData<UnitOfMeasurement> unitLiveData;
        UnitOfMeasurement unit;
        String differenceText;
        Float previousValue;
        boolean hasPreviousValue;
        String endValueText;
        String startValueText;
        boolean dailyTrackingVisible;
        boolean hasCurrentOffset;
        boolean checked;
        // 0x3ef13 is the union of every bit a source read depends on: bits 16 and 17 plus slots 0,
        // 1, 4, 8, 9, 10, 11, 13, 14 and 15. If none is set, every value keeps the defaults in the
        // else branch.
        if ((0x3ef13L & l) != 0L) {
            float difference;
            if ((l & 0x30201L) != 0L) {
                androidx.lifecycle.LiveData<Float> differenceLiveData;
                if (genericViewModel != null) {
                    differenceLiveData = genericViewModel.goalDifference;
                } else {
                    differenceLiveData = null;
                }
                // Re-registering slot 0 on each matching pass ties the next goalDifference change
                // to bit 0; with no view model, the slot gets null. safeUnbox turns a missing
                // value into 0f.
                updateLiveDataRegistration(0, differenceLiveData);
                difference = ViewDataBinding.safeUnbox(differenceLiveData != null ? differenceLiveData.getValue() : null);
            } else {
                difference = 0.0F;
            }
            if ((l & 0x34202L) != 0L) {
                androidx.lifecycle.LiveData visibleLiveData;
                if (genericViewModel != null) {
                    // Whether there is a goal, derived once per view model from its goal value (a source
                    // derived anew on each pass would be observed anew, and rebind without end). A null
                    // result unboxes to false.
                    deriveGoal(genericViewModel);
                    visibleLiveData = this.goalShown;
                } else {
                    visibleLiveData = null;
                }
                updateLiveDataRegistration(1, visibleLiveData);
                // A missing goalShown value unboxes to false, which hides the goal rows and shows
                // "-" as the goal text.
                dailyTrackingVisible = ViewDataBinding.safeUnbox(visibleLiveData != null ? (Boolean) visibleLiveData.getValue() : null);
                // Records the goal case in the local flags: bit 19 or 18 under the visibility
                // mask, and bit 27 or 26 under the goal-text mask. Only bit 27 is read later.
                if ((l & 0x30002L) != 0L) {
                    l |= dailyTrackingVisible ? 524288L : 262144L;
                }
                if ((l & 0x34202L) != 0L) {
                    if (dailyTrackingVisible) {
                        l |= 0x8000000L;
                    } else {
                        l |= 0x4000000L;
                    }
                }
                // Example: with bit 1 set and no goal, this gives 8 (View.GONE) for the first and
                // second rows, the checkbox and both separators; otherwise it gives 0
                // (View.VISIBLE).
                if ((l & 0x30002L) != 0L && !dailyTrackingVisible) {
                    rowsVisibility = 8;
                } else {
                    rowsVisibility = 0;
                }
            } else {
                dailyTrackingVisible = false;
                rowsVisibility = 0;
            }
            long currentOffsetFlags = l & 0x30210L;
            if (currentOffsetFlags != 0L) {
                androidx.lifecycle.MutableLiveData<Float> currentOffsetLiveData;
                if (genericViewModel != null) {
                    currentOffsetLiveData = genericViewModel.currentOffset;
                } else {
                    currentOffsetLiveData = null;
                }
                updateLiveDataRegistration(4, currentOffsetLiveData);
                if (currentOffsetLiveData != null) {
                    currentOffset = currentOffsetLiveData.getValue();
                } else {
                    currentOffset = null;
                }
                // A non-null offset sets bit 23, which later allows it to be unboxed and
                // formatted.
                hasCurrentOffset = currentOffset != null;
                if (currentOffsetFlags != 0L) {
                    if (hasCurrentOffset) {
                        l |= 0x800000L;
                    } else {
                        l |= 0x400000L;
                    }
                }
            } else {
                currentOffset = null;
                hasCurrentOffset = false;
            }
            long editableFlags = l & 0x30100L;
            if (editableFlags != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> editableLiveData;
                if (genericViewModel != null) {
                    editableLiveData = genericViewModel.loading;
                } else {
                    editableLiveData = null;
                }
                updateLiveDataRegistration(8, editableLiveData);
                // The save button is shown (0) only while the loading value is true; a null value
                // unboxes to false and hides it (8).
                boolean editable = ViewDataBinding.safeUnbox(editableLiveData != null ? editableLiveData.getValue() : null);
                if (editableFlags != 0L) {
                    l |= editable ? 2097152L : 1048576L;
                }
                if (!editable) {
                    saveButtonVisibility = 8;
                } else {
                    saveButtonVisibility = 0;
                }
            } else {
                saveButtonVisibility = 0;
            }
            // The unit is read here only under masks that touch the difference, start value, end
            // value or unit. The offset, latest-value and goal texts get it from the second read
            // after this block.
            if ((l & 0x38a01L) != 0L) {
                if (genericViewModel != null) {
                    unitLiveData = genericViewModel.unitOfMeasurement;
                } else {
                    unitLiveData = null;
                }
                updateLiveDataRegistration(9, unitLiveData);
                if (unitLiveData != null) {
                    unit = unitLiveData.getValue();
                } else {
                    unit = null;
                }
                // The unit may be null here; it is passed to the formatter as read.
                differenceText = (l & 0x30201L) != 0L ? FormatLengthKt.formatLengthWithUnit(difference, unit) : null;
            } else {
                differenceText = null;
                unit = null;
                unitLiveData = null;
            }
            long previousValueFlags = l & 0x30600L;
            if (previousValueFlags != 0L) {
                androidx.lifecycle.MutableLiveData<Float> previousValueLiveData;
                if (genericViewModel != null) {
                    previousValueLiveData = genericViewModel.latestValue;
                } else {
                    previousValueLiveData = null;
                }
                updateLiveDataRegistration(10, previousValueLiveData);
                if (previousValueLiveData != null) {
                    previousValue = previousValueLiveData.getValue();
                } else {
                    previousValue = null;
                }
                // A non-null latest value sets bit 25, which later allows it to be formatted.
                hasPreviousValue = previousValue != null;
                if (previousValueFlags != 0L) {
                    if (hasPreviousValue) {
                        l |= 0x2000000L;
                    } else {
                        l |= 0x1000000L;
                    }
                }
            } else {
                previousValue = null;
                hasPreviousValue = false;
            }
            if ((l & 0x30a00L) != 0L) {
                androidx.lifecycle.MutableLiveData<Float> endValueLiveData;
                if (genericViewModel != null) {
                    endValueLiveData = genericViewModel.endValue;
                } else {
                    endValueLiveData = null;
                }
                updateLiveDataRegistration(11, endValueLiveData);
                // A missing end value unboxes to 0f and is still formatted. The offset,
                // latest-value and goal rows instead show "-" when their value is absent.
                endValueText = FormatLengthKt.formatLengthWithUnit(ViewDataBinding.safeUnbox(endValueLiveData != null ? endValueLiveData.getValue() : null), unit);
            } else {
                endValueText = null;
            }
            if ((l & 0x32000L) != 0L) {
                ObservableBoolean loading;
                if (genericViewModel != null) {
                    loading = genericViewModel.goalVisible;
                } else {
                    loading = null;
                }
                // The ObservableBoolean goes through updateRegistration rather than the LiveData
                // variant, and reports changes through slot 13.
                updateRegistration(13, loading);
                if (loading != null) {
                    checked = loading.get();
                } else {
                    checked = false;
                }
            } else {
                checked = false;
            }
            if ((l & 0x38200L) != 0L) {
                androidx.lifecycle.MutableLiveData<Float> startValueLiveData;
                if (genericViewModel != null) {
                    startValueLiveData = genericViewModel.startValue;
                } else {
                    startValueLiveData = null;
                }
                updateLiveDataRegistration(15, startValueLiveData);
                // As with the end value, a missing start value is formatted as 0f.
                startValueText = FormatLengthKt.formatLengthWithUnit(ViewDataBinding.safeUnbox(startValueLiveData != null ? startValueLiveData.getValue() : null), unit);
            } else {
                startValueText = null;
            }
        } else {
            previousValue = null;
            endValueText = null;
            differenceText = null;
            currentOffset = null;
            unit = null;
            startValueText = null;
            hasCurrentOffset = false;
            rowsVisibility = 0;
            saveButtonVisibility = 0;
            checked = false;
            unitLiveData = null;
            dailyTrackingVisible = false;
            hasPreviousValue = false;
        }
        long currentOffsetSet = l & 0x800000L;
        // Unboxing only under bit 23 means a null offset is never turned into 0.
        float currentOffsetValue = currentOffsetSet != 0L ? ViewDataBinding.safeUnbox(currentOffset) : 0.0F;
        String currentOffsetText;
        // Bits 27, 25 and 23 (0xa800000) mean a goal, latest value or offset will be formatted.
        // Example: if only latestValue changed, bit 10 is outside 0x38a01 and the first unit read
        // is skipped, but bit 25 then brings the unit in here.
        if ((0xa800000L & l) != 0L) {
            if (genericViewModel != null) {
                unitLiveData = genericViewModel.unitOfMeasurement;
            }
            updateLiveDataRegistration(9, unitLiveData);
            if (unitLiveData != null) {
                unit = unitLiveData.getValue();
            }
            if (currentOffsetSet != 0L) {
                currentOffsetText = FormatLengthKt.formatLengthWithUnit(currentOffsetValue, unit);
            } else {
                currentOffsetText = null;
            }
        } else {
            currentOffsetText = null;
        }
        String previousValueText = (0x2000000L & l) != 0L ? FormatLengthKt.formatLengthWithUnit(ViewDataBinding.safeUnbox(previousValue), unit) : null;
        String selectedValueText;
        // Bit 27 means there is a goal. The text is the goal, derived once from the view model's goal
        // value and watched in slot 14.
        if ((l & 0x8000000L) != 0L) {
            androidx.lifecycle.LiveData selectedLiveData;
            if (genericViewModel != null) {
                deriveGoal(genericViewModel);
                selectedLiveData = this.goal;
            } else {
                selectedLiveData = null;
            }
            updateLiveDataRegistration(14, selectedLiveData);
            selectedValueText = FormatLengthKt.formatLengthWithUnit(ViewDataBinding.safeUnbox(selectedLiveData != null ? (Float) selectedLiveData.getValue() : null), unit);
        } else {
            selectedValueText = null;
        }
        // Example: a null currentOffset under mask 0x30210 makes the sixth row show "-" instead of
        // a formatted zero.
        long row6Flags = l & 0x30210L;
        if (row6Flags != 0L) {
            if (!hasCurrentOffset) {
                currentOffsetText = "-";
            }
        } else {
            currentOffsetText = null;
        }
        // A null latestValue under mask 0x30600 makes the third row show "-".
        long row3Flags = l & 0x30600L;
        if (row3Flags != 0L) {
            if (!hasPreviousValue) {
                previousValueText = "-";
            }
        } else {
            previousValueText = null;
        }
        // With no goal, the second row shows "-"; bit 27 was not set, so no goal text was formed.
        long row2Flags = l & 0x34202L;
        if (row2Flags != 0L) {
            if (!dailyTrackingVisible) {
                selectedValueText = "-";
            }
        } else {
            selectedValueText = null;
        }
        // Bit 17 alone gates one-time setup: the save button's click listener, each row's label
        // and the checkbox listener. A new view model (bit 16) does not redo this setup.
        if ((0x20000L & l) != 0L) {
            this.saveButton.setOnClickListener(this.mClickCallback);
            this.firstDetailRow.setSecondaryText(getRoot().getResources().getString(R.string.fragment_measurement_type_details_objective));
            CompoundButton checkBox = this.checkBox;
            InverseBindingListener checkedChangeListener = this.mCheckedCallback;
            if (checkedChangeListener == null) {
                checkBox.setOnCheckedChangeListener(null);
            } else {
                checkBox.setOnCheckedChangeListener(new CheckedChangeListener(checkedChangeListener));
            }
            this.secondDetailRow.setSecondaryText(getRoot().getResources().getString(R.string.view_word_goal));
            this.thirdDetailRow.setSecondaryText(getRoot().getResources().getString(R.string.view_word_current));
            this.fourthDetailRow.setSecondaryText(getRoot().getResources().getString(R.string.fragment_measurement_type_details_max_value));
            this.fifthDetailRow.setSecondaryText(getRoot().getResources().getString(R.string.fragment_measurement_type_details_min_value));
            this.sixthDetailRow.setSecondaryText(getRoot().getResources().getString(R.string.fragment_measurement_type_details_last_period));
        }
        if ((l & 0x30100L) != 0L) {
            this.saveButton.setVisibility(saveButtonVisibility);
        }
        // The first and second rows, the checkbox and both separators share one visibility value.
        if ((l & 0x30002L) != 0L) {
            this.firstDetailRow.getRoot().setVisibility(rowsVisibility);
            this.checkBox.setVisibility(rowsVisibility);
            this.separator.setVisibility(rowsVisibility);
            this.secondDetailRow.getRoot().setVisibility(rowsVisibility);
            this.bottomSeparator.setVisibility(rowsVisibility);
        }
        if ((l & 0x30201L) != 0L) {
            this.firstDetailRow.setPrimaryText(differenceText);
        }
        // The checkbox is written only when its state differs, so a rebind never re-sets an
        // unchanged state through the listener.
        if ((0x32000L & l) != 0L) {
            CompoundButton checkBox2 = this.checkBox;
            if (checkBox2.isChecked() != checked) {
                checkBox2.setChecked(checked);
            }
        }
        if (row2Flags != 0L) {
            this.secondDetailRow.setPrimaryText(selectedValueText);
        }
        if (row3Flags != 0L) {
            this.thirdDetailRow.setPrimaryText(previousValueText);
        }
        if ((0x38200L & l) != 0L) {
            this.fourthDetailRow.setPrimaryText(startValueText);
        }
        if ((l & 0x30a00L) != 0L) {
            this.fifthDetailRow.setPrimaryText(endValueText);
        }
        if (row6Flags != 0L) {
            this.sixthDetailRow.setPrimaryText(currentOffsetText);
        }
        // Rows are flushed after this binding has set their labels and texts, so each row's pass
        // renders this pass's values. Every row is flushed even if nothing of its own changed (a row's
        // own executePendingBindings would hand back to this binding, still executing, and rebind it).
        executeBindingsOn(this.thirdDetailRow);
        executeBindingsOn(this.secondDetailRow);
        executeBindingsOn(this.firstDetailRow);
        executeBindingsOn(this.sixthDetailRow);
        executeBindingsOn(this.fourthDetailRow);
        executeBindingsOn(this.fifthDetailRow);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in this binding or in any row makes the whole screen pending.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.thirdDetailRow.hasPendingBindings()) {
            return true;
        }
        if (this.secondDetailRow.hasPendingBindings()) {
            return true;
        }
        if (this.firstDetailRow.hasPendingBindings()) {
            return true;
        }
        if (this.sixthDetailRow.hasPendingBindings()) {
            return true;
        }
        if (this.fourthDetailRow.hasPendingBindings()) {
            return true;
        }
        if (this.fifthDetailRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 17 lies in every mask, so the next pass recomputes and writes every view; each
            // row is invalidated as well.
            this.mDirtyFlags = 131072L;
        }
        this.thirdDetailRow.invalidateAll();
        this.secondDetailRow.invalidateAll();
        this.firstDetailRow.invalidateAll();
        this.sixthDetailRow.invalidateAll();
        this.fourthDetailRow.invalidateAll();
        this.fifthDetailRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        boolean retval = false;
        // Dispatches each slot to its handler, which raises the bit with the slot's number;
        // unknown slots return false.
        switch (i) {
            case 0:
                return onChangeViewModelDifference(i2);
            case 1:
                return onChangeViewModelDailyTrackingVisible(i2);
            case 2:
                return onChangeIncludeField2(i2);
            case 3:
                return onChangeIncludeField3(i2);
            case 4:
                return onChangeViewModelCurrentOffset(i2);
            case 5:
                return onChangeIncludeField5(i2);
            case 6:
                return onChangeIncludeField6(i2);
            case 7:
                return onChangeIncludeField7(i2);
            case 8:
                return onChangeViewModelEditable(i2);
            case 9:
                return onChangeViewModelUnit(i2);
            case 10:
                return onChangeViewModelPreviousValue(i2);
            case 11:
                return onChangeViewModelEndValue(i2);
            case 12:
                return onChangeIncludeField12(i2);
            case 13:
                return onChangeViewModelLoading(i2);
            case 14:
                return onChangeViewModelSelectedValue(i2);
            case 15:
                // Slot 15 holds startValue. Bit 15 is part of mask 0x38200, which rebuilds the
                // fourth row's text.
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8000L;
                        retval = true;
                    }
                }
                return retval;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registrations are only observed while a lifecycle owner is set, so the rows
        // receive the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.thirdDetailRow.setLifecycleOwner(lifecycleOwner);
        this.secondDetailRow.setLifecycleOwner(lifecycleOwner);
        this.firstDetailRow.setLifecycleOwner(lifecycleOwner);
        this.sixthDetailRow.setLifecycleOwner(lifecycleOwner);
        this.fourthDetailRow.setLifecycleOwner(lifecycleOwner);
        this.fifthDetailRow.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable ID 20 is the only one accepted; any other ID returns false.
        if (variableId == 20) {
            setViewModel((MeasurementChartViewModel) variable);
            return true;
        }
        return false;
    }


    @Override
    public final void setViewModel(MeasurementChartViewModel genericViewModel) {
        // Bit 16 lies in every source mask, so a new view model re-reads and re-registers every
        // source.
        this.viewModel = genericViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    static {
        // The six rows under slot 1 all use the same layout and land in slots 6 to 11.
        String[] layouts = {"item_measurement_type_details_info", "item_measurement_type_details_info",
                "item_measurement_type_details_info", "item_measurement_type_details_info",
                "item_measurement_type_details_info", "item_measurement_type_details_info"};
        sIncludes.layouts[1] = layouts;
        sIncludes.indexes[1] = new int[]{6, 7, 8, 9, 10, 11};
        sIncludes.layoutIds[1] = new int[]{R.layout.item_measurement_type_details_info, R.layout.item_measurement_type_details_info, R.layout.item_measurement_type_details_info, R.layout.item_measurement_type_details_info, R.layout.item_measurement_type_details_info, R.layout.item_measurement_type_details_info};
        // Views with IDs are placed in slots 12 to 22 of the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.measurement_details_app_bar, 12);
        sViewsWithIds.put(R.id.measurement_details_toolbar, 13);
        sViewsWithIds.put(R.id.measurement_details_empty, 14);
        sViewsWithIds.put(R.id.measurement_details_tabs, 15);
        sViewsWithIds.put(R.id.measurement_details_title, 16);
        sViewsWithIds.put(R.id.measurement_details_scroll, 17);
        sViewsWithIds.put(R.id.measurement_details_subtitle, 18);
        sViewsWithIds.put(R.id.measurement_details_chart, 19);
        sViewsWithIds.put(R.id.measurement_details_tab_week, 20);
        sViewsWithIds.put(R.id.measurement_details_tab_month, 21);
        sViewsWithIds.put(R.id.measurement_details_tab_year, 22);
    }
}
