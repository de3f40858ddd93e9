/*
 * Lists one group's MeasurementSummary rows from a SortedList kept in type order; GroupAdapter
 * fills it through differ.replaceAll, and MeasurementCallback turns each change into notifications
 * on this adapter. Each row binds its holder as the view model, so the layout reads the holder's
 * item.
 */
package privavex.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import co.torravel.mivemex.R;

import app.databinding.StatsRowBinding;

import measurement.MeasurementSummary;

public final class MeasurementAdapter extends RecyclerView.Adapter {
    public final GroupAdapter.GroupListener listener;
    /**
     * Built in a field initializer that hands this adapter to the callback, so list changes notify
     * it as soon as the list is first filled.
     */
    public final SortedList<MeasurementSummary> differ = new SortedList<>(MeasurementSummary.class, new MeasurementCallback(this));

    public final class MeasurementViewHolder extends RecyclerView.ViewHolder {
        public MeasurementSummary item;

        public final StatsRowBinding binding;

        public MeasurementViewHolder(StatsRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public MeasurementAdapter(GroupAdapter.GroupListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.differ.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MeasurementViewHolder viewHolder = (MeasurementViewHolder) holder;
        // Position indexes the sorted order, so row 0 is the summary whose type sorts first under
        // MeasurementType.COMPARATOR.
        MeasurementSummary measurement = differ.get(position);
        viewHolder.item = measurement;
        viewHolder.binding.setViewModel(viewHolder);
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        StatsRowBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_measurement_type_with_last_measurement, parent, false);
        return new MeasurementViewHolder(binding);
    }
}
