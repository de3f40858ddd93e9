package app.mivemex.injection;

import app.dashboard.coroutines.DashboardViewModel;

import co.torravel.mivemex.dashboard.view.ProfessionalDashboardUiState;

/**
 * Kind 1, built by app.dashboard.coroutines.DashboardViewModel: keeps the dashboard header and
 * shows the error. The other merged kinds (0 photo error, 2 measurement error, 3 shopping item
 * form, default water intake log error) stand in ViewModelErrorConsumerMergedCopies.
 */
public final class ViewModelErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Object target;

    public ViewModelErrorConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        DashboardViewModel viewModel = (DashboardViewModel) target;
        Throwable error = (Throwable) arg;
        // The previous header is kept and only the error changes; state must already be
        // non-null here.
        ProfessionalDashboardUiState.HeaderUiState header = viewModel.state.getHeaderUiState();
        ProfessionalDashboardUiState state = viewModel.state = new ProfessionalDashboardUiState(error, header);
        viewModel.stateLiveData.postValue(state);
    }
}
