/*
 * Handles one emitted value per call, choosing the action by kind: it posts a loaded measurement
 * holder to LiveData, reports a chart load error, or turns daily water intake totals into a cursor
 * of chart rows posted to WaterIntakeViewModel.
 */
package app.mivemex.injection;

import androidx.lifecycle.MutableLiveData;

import app.goal.MeasurementHolder;

import app.measurement2.MeasurementChartViewModel;

import android.database.DataSetObserver;

import app.cursor.ArrayCursor;

import app.lambdas.LocalDateUtils;

import ui.waterintake.WaterIntakeViewModel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Behaviour depends on kind; target and arg must match the types that kind casts to. The
 * conversation photo branch (kind 0) stands in DailyChartConsumerMergedCopies; every kind but 0, 1
 * and 2 builds the water intake chart.
 */
public final class DailyChartConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Object target;

    public DailyChartConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 1:
                ((MutableLiveData) target).postValue((MeasurementHolder) arg);
                break;
            case 2:
                MeasurementChartViewModel.onLoadError((MeasurementChartViewModel) target, (Throwable) arg);
                break;
            case 0:
                // The conversation photo upload (DailyChartConsumerMergedCopies).
                break;
            default: {
                WaterIntakeViewModel viewModel = (WaterIntakeViewModel) target;
                androidx.core.util.Pair pair = (androidx.core.util.Pair) arg;
                // The pair's first element is the first day to chart, and its second maps each
                // LocalDate to a Float total; the loop advances day in place.
                LocalDate day = (LocalDate) pair.first;
                Map intakeByDay = (Map) pair.second;
                ArrayCursor cursor = new ArrayCursor(WaterIntakeViewModel.COLUMNS);
                // Today is read once, so a run that crosses midnight stops at the day it started
                // on, and a start day after today gives an empty cursor.
                LocalDate today = LocalDate.now();
                // One row per day up to today; days without intake count as 0.
                for (; !day.isAfter(today); day = day.plusDays(1L)) {
                    Float amount = (Float) intakeByDay.get(day);
                    long millis = LocalDateUtils.toEpochMillis(day);
                    // Amounts are truncated to int, so 1.9 becomes 1.
                    int value = amount == null ? 0 : amount.intValue();
                    Object[] values = {millis, value};
                    ArrayCursor.Row row = new ArrayCursor.Row();
                    // Each row gets one slot per cursor column and only the first two are filled,
                    // so with more than two columns the rest stay null, and with fewer the extra
                    // values are dropped.
                    int length = cursor.columnNames.length;
                    row.values = new Object[length];
                    int min = Math.min(length, 2);
                    System.arraycopy(values, 0, row.values, 0, min);
                    List<ArrayCursor.Row> rows = cursor.rows;
                    // Adding the first row moves the cursor position to 0 so it points at a real
                    // row; later rows leave the position alone.
                    int wasEmpty = rows.size() == 0 ? 1 : 0;
                    rows.add(row);
                    if (wasEmpty != 0) {
                        cursor.position = 0;
                    }
                    // Observers are notified after every added row, not once at the end.
                    for (DataSetObserver observer : (ArrayList<DataSetObserver>) cursor.dataSetObservers) {
                        observer.onChanged();
                    }
                }
                // postValue lets this consumer run off the main thread.
                viewModel.logsLiveData.postValue(cursor);
                break;
            }
        }
    }
}
