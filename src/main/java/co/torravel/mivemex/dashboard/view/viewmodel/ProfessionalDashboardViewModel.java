/*
 * View model for the professional dashboard, built from injected patient, session, workplace,
 * user-type and storage dependencies. refresh reloads the session on a background scheduler, and
 * loadInitialData runs a patient-manager step, then a session load, then two user-type tasks. Each
 * subscription is added to the inherited disposables so later clears can drop it. Four Boolean
 * event holders and a DashboardState holder are exposed for the view to observe.
 */
package co.torravel.mivemex.dashboard.view.viewmodel;

import actions.CallbackAction;

import androidx.lifecycle.l0_2;

import callables.ManagerCallable;

import callbacks.SingleCallbackObserver;

import co.torravel.mivemex.base.BaseViewModel;
import co.torravel.mivemex.dashboard.view.DashboardState;
import co.torravel.mivemex.enums.UserType;

import completables.DeferredCompletable;

import consumers.CallbackConsumer;
import consumers.ErrorConsumer;
import consumers.SuccessConsumer;

import app.util.event.Event;

import functions.DashboardFunction;

import java.util.ArrayList;
import java.util.List;

import observers.CompletableCallbackObserver;

import patients.PatientManager;

import reactive.CompletableStream;
import reactive.SingleStream;

import schedulers.SchedulerHolder;

import session.SessionMapper;
import session.SessionProvider;
import session.SessionProviderImpl;

import singles.DelayedSingle;
import singles.MappedSingle;
import singles.SingleToCompletable;
import singles.SourceSingle;

import storage.DataStore;

import tasks.Task;

import usertype.UserTypeProvider;
import usertype.UserTypeProviderImpl;

import workplace.WorkplaceRepository;
import workplace.WorkplaceRepositoryImpl;

public class ProfessionalDashboardViewModel extends BaseViewModel {

    public final PatientManager mPatientManager;
    public final SessionProvider mSessionProvider;
    public final WorkplaceRepository mWorkplaceRepository;
    public final UserTypeProvider mUserTypeProvider;
    public final DataStore mDataStore;

    public final l0_2<Event<Boolean>> mLoadingState = new l0_2<>();
    public final l0_2<Event<Boolean>> mActionStatus = new l0_2<>();
    public final l0_2<Event<Boolean>> mRefreshStatus = new l0_2<>();
    public final l0_2<Event<Boolean>> mUpdateStatus = new l0_2<>();

    /**
     * Declared before mStateLiveData because that initializer reads it; swapping the two lines
     * would seed the holder with null.
     */
    public DashboardState mState = new DashboardState();
    public final l0_2<DashboardState> mStateLiveData = new l0_2<>(mState);

    /**
     * Takes the concrete Impl types even though the fields are interfaces, because refresh and
     * loadInitialData cast the session and user-type providers back to those Impl classes.
     */
    public ProfessionalDashboardViewModel(PatientManager patientManager,
        UserTypeProviderImpl userTypeProvider,
        SessionProviderImpl sessionProvider,
        WorkplaceRepositoryImpl workplaceRepository,
        DataStore dataStore) {
        mPatientManager = patientManager;
        mSessionProvider = sessionProvider;
        mWorkplaceRepository = workplaceRepository;
        mUserTypeProvider = userTypeProvider;
        mDataStore = dataStore;
    }

    // Drops running subscriptions before loading again.
    public final void refresh() {
        disposables.clear();
        // This cast cannot fail, because the final field is only ever set from a
        // SessionProviderImpl parameter.
        SessionProviderImpl sessionProvider = (SessionProviderImpl) mSessionProvider;
        SourceSingle source = sessionProvider.source.load();
        SessionMapper mapper = new SessionMapper<>(sessionProvider);
        // The mapped load is subscribed on SchedulerHolder.background instead of the calling
        // thread.
        SingleStream single = new MappedSingle<>(source, mapper).subscribeOn(SchedulerHolder.background);
        SingleCallbackObserver observer = new SingleCallbackObserver<>(new SuccessConsumer(this, 1), new ErrorConsumer(this, 1));
        single.subscribe(observer);
        // Keeping the observer here lets the next refresh drop it through disposables.clear.
        disposables.add(observer);
    }

    public final void loadInitialData() {
        // The ManagerCallable step comes first, and the session load is chained after it with
        // andThen.
        DelayedSingle session = new DeferredCompletable(new ManagerCallable(mPatientManager, 9))
            .andThen(((SessionProviderImpl) mSessionProvider).loadSession());
        CompletableStream completable = new SingleToCompletable<>(session, new DashboardFunction(this, 0));
        CompletableCallbackObserver observer = new CompletableCallbackObserver(new CallbackAction(this, 1), new CallbackConsumer(this, 1));
        completable.subscribe(observer);
        // Unlike refresh, this method does not clear disposables first, so subscriptions from
        // earlier calls stay registered.
        disposables.add(observer);
        List<Task> actions = new ArrayList<>();
        UserTypeProviderImpl userTypeProvider = (UserTypeProviderImpl) mUserTypeProvider;
        // The first task is built with a null argument, and the second is tied to
        // UserType.PROFESSIONAL.
        actions.add(userTypeProvider.buildTask(null));
        actions.add(userTypeProvider.buildUserTypeTask(UserType.PROFESSIONAL));
        // combine is called on the first task with the whole list, which includes that same task.
        actions.get(0)
            .combine(actions)
            .execute();
    }
}
