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
import app.worker.WorkContinuation;
import app.mivemex.injection.MeasurementConsumer;
import app.mivemex.injection.ViewModelErrorConsumer;
import analytics.events.EventLogger;
import analytics.events.FirebaseEventLogger;
import rx.operators.CallbackCompletableObserver;
import reactive.CompletableFromTask;
import rx.Completable;
import singles.ConcatSingle;
import tasks.CallableTask;

import co.torravel.mivemex.dashboard.view.ProfessionalDashboardUiState;
import co.torravel.mivemex.enums.UserType;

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
        CallableTask callableTask = new CallableTask(this.syncComponents, 3);
        // Order matters: components sync first, then the professional loads, then DashboardMapper
        // case 0 builds the follow-up stream.
        Completable completable = new ConcatSingle<>(new CompletableFromTask(callableTask).andThen(((ProfessionalRepository) this.professionalManager).loadProfessional()), new DashboardMapper(this, 0));
        // Errors go to DashboardConsumer case 0, which stores the error in the UI state and
        // publishes it.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(new ResultDispatcher(this, 2), new DashboardConsumer(this, 0));
        completable.subscribe(observer);
        getDisposables().add(observer);
        ArrayList list = new ArrayList<>();
        SyncSchedulerImpl syncSchedulerImpl = (SyncSchedulerImpl) this.syncScheduler;
        // Both syncs are collected before enqueueing, so neither starts on its own.
        list.add(syncSchedulerImpl.syncFirebaseMessagingToken(null));
        list.add(syncSchedulerImpl.syncConversations(UserType.PROFESSIONAL));
        // Runs both scheduled syncs as one combined chain
        ((WorkContinuation) list.get(0)).combine(list).enqueue();
    }
}
