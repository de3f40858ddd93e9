package app.dashboard.coroutines;

import androidx.lifecycle.MutableLiveData;

import account.MivemexAccountManager;
import app.professional.ProfessionalFromCache;
import app.professional.ProfessionalManager;
import app.professional.ProfessionalRepository;
import app.sync.SyncComponents;
import app.scheduling.SyncScheduler;
import app.scheduling.SyncSchedulerImpl;
import app.functions.ResultDispatcher;
import app.ui2.BaseViewModel;
import app.util.event.Event;
import androidx.work.WorkContinuation;
import app.mivemex.injection.MeasurementConsumer;
import app.mivemex.injection.ViewModelErrorConsumer;
import analytics.events.EventLogger;
import analytics.events.FirebaseEventLogger;
import app.tasks2.SyncScheduleTask;

import co.torravel.mivemex.dashboard.view.ProfessionalDashboardUiState;
import co.torravel.mivemex.enums.UserType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * The state field and stateLiveData must be updated together so observers see the latest state.
 */
public final class DashboardViewModel extends BaseViewModel {
    public ProfessionalDashboardUiState state;
    public final SyncComponents syncComponents;
    public final MutableLiveData<ProfessionalDashboardUiState> stateLiveData;
    public final EventLogger eventLogger;
    public final MutableLiveData<Event<Boolean>> isCompleted;
    public final MutableLiveData<Event<Boolean>> isLoading2;
    public final MutableLiveData<Event<Boolean>> isRefreshing;
    public final MutableLiveData<Event<Boolean>> isSaving;
    public final MivemexAccountManager accountManager;
    public final ProfessionalManager professionalManager;
    public final SyncScheduler syncScheduler;

    public DashboardViewModel(SyncComponents syncComponents, SyncSchedulerImpl syncScheduler, ProfessionalRepository professionalManager, FirebaseEventLogger eventLogger, MivemexAccountManager accountManager) {
        // The same initial instance goes into the LiveData, so observers get a value before any
        // load finishes.
        ProfessionalDashboardUiState professionalDashboardUiState = new ProfessionalDashboardUiState();
        this.state = professionalDashboardUiState;
        this.syncComponents = syncComponents;
        this.professionalManager = professionalManager;
        this.eventLogger = eventLogger;
        this.syncScheduler = syncScheduler;
        this.accountManager = accountManager;
        this.isLoading2 = new MutableLiveData<>();
        this.isSaving = new MutableLiveData<>();
        this.isRefreshing = new MutableLiveData<>();
        this.isCompleted = new MutableLiveData<>();
        this.stateLiveData = new MutableLiveData<>(professionalDashboardUiState);
    }

    public final void resubscribe() {
        // Drops the current subscriptions while keeping the container usable
        getDisposables().clear();
        // Each account update is mapped to the cached professional, and the work runs on the IO
        // scheduler.
        Disposable observer = ((ProfessionalRepository) this.professionalManager).getAccountManager().accountUpdates()
            .flatMapMaybe(new ProfessionalFromCache((ProfessionalRepository) this.professionalManager))
            .subscribeOn(Schedulers.io())
            .subscribe(new MeasurementConsumer(this, 1), new ViewModelErrorConsumer(this, 1));
        // Registered so the next resubscribe disposes it along with the rest.
        getDisposables().add(observer);
    }

    public final void loadDashboard() {
        SyncScheduleTask callableTask = new SyncScheduleTask(this.syncComponents, 3);
        // Order matters: the professional's periodic sync workers are scheduled first
        // (SyncScheduleTask kind 3), then the professional loads, then DashboardMapper case 0
        // builds the follow-up stream.
        Completable completable = Completable.fromCallable(callableTask).andThen(((ProfessionalRepository) this.professionalManager).loadProfessional()).flatMapCompletable(new DashboardMapper(this, 0));
        // Errors go to DashboardConsumer case 0, which stores the error in the UI state and
        // publishes it.
        Disposable observer = completable.subscribe(new ResultDispatcher(this, 2), new DashboardConsumer(this, 0));
        getDisposables().add(observer);
        ArrayList<WorkContinuation> list = new ArrayList<>();
        SyncSchedulerImpl syncSchedulerImpl = (SyncSchedulerImpl) this.syncScheduler;
        // Both syncs are collected before enqueueing, so neither starts on its own.
        list.add(syncSchedulerImpl.syncFirebaseMessagingToken(null));
        list.add(syncSchedulerImpl.syncConversations(UserType.PROFESSIONAL));
        // Runs both scheduled syncs as one combined chain
        WorkContinuation.combine(list).enqueue();
    }
}
