package app.dashboard.coroutines;

import androidx.lifecycle.MutableLiveData;

import components.ComponentContainer;
import app.firebase.components.ComponentFactory;
import components.ComponentRegistrarHolder;
import app.functional2.ValueConsumer;
import app.measurement2.MeasurementChartViewModel;

import co.torravel.mivemex.dashboard.view.ProfessionalDashboardUiState;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

/**
 * One class for several consumers and component factories; classId picks the branch and target's
 * type must match it.
 */
public final class DashboardConsumer implements ValueConsumer, ComponentFactory {
    public final int classId;
    public final Object target;

    @Override // app.functional2.ValueConsumer
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
                // Keeps the current header state and replaces the rest of the state with the
                // error.
                dashboardViewModel.state = new ProfessionalDashboardUiState((Throwable) obj, dashboardViewModel.state.headerUiState);
                dashboardViewModel.stateLiveData.k(dashboardViewModel.state);
                return;
            case 1:
                MeasurementChartViewModel.handleError((MeasurementChartViewModel) this.target, (Throwable) obj);
                return;
            default:
                ((MutableLiveData) this.target).k((Boolean) obj);
                return;
        }
    }

    @Override // app.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // These ids are matched separately from those in accept; id 0 hands back target itself as
        // the component.
        switch (this.classId) {
            case 0:
                return this.target;
            default:
                return RemoteConfigRegistrar.a((ComponentRegistrarHolder) this.target, componentContainer);
        }
    }

    public DashboardConsumer(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }
}
