/*
 * Turns the sorted list of measurements from loadMeasurements into a MeasurementChartData and
 * posts it to the view model's chartData. The visible x window ends at today's axis position plus
 * the scope's padding and spans the scope's length, and its start moves earlier if the first entry
 * needs it. Flat points far beyond both ends pad non-empty entry lists. The value range from
 * getValueRange and the scope's tables complete the chart data.
 */
package app.measurement2;


import chart.MeasurementChartData;
import app.measurement.ValueComparator;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.TemporalScope;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import com.github.mikephil.charting.data.Entry;


import java.time.LocalDate;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChartDataConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final MeasurementChartViewModel viewModel;
    public final TemporalScope temporalScope;
    public final MeasurementType measurementType;
    public final UnitOfMeasurement unit;

    public ChartDataConsumer(MeasurementChartViewModel viewModel, TemporalScope temporalScope, MeasurementType measurementType, UnitOfMeasurement unit) {
        this.viewModel = viewModel;
        this.temporalScope = temporalScope;
        this.measurementType = measurementType;
        this.unit = unit;
    }

    @Override
    public final void accept(Object o) {
        List list = (List) o;
        MeasurementChartViewModel viewModel = this.viewModel;
        viewModel.getClass();
        LocalDate date = LocalDate.now();
        TemporalScope scope = this.temporalScope;
        // Today's x position: days since the epoch for weekly and monthly scopes, months since the
        // epoch for annual ones.
        float today = MeasurementChartViewModel.toAxisValue(date, scope);
        HashMap paddings = MeasurementChartViewModel.PADDINGS;
        // Example, weekly with today at 19000: end = 19000 + 2 = 19002, then start = 19002 - 7 =
        // 18995; monthly pads by 7 and spans 31.
        float end = today + ((Integer) paddings.get(scope)).intValue();
        HashMap lengths = MeasurementChartViewModel.SCOPE_LENGTHS;
        float start = end - ((Integer) lengths.get(scope)).intValue();
        ArrayList emptyEntries = new ArrayList<>();
        List entries;
        if (!list.isEmpty()) {
            // Measurements that pass the filter become chart entries for this scope, type and
            // unit; after sorting, the first entry sets the lower bound below.
            entries = (List) list.stream().filter(new FilterPredicate(0)).map(new EntryMapper(viewModel, scope, this.measurementType, unit))
                    .sorted(new ValueComparator(2)).collect(Collectors.toList());
            // If the filter drops every measurement, no padding points are added and the list
            // stays empty.
            if (!entries.isEmpty()) {
            // Start only moves earlier: weekly start 18995 with a first entry at 18990 becomes
            // 18990 - 2 = 18988.
            start = Math.min(start,
                    ((Entry) entries.stream().findFirst().get()).getX() - ((Integer) paddings.get(scope)).intValue());
            // extend the line well past both ends of the visible range
            entries.add(0, new Entry(start - 2000.0F, ((Entry) entries.get(0)).getY()));
            // Each Y is read before its point is added, so the left point copies the original
            // first value and the right point the last value.
            entries.add(new Entry(2000.0F + end, ((Entry) entries.get(entries.size() - 1)).getY()));
            }
        } else {
            // With no measurements the window keeps its default around today.
            entries = emptyEntries;
        }
        // For an empty list both ends of the range are null.
        androidx.core.util.Pair<Float, Float> range = viewModel.getValueRange(entries);
        MeasurementChartData data = new MeasurementChartData(entries, (Integer) MeasurementChartViewModel.VISIBLE_ENTRIES.get(scope), (Integer) lengths.get(scope), (Integer) MeasurementChartViewModel.LABEL_STEPS.get(scope), end, start,
                range.first, range.second, end, scope);
        // postValue because this consumer runs on the computation scheduler, not the main thread.
        viewModel.chartData.postValue(data);
    }
}
