package app.functions;

import app.lambdas.LocalDateUtils;

import co.torravel.mivemex.waterintake.view.WaterIntakeActivity;

import com.ruesga.timelinechart.TimelineChartView;

/**
 * One object stands in for many callback interfaces, chosen by kind and target. Each callback
 * casts the target, so a mismatched target throws ClassCastException. Here it is the water-intake
 * chart's item click (kind 5); the other callbacks merged into this class stand in
 * ResultDispatcherMergedCopies until their builders join the build.
 */
public final class ResultDispatcher implements TimelineChartView.OnClickItemListener {
    // Selects which of the captured behaviours the shared callbacks run.
    public final int kind;
    public final Object target;

    public ResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClickItem(TimelineChartView.Item item, int serie) {
        ((WaterIntakeActivity) target).viewModel.selectDate(LocalDateUtils.toLocalDate(item.mTimestamp));
    }
}
