package app.dashboard.coroutines;

import androidx.lifecycle.MutableLiveData;

import account.MivemexAccountManager;
import app.professional.ProfessionalFromCache;
import app.professional.ProfessionalManager;
import app.professional.ProfessionalRepository;
import app.sync.SyncComponents;
import app.scheduling.SyncScheduler;
import app.scheduling.SyncSchedulerImpl;
import app.ui2.BaseViewModel;
import app.util.event.Event;
import androidx.work.WorkContinuation;
import app.mivemex.injection.MeasurementConsumer;
import app.mivemex.injection.ViewModelErrorConsumer;
import analytics.events.EventLogger;
import analytics.events.FirebaseEventLogger;
import app.tasks2.SyncScheduleTask;

import professional.ProfessionalProfile;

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
    // The drawer menu posts these and the activity opens the page or screen.
    public final MutableLiveData<Event<Boolean>> navigateToPatients;
    public final MutableLiveData<Event<Boolean>> navigateToConversations;
    public final MutableLiveData<Event<Boolean>> navigateToPreferences;
    public final MutableLiveData<Event<Boolean>> navigateToAppointments;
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
        this.navigateToConversations = new MutableLiveData<>();
        this.navigateToAppointments = new MutableLiveData<>();
        this.navigateToPreferences = new MutableLiveData<>();
        this.navigateToPatients = new MutableLiveData<>();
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
        // publishes it; a finished load clears it.
        Disposable observer = completable.subscribe(this::showLoaded, new DashboardConsumer(this, 0));
        getDisposables().add(observer);
        ArrayList<WorkContinuation> list = new ArrayList<>();
        SyncSchedulerImpl syncSchedulerImpl = (SyncSchedulerImpl) this.syncScheduler;
        // Both syncs are collected before enqueueing, so neither starts on its own.
        list.add(syncSchedulerImpl.syncFirebaseMessagingToken(null));
        list.add(syncSchedulerImpl.syncConversations(UserType.PROFESSIONAL));
        // Runs both scheduled syncs as one combined chain
        WorkContinuation.combine(list).enqueue();
    }

    /**
     * Shows the professional that the load has just stored in the header (resubscribe read the
     * store before the load had written it). Nothing stored leaves the header as it is.
     */
    public final void showStoredProfessional() {
        ProfessionalRepository repository = (ProfessionalRepository) this.professionalManager;
        ProfessionalProfile professional = repository.getAccountManager().accountUpdates()
            .flatMapMaybe(new ProfessionalFromCache(repository))
            .blockingGet();
        if (professional != null) {
            new MeasurementConsumer(this, 1).accept(professional);
        }
    }

    /** The load has finished: the header stays and no error shows. */
    public final void showLoaded() {
        this.state = new ProfessionalDashboardUiState(null, this.state.getHeaderUiState());
        this.stateLiveData.postValue(this.state);
    }

    /** Removes the account from the device; the application's account listener then logs out. */
    public final void logout() {
        this.accountManager.removeAccount();
    }
}
