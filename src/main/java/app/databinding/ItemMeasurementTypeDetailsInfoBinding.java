/*
 * Binds one measurement summary row: it reads the type name, the change in last value, the unit
 * symbol and the goal value from the bound view holder's item into four text views. It also passes
 * clicks on the root layout to the owning fragment's view model. setViewModel and invalidateAll
 * raise bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and writes only the views they cover. Within one pass, extra bits chosen by
 * whether a goal exists decide which derived texts and visibilities are computed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextInputBindings;
import app.measurement2.WaterIntakeRecordsViewModel;
import app.ui.listener.ClickAdapter;
import app.ui.textfield.FormatLengthKt;
import app.util.event.Event;

import analytics.events.ClickMeasurementOption;
import analytics.events2.EventOptions;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.measurement.view.MeasurementTypesFragment;
import privavex.adapter.GroupAdapter;
import privavex.adapter.MeasurementAdapter;
import kotlin.jvm.internal.Intrinsics;
import measurement.MeasurementSummary;

public final class ItemMeasurementTypeDetailsInfoBinding extends StatsRowBinding implements ClickAdapter.ClickCallback {
    /**
     * The single entry places one view with an ID in slot 5 of the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 means a new view holder and bit 0x2 a full rebind. Higher bits are only ever set on
     * the local copy inside executeBindings.
     */
    public long mDirtyFlags;
    public final ConstraintLayout mRootLayout;
    public final ClickAdapter mClickCallback;

    public ItemMeasurementTypeDetailsInfoBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects six slots: slot 0 is the root layout and slots 1 to 4 are the text
        // views passed to the superclass.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private ItemMeasurementTypeDetailsInfoBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (TextView) objArr[2], (TextView) objArr[1],
                (TextView) objArr[4], (TextView) objArr[3]);
        // Starts fully dirty, but invalidateAll below replaces this with bit 0x2 alone, which
        // still covers every write in executeBindings.
        this.mDirtyFlags = -1L;
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.mRootLayout = (ConstraintLayout) objArr[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        // Wraps this binding as the listener that executeBindings puts on the root layout, only in
        // passes with bit 0x2 set.
        this.mClickCallback = new ClickAdapter(this);
        invalidateAll();
    }

    @Override
    public final void onClicked() {
        // Nothing happens until a view holder is bound. The adapter's listener must be a
        // MeasurementTypesFragment, or the cast throws ClassCastException.
        MeasurementAdapter.MeasurementViewHolder viewHolder = this.viewHolder;
        if (viewHolder != null) {
            GroupAdapter.GroupListener listener = ((MeasurementAdapter) viewHolder.getBindingAdapter()).listener;
            MeasurementSummary item = viewHolder.item;
            MeasurementTypesFragment fragment = (MeasurementTypesFragment) listener;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            WaterIntakeRecordsViewModel recordsViewModel = fragment.getViewModel();
            // postValue queues the record event for the main thread, so observers may see it after
            // the analytics call below has already run.
            recordsViewModel.records.postValue(new Event<>(new WaterIntakeRecordsViewModel.DataRecord(item)));
            ClickMeasurementOption clickEvent = new ClickMeasurementOption(item.type);
            EventOptions eventOptions = new EventOptions();
            recordsViewModel.schedulers.track(clickEvent, null, eventOptions);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MeasurementAdapter.MeasurementViewHolder viewHolder = this.viewHolder;
        int differenceVisibility = 0;
        long rebindFlags = dirtyFlags & 3L;
        String typeName;
        String differenceText;
        String unitSymbol;
        boolean hasGoalValue;
        if (rebindFlags != 0L) {
            if (viewHolder != null) {
                typeName = viewHolder.itemView.getContext().getString(viewHolder.item.type.getStringResId());
                float lastValue = viewHolder.item.lastValue;
                // Example: a lastValue of 2.5 gives "(+" + formatLength(2.5, unit) + ")", 0 gives
                // an empty string, and a negative value is wrapped in parentheses with no plus
                // sign added.
                differenceText = lastValue > 0.0F
                        ? "(+" + FormatLengthKt.formatLength(lastValue, viewHolder.item.unit) + ")"
                        : lastValue == 0.0F ? "" : "(" + FormatLengthKt.formatLength(lastValue, viewHolder.item.unit) + ")";
                UnitOfMeasurement unit = viewHolder.item.unit;
                // A null unit yields an empty symbol rather than null.
                unitSymbol = unit == null ? "" : unit.getSymbol();
                hasGoalValue = viewHolder.item.goalValue != null;
            } else {
                typeName = null;
                differenceText = null;
                unitSymbol = null;
                hasGoalValue = false;
            }
            if (rebindFlags != 0L) {
                // 2208 is 0x8A0 and 1104 is 0x450. With a goal, bits 0x20, 0x80 and 0x800 enable
                // the difference, unit and goal-text steps below. Without one, bits 0x10, 0x40 and
                // 0x400 are set instead, none of which a later step reads, so those values stay
                // false or null.
                dirtyFlags |= hasGoalValue ? 2208L : 1104L;
            }
        } else {
            typeName = null;
            differenceText = null;
            unitSymbol = null;
            hasGoalValue = false;
        }
        boolean hasDifference;
        // The difference text qualifies only for a nonzero last value, and only when a goal exists
        // (bit 0x20).
        if ((0x20L & dirtyFlags) != 0L && viewHolder != null && viewHolder.item.lastValue != 0.0F) {
            hasDifference = true;
        } else {
            hasDifference = false;
        }
        boolean hasUnit;
        if ((0x80L & dirtyFlags) != 0L && viewHolder != null) {
            UnitOfMeasurement unit = viewHolder.item.unit;
            // A unit whose symbol is empty, or no unit at all, leaves hasUnit false and the unit
            // text hidden.
            if (!(unit == null ? "" : unit.getSymbol()).equals("")) {
                UnitOfMeasurement unitOfMeasurement = viewHolder.item.unit;
                hasUnit = !(unitOfMeasurement == null ? "" : unitOfMeasurement.getSymbol()).isEmpty();
            } else {
                hasUnit = false;
            }
        } else {
            hasUnit = false;
        }
        // goalValue is unboxed only under bit 0x800, which is set only when goalValue was
        // non-null.
        String goalValueText = (0x800L & dirtyFlags) != 0L && viewHolder != null
                ? FormatLengthKt.formatLength(viewHolder.item.goalValue.floatValue(), viewHolder.item.unit) : null;
        long textFlags = dirtyFlags & 3L;
        String valueText;
        int unitVisibility;
        if (textFlags != 0L) {
            if (!hasGoalValue) {
                hasDifference = false;
            }
            if (!hasGoalValue) {
                hasUnit = false;
            }
            // Without a goal, the value column shows "-" and both the difference and the unit are
            // hidden.
            valueText = !hasGoalValue ? "-" : goalValueText;
            if (textFlags != 0L) {
                dirtyFlags |= hasDifference ? 512L : 256L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasUnit ? 8L : 4L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            unitVisibility = hasUnit ? 0 : 8;
            differenceVisibility = hasDifference ? 0 : 8;
        } else {
            unitVisibility = 0;
            valueText = null;
        }
        if ((3L & dirtyFlags) != 0L) {
            TextInputBindings.setTextIfChanged(this.firstText, differenceText);
            this.firstText.setVisibility(differenceVisibility);
            TextInputBindings.setTextIfChanged(this.secondText, typeName);
            TextInputBindings.setTextIfChanged(this.thirdText, unitSymbol);
            this.thirdText.setVisibility(unitVisibility);
            TextInputBindings.setTextIfChanged(this.fourthText, valueText);
        }
        // Only a full rebind installs the click listener; a new view holder alone (bit 0x1) does
        // not reinstall it.
        if ((dirtyFlags & 2L) != 0L) {
            this.mRootLayout.setOnClickListener(this.mClickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a new view holder, counts as pending work.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them. Bit 0x2 by itself passes every check in
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int variableId) {
        // No observable fields are registered here, so field changes never trigger a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable ID 19 is the only one accepted; any other ID returns false.
        if (variableId == 19) {
            setViewModel((MeasurementAdapter.MeasurementViewHolder) variable);
            return true;
        }
        return false;
    }


    @Override
    public final void setViewModel(MeasurementAdapter.MeasurementViewHolder measurementViewHolder) {
        // The holder is stored before the bit is raised, so the pass that requestRebind schedules
        // reads the new holder.
        this.viewHolder = measurementViewHolder;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    static {
        sViewsWithIds.put(2131362729, 5);
    }
}
