package history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.WaterIntakeItemBinding;
import app.waterintake3.WaterIntakeLogEntity;

import co.torravel.mivemex.R;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.waterintake.view.WaterIntakeActivity;

import java.util.Objects;

/**
 * The day's drinks on the water intake screen, one row each, in the unit of the screen's view
 * model. A row's click reaches the listener (the screen).
 */
public final class WaterIntakeAdapter extends PagingDataAdapter<WaterIntakeLogEntity, WaterIntakeAdapter.ViewHolder> {

    /** The screen that shows the list; its rows open a drink through it. */
    public interface Listener {
    }

    /** One row: the drink, its unit and the adapter that shows it. */
    public static final class WaterIntakeItem {
        public final WaterIntakeAdapter owner;
        public final WaterIntakeLogEntity record;
        public final UnitOfMeasurement unit;

        public WaterIntakeItem(WaterIntakeAdapter owner, WaterIntakeLogEntity record, UnitOfMeasurement unit) {
            this.owner = owner;
            this.record = record;
            this.unit = unit;
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final WaterIntakeItemBinding binding;

        public ViewHolder(WaterIntakeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static final DiffUtil.ItemCallback<WaterIntakeLogEntity> DIFF = new DiffUtil.ItemCallback<WaterIntakeLogEntity>() {
        @Override
        public boolean areItemsTheSame(@NonNull WaterIntakeLogEntity oldItem, @NonNull WaterIntakeLogEntity newItem) {
            return Objects.equals(oldItem.recordId, newItem.recordId);
        }

        @Override
        public boolean areContentsTheSame(@NonNull WaterIntakeLogEntity oldItem, @NonNull WaterIntakeLogEntity newItem) {
            return oldItem.quantityInMilliliters == newItem.quantityInMilliliters && Objects.equals(oldItem.date, newItem.date);
        }
    };

    public final Listener listener;

    public WaterIntakeAdapter(Listener listener) {
        super(DIFF);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WaterIntakeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_field_water_intake_log, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WaterIntakeLogEntity record = getItem(position);
        if (record == null) {
            return;
        }
        // The rows show the unit that the screen's header shows.
        UnitOfMeasurement unit = ((WaterIntakeActivity) listener).viewModel.unitOfMeasurement.getValue();
        holder.binding.setWaterIntakeItem(new WaterIntakeItem(this, record, unit != null ? unit : UnitOfMeasurement.MILLILITER));
        holder.binding.executePendingBindings();
    }
}
