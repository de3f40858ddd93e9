/*
 * Passes any Throwable it receives to MeasurementChartViewModel.handleError for the held view
 * model; kind 0 and every other kind take the same path.
 */
package app.measurement2;

public final class ErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final MeasurementChartViewModel viewModel;

    public ErrorConsumer(MeasurementChartViewModel waterIntakeChartViewModel, int i) {
        this.kind = i;
        this.viewModel = waterIntakeChartViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
            default:
                MeasurementChartViewModel.handleError(this.viewModel, (Throwable) obj);
                return;
        }
    }
}
