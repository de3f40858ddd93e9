/*
 * Binds one water intake row. setWaterIntakeItem stores the item and marks bit 1, and
 * invalidateAll marks bit 2. executeBindings then turns the item's record into an amount in the
 * item's unit and a localized time. A click on the row is handled by the ClickAdapter built around
 * this binding, whose callback onClicked reports an edit and posts the record's id to the view
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.waterintake.view.WaterIntakeActivity;

import com.google.android.material.button.MaterialButton;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import java.util.Locale;

import app.binding.TextInputBindings;
import analytics.events.AnalyticsAction;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.ui.listener.ClickAdapter;
import app.util.event.Event;
import history.WaterIntakeAdapter;
import app.shared.BaseRecord;
import app.database.DateTimeUtils;
import ui.waterintake.WaterIntakeViewModel;

public final class WaterIntakeItemBinding extends ButtonTextBinding implements ClickAdapter.ClickCallback {

    /**
     * Slots for views with ids but no binding expressions: the action text at 3 and the add-water
     * action at 4.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;

    public final ClickAdapter mClickCallback;

    public long mDirtyFlags;

    public final ConstraintLayout layout;

    public WaterIntakeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root layout, 1 and 2 are the tagged texts, and 3 and 4 come from
        // VIEW_INDEX_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 5, null, VIEW_INDEX_MAP));
    }

    private WaterIntakeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The add-water action at slot 4 becomes button, slot 1 becomes titleText and slot 2
        // becomes subtitleText.
        super(bindingComponent, root, (MaterialButton) bindings[4],
                (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ImageView icon = (ImageView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the full pass that installs it as click listener finds
        // it set.
        mClickCallback = new ClickAdapter(this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObj, int state) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == 19) {
            setWaterIntakeItem((WaterIntakeAdapter.WaterIntakeItem) variable);
            return true;
        }
        return false;
    }


    @Override
    public final void setWaterIntakeItem(WaterIntakeAdapter.WaterIntakeItem waterIntakeItem) {
        this.waterIntakeItem = waterIntakeItem;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WaterIntakeAdapter.WaterIntakeItem waterIntakeItem = this.waterIntakeItem;
        String subtitleText;
        String titleText;
        // Mask 3 is the item bit or a full pass, and a null item clears both texts to null.
        // Example: a converted 236.6 rounds to 237 and, with "%d %s", reads "237" plus a space and
        // the unit symbol. The time uses the default locale's short style, such as hours and
        // minutes.
        if ((dirtyFlags & 3L) != 0L && waterIntakeItem != null) {
            LocalTime localTime = DateTimeUtils.toLocalDateTime(waterIntakeItem.record.date).toLocalTime();
            String formattedTime = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).format(localTime);
            double value = UnitOfMeasurement.MILLILITER.convert(waterIntakeItem.record.quantityInMilliliters, waterIntakeItem.unit);
            String formattedValue = String.format(Locale.getDefault(), "%d %s", Long.valueOf(Math.round(value)), waterIntakeItem.unit.getSymbol());
            titleText = formattedValue;
            subtitleText = formattedTime;
        } else {
            titleText = null;
            subtitleText = null;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextInputBindings.setTextIfChanged(this.titleText, titleText);
            TextInputBindings.setTextIfChanged(this.subtitleText, subtitleText);
        }
        // Bit 2 comes only from invalidateAll, so the listener is set once per full pass, not on
        // every new item.
        if ((dirtyFlags & 2L) != 0L) {
            layout.setOnClickListener(mClickCallback);
        }
    }

    @Override
    public final void onClicked() {
        // Reads the item once, and with none bound the click is ignored. The owner's listener must
        // be a WaterIntakeActivity, or the cast throws ClassCastException.
        WaterIntakeAdapter.WaterIntakeItem item = waterIntakeItem;
        if (item != null) {
            WaterIntakeAdapter.Listener listener = item.owner.listener;
            BaseRecord record = item.record;
            WaterIntakeViewModel viewModel = ((WaterIntakeActivity) listener).viewModel;
            viewModel.trackAction(AnalyticsAction.EDIT);
            // The action is tracked before the record id is wrapped in an Event and posted to
            // logIdEvent.
            viewModel.logIdEvent.setValue(new Event<>(record.recordId));
        }
    }

    static {
        // Static initialisation finishes before any constructor runs, so the map is filled before
        // mapBindings reads it, even though this block sits below the constructors.
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.actionText, 3);
        VIEW_INDEX_MAP.put(R.id.addWaterActionText, 4);
    }
}
