package app.mivemex.injection;

import android.database.DataSetObserver;


import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;

import app.cursor.ArrayCursor;

import dates.DateUtils;


import ui.waterintake.WaterIntakeViewModel;

import java.time.LocalDate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/**
 * The branches that R8 had merged into DailyChartConsumer beside the measurement chart's (kinds 1
 * and 2), moved here unchanged: the conversation photo upload (kind 0) and the water intake daily
 * chart (every other kind), whose screens are not built yet. Not in the build (README).
 */
final class DailyChartConsumerMergedCopies {
    public final int kind;
    public final Object target;

    DailyChartConsumerMergedCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                ProfessionalConversationActivity.PhotoCallback.sendPhoto((ProfessionalConversationActivity) target, (File) arg);
                break;
            default: {
                // Builds one chart row per day, from the pair's start day through today.
                WaterIntakeViewModel viewModel = (WaterIntakeViewModel) target;
                androidx.core.util.Pair pair = (androidx.core.util.Pair) arg;
                LocalDate day = (LocalDate) pair.first;
                Map intakeByDay = (Map) pair.second;
                ArrayCursor cursor = new ArrayCursor(WaterIntakeViewModel.CHART_COLUMNS);
                // If the start day is after today the loop never runs, and an empty cursor is
                // posted.
                LocalDate today = LocalDate.now();
                // One row per day up to today; days without intake count as 0.
                for (; !day.isAfter(today); day = day.plusDays(1L)) {
                    Float amount = (Float) intakeByDay.get(day);
                    long millis = DateUtils.toEpochMillis(day);
                    // Fractions are truncated: an amount of 1.8 gives 1.
                    int value = amount == null ? 0 : amount.intValue();
                    Object[] values = {millis, value};
                    ArrayCursor.Row row = new ArrayCursor.Row();
                    int length = cursor.columns.length;
                    row.values = new Object[length];
                    // Only the first two columns are filled; any extra columns stay null.
                    int min = Math.min(length, 2);
                    System.arraycopy(values, 0, row.values, 0, min);
                    List<ArrayCursor.Row> rows = cursor.rows;
                    // The first row added moves the position to 0 so the cursor points at a row.
                    int wasEmpty = rows.size() == 0 ? 1 : 0;
                    rows.add(row);
                    if (wasEmpty != 0) {
                        cursor.position = 0;
                    }
                    // Observers are notified once for every row added.
                    for (DataSetObserver observer : (ArrayList<DataSetObserver>) cursor.observers) {
                        observer.onChanged();
                    }
                }
                viewModel.chartData.k(cursor);
                break;
            }
        }
    }
}
