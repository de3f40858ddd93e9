package app.mivemex.injection;

import app.measurement2.MeasurementChartViewModel;

/**
 * Routes a result or error to a target by kind; a mismatched target or arg throws
 * ClassCastException. Only the measurement chart's kind 2 stands here; the other five kinds stand
 * in ErrorRouteConsumerMergedCopies.
 */
public final class ErrorRouteConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Object target;

    public ErrorRouteConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 2:
                MeasurementChartViewModel.onLoadError((MeasurementChartViewModel) target, (Throwable) arg);
                break;
        }
    }
}
