/*
 * Builds the paged appointment stream that the list shows. The constructor sets up two page stores
 * and two remote mediators, one pair for mode 0 and one for mode 1, and gives both mediators the
 * latest professional's id. selectedFilter starts at 0, and uiState is derived from it through
 * switchMap and map. That result goes into a Flow, is cached in the view model's scope so new
 * observers reuse the loaded pages, and comes back out as LiveData. Each mediator notifies a
 * StoreRefreshListener that invalidates only its own store.
 */
package appointments.ui;

import androidx.lifecycle.FlowLiveDataConversions;

import analytics.events.EventLogger;

import app.appointment.paging.AppointmentPageStore;
import app.appointment.paging.AppointmentRemoteMediator;
import app.callbacks.ResultLambda;
import app.database.dao.MultiActionHandler;
import app.database2.MivemexDatabase;
import app.ui2.BaseViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;

import appointment.Appointment;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class AppointmentsViewModel extends BaseViewModel {
  public EventLogger eventLogger;
  public final MutableLiveData<Integer> selectedFilter = new MutableLiveData<>(0);
  public final MutableLiveData<Appointment> selectedItem = new MutableLiveData<>(null);
  public final androidx.lifecycle.LiveData uiState;
  public final AppointmentPageStore typeState;
  public final AppointmentPageStore statusState;
  public final AppointmentRemoteMediator typeSource;
  public final AppointmentRemoteMediator statusSource;
  public final MutableLiveData<Boolean> listVisible;
  public final MutableLiveData<Boolean> messageVisible;

  @Inject
  public AppointmentsViewModel(
          AppointmentPageStore typeState,
          AppointmentPageStore statusState,
          AppointmentRemoteMediator statusSource,
          AppointmentRemoteMediator typeSource,
          MivemexDatabase repository) {
    // The professional is read once at construction, and findLatest() must not return null.
    long professionalId = repository.professionalDao.findLatest().recordId;
    this.typeState = typeState;
    this.typeSource = typeSource;
    this.statusState = statusState;
    this.statusSource = statusSource;
    this.listVisible = new MutableLiveData<>();
    this.messageVisible = new MutableLiveData<>();
    // The two stores get generations 0 and 1. typeSource.mode copies typeState.generation, so it
    // is 0, and statusSource is set to 1 directly, which keeps each mediator's mode equal to its
    // store's generation.
    typeState.generation = 0;
    statusState.generation = 1;
    typeSource.mode = typeState.generation;
    statusSource.mode = 1;

    var viewModelScope = ViewModelKt.getViewModelScope(this);

    // Each filter value is switch-mapped to a new source and then mapped, and cachedIn ties the
    // cached pages to viewModelScope so they last as long as the view model.
    uiState =
        FlowLiveDataConversions.asLiveData(
            CachedPagingDataKt.cachedIn(
                FlowLiveDataConversions.asFlow(
                    Transformations.map(
                        Transformations.switchMap(selectedFilter, new ResultLambda(this, 9)),
                        new MultiActionHandler(this, 5))),
                viewModelScope));

    // Both mediators query for the same professional, read once when the view model is
    // constructed.
    typeSource.professionalId = professionalId;
    statusSource.professionalId = professionalId;


    // Each listener is paired with its own mediator, so a change reported by typeSource
    // invalidates only typeState's store, and likewise for the status pair.
    var dc1 = new StoreRefreshListener(typeState);
    typeSource.listeners.add(dc1);

    var dc2 = new StoreRefreshListener(statusState);
    statusSource.listeners.add(dc2);
  }
}
