package app.dashboard.coroutines;

import androidx.lifecycle.MutableLiveData;

import components.ComponentContainer;
import app.firebase.components.ComponentFactory;
import components.ComponentRegistrarHolder;
import app.functional2.ValueConsumer;
import app.measurement2.MeasurementChartViewModel;


import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

/**
 * Branches that R8 had merged into DashboardConsumer, moved here unchanged: accept kind 1
 * (MeasurementChartViewModel) and its default (a MutableLiveData), which nothing in the build
 * constructs, and create(), Firebase's Remote Config component factory (library code). Not in the
 * build.
 */
final class DashboardConsumerMergedCopies implements ValueConsumer, ComponentFactory {
    public final int classId;
    public final Object target;

    @Override // app.functional2.ValueConsumer
    public final void accept(Object obj) {
        switch (this.classId) {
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

    DashboardConsumerMergedCopies(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }
}
