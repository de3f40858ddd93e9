/*
 * Handles a failed dashboard load by replacing the view model's UI state with one that carries the
 * error and then republishing it.
 */
package app.dashboard.coroutines;

import co.torravel.mivemex.dashboard.view.ProfessionalDashboardUiState;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 0, built by DashboardViewModel.loadDashboard: the dashboard load's error handler. The other
 * merged branches stand in DashboardConsumerMergedCopies.
 */
public final class DashboardConsumer implements Consumer {
    public final int classId;
    public final Object target;

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
        // Keeps the current header state, so the error appears without clearing the professional
        // already shown.
        dashboardViewModel.state = new ProfessionalDashboardUiState((Throwable) obj, dashboardViewModel.state.getHeaderUiState());
        // postValue can be called from any thread, and observers receive the value on the main
        // thread.
        dashboardViewModel.stateLiveData.postValue(dashboardViewModel.state);
    }

    public DashboardConsumer(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }
}
