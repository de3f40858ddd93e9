/*
 * Defines order and identity for MeasurementAdapter's SortedList and forwards its changes to the
 * adapter passed in. Rows sort by type with MeasurementType.COMPARATOR and are the same row when
 * types match; a row counts as unchanged only when both goalValue, compared null-safely, and
 * lastValue are equal.
 */
package privavex.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import co.torravel.mivemex.enums.MeasurementType;

import java.util.Objects;

import measurement.MeasurementSummary;

public final class MeasurementCallback extends SortedListAdapterCallback<MeasurementSummary> {
    @Override
    public final int compare(MeasurementSummary oldItem, MeasurementSummary newItem) {
        return MeasurementType.COMPARATOR.compare(oldItem.type, newItem.type);
    }

    @Override
    public final boolean areContentsTheSame(MeasurementSummary oldItem, MeasurementSummary newItem) {
        return Objects.equals(oldItem.goalValue, newItem.goalValue)
                && oldItem.lastValue == newItem.lastValue;
    }

    @Override
    public final boolean areItemsTheSame(MeasurementSummary oldItem, MeasurementSummary newItem) {
        return oldItem.type == newItem.type;
    }

    public MeasurementCallback(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
