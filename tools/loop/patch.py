#!/usr/bin/env python3
"""Applies the loop's wiring (Application members, AppComponent providers) to a tree (default: this repository). Apply it to the repository only in the commit that brings tools/loop/loop.list into the build."""
import sys, re
root = sys.argv[1] if len(sys.argv) > 1 else '/work/main'
J = root + '/src/main/java/'

def edit(path, pairs):
    s = open(J + path).read()
    for old, new in pairs:
        if new.strip() and new in s:
            continue
        assert s.count(old) == 1, (path, old[:60], s.count(old))
        s = s.replace(old, new)
    open(J + path, 'w').write(s)

# ---- Application: the members that ApplicationAccountsUpdateJob reads
edit('co/torravel/mivemex/Application.kt', [
("""import analytics.events2.AnalyticsTracker
""", """import account.MivemexAccountManager
import account.domain.LogOutUseCase
import analytics.events2.AnalyticsTracker
"""),
("""import app.database2.MivemexDatabase
""", """import app.database2.MivemexDatabase
import app.scheduling.SyncScheduler
"""),
("""import androidx.work.DelegatingWorkerFactory
""", """import androidx.work.DelegatingWorkerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
"""),
("""    @Inject
    lateinit var workerFactory: HiltWorkerFactory
""", """    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /** Clears the account's data on this device once the account is gone (ApplicationAccountsUpdateJob). */
    @Inject
    lateinit var logOutUseCase: LogOutUseCase

    /** Builds and enqueues the app's background work. */
    @Inject
    lateinit var workerBuilderManager: SyncScheduler
"""),
("""        Configuration.Builder().setWorkerFactory(delegatingWorkerFactory).build()
    }
}""", """        Configuration.Builder().setWorkerFactory(delegatingWorkerFactory).build()
    }

    /**
     * Tags the error reports with the signed-in account's id, or with none once the account is
     * gone. Without Firebase set up there is nothing to tag.
     */
    fun configureErrorTracking() {
        if (FirebaseApp.getApps(this).isEmpty()) return
        val accountId = MivemexAccountManager.getInstance(this).loadAccount()?.accountId
        FirebaseCrashlytics.getInstance().setUserId(accountId ?: "")
    }
}"""),
])

# ---- AppComponent: account manager, session headers on the Retrofit client, log-out, check, receivers
edit('app/di/AppComponent.java', [
("""import analytics.EventsManager;
""", """import account.MivemexAccountManager;
import account.domain.ClearAccountDataUseCase;
import account.domain.LogOutUseCase;
import alarm.CancelAlarmUseCase;
import alarm.CancelPatientBackgroundTasksUseCase;
import analytics.EventsManager;
"""),
("""import app.appointment.receiver.AppointmentClickReceiverInjector;
""", """import app.appointment.receiver.AppointmentClickReceiverInjector;
import app.appointment.receiver.ReminderReceiverInjector;
import app.appointment.receiver.VideoconferenceReceiverInjector;
import app.database.transactions.DatabaseCloser;
import app.firebase.domain.InvalidateFirebaseMessagingUseCase;
import app.fitness.GoogleFitSignInConfig;
import app.fitness.history.FitnessStreamFactory;
import app.notifications.NotificationManagerImpl;
import app.patient2.PatientDataSource;
import app.patient2.PatientRepositoryImpl;
import app.reminder.CancelProfessionalAppointmentsBackgroundTasksUseCase;
import app.revoked.domain.IsValmeNoSubscriptionRevokedLocalUseCase;
import app.sync.SyncRepository;
import app.tasks2.AppointmentNotificationSettingRepository;
import appointment.domain.CancelPatientAppointmentsBackgroundTasksUseCase;
import co.torravel.mivemex.appointment.receiver.CreateAppointmentReminderNotificationReceiver;
import co.torravel.mivemex.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver;
import co.torravel.mivemex.patient.network.v2.PatientService;
import co.torravel.mivemex.professional.network.v2.ProfessionalService;
import co.torravel.mivemex.util.restclient.AuthenticateRequestInterceptor;
import co.torravel.mivemex.util.restclient.RequestAuthenticator;
import mealplan.notification.CancelMealPlanBackgroundTasksUseCase;
import messaging.manager.MessagingManagerImpl;
import privavex.usecase.CancelPrivaVexBackgroundTasksUseCase;
import session.SessionRepository;
"""),
("""public final class AppComponent implements ApplicationInjector, AppointmentClickReceiverInjector,""",
 """public final class AppComponent implements ApplicationInjector, AppointmentClickReceiverInjector,
        ReminderReceiverInjector, VideoconferenceReceiverInjector,"""),
("""    public final dagger.internal.Provider<Retrofit> retrofitProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Retrofit>) () -> ApiClientFactory.INSTANCE.createClient(
                    baseUrl(), new okhttp3.OkHttpClient(), RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create()));
""", """    /** The signed-in account, kept in Android's account manager. */
    public final dagger.internal.Provider<MivemexAccountManager> accountManagerProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<MivemexAccountManager>) () ->
                    MivemexAccountManager.Factory.getInstance((Application) applicationContext()));

    /** The app's HTTP client: every request carries the stored session, and a 401 renews it once. */
    public final dagger.internal.Provider<okhttp3.OkHttpClient> okHttpClientProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<okhttp3.OkHttpClient>) () -> new okhttp3.OkHttpClient.Builder()
                    .addInterceptor(new AuthenticateRequestInterceptor(accountManagerProvider.get()))
                    .authenticator(new RequestAuthenticator(accountManagerProvider.get()))
                    .build());

    public final dagger.internal.Provider<Retrofit> retrofitProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Retrofit>) () -> ApiClientFactory.INSTANCE.createClient(
                    baseUrl(), okHttpClientProvider.get(), RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create()));

    /** The topics and token of Firebase Cloud Messaging, with the subscribed topics kept in a data store. */
    public final dagger.internal.Provider<MessagingManagerImpl> messagingManagerProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<MessagingManagerImpl>) () -> new MessagingManagerImpl(
                    androidx.datastore.preferences.core.PreferenceDataStoreFactory.INSTANCE.create(
                            () -> androidx.datastore.preferences.PreferenceDataStoreFile.preferencesDataStoreFile(applicationContext(), "mivemex_messaging")),
                    new ServiceProviderImpl()));

    /** The signed-in patient, stored in the greenDAO session and refreshed from the server. */
    public final dagger.internal.Provider<PatientDataSource> patientDataSourceProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<PatientDataSource>) () -> {
                Context context = applicationContext();
                Retrofit retrofit = retrofitProvider.get();
                return new PatientRepositoryImpl(context, retrofit.create(PatientService.class), ((Application) context).getSession(),
                        createPreferenceStore(), retrofit.create(ProfessionalService.class), accountManagerProvider.get(),
                        okHttpClientProvider.get());
            });
"""),
("""    /**
     * The app's services on {@link #retrofitProvider}, which sends no session headers yet: the
     * session interceptor (AuthenticateRequestInterceptor) waits for MivemexAccountManager.
     */
""", """    /** The app's services on {@link #retrofitProvider}, which signs every request with the stored session. */
"""),
("""    public NotificationManagerCompat provideNotificationManagerCompat() {""",
 """    /** Whether a notification may be posted at all: the permission, the system switch and the app's switch. */
    public notifications.CanCreateNotificationsUseCase canCreateNotificationsUseCase() {
        return new notifications.CanCreateNotificationsUseCase(new NotificationManagerImpl(provideNotificationManagerCompat(),
                applicationContext(), new ServiceProviderImpl(), createPreferenceStore()), new ServiceProviderImpl());
    }

    /** Whether the patient's partner subscription was revoked: reminders stop when it was. */
    public IsValmeNoSubscriptionRevokedLocalUseCase isValmeNoSubscriptionRevokedLocalUseCase() {
        return new IsValmeNoSubscriptionRevokedLocalUseCase(new ServiceProviderImpl(), patientDataSourceProvider.get());
    }

    /** The log-out: the account's data on this device, its alarms and work, then the outside services. */
    public LogOutUseCase logOutUseCase() {
        Context context = applicationContext();
        WorkManager workManager = WorkManager.getInstance(context);
        CancelAlarmUseCase cancelAlarm = new CancelAlarmUseCase(createPreferenceStore(), context,
                (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE), new ServiceProviderImpl());
        ClearAccountDataUseCase clearAccountData = new ClearAccountDataUseCase(createPreferenceStore(), workManager,
                provideNotificationManagerCompat(), ((Application) context).getSession(),
                new CancelPatientBackgroundTasksUseCase(
                        new app.waterintake.CancelBackgroundTasksUseCase(cancelAlarm, workManager),
                        new CancelMealPlanBackgroundTasksUseCase(cancelAlarm, workManager),
                        new CancelPrivaVexBackgroundTasksUseCase(cancelAlarm, workManager),
                        new CancelPatientAppointmentsBackgroundTasksUseCase(cancelAlarm, workManager),
                        new ServiceProviderImpl()),
                new CancelProfessionalAppointmentsBackgroundTasksUseCase(cancelAlarm, workManager),
                new ServiceProviderImpl(), new DatabaseCloser(appDatabaseProvider.get()));
        return new LogOutUseCase(new FitnessStreamFactory(context, new GoogleFitSignInConfig(), workManager), context,
                new InvalidateFirebaseMessagingUseCase(new ServiceProviderImpl(), messagingManagerProvider.get()),
                new ServiceProviderImpl(), clearAccountData);
    }

    public NotificationManagerCompat provideNotificationManagerCompat() {"""),
("""        application.workerFactory = hiltWorkerFactory();
""", """        application.workerFactory = hiltWorkerFactory();
        application.logOutUseCase = logOutUseCase();
"""),
("""        receiver.notificationManager = provideNotificationManagerCompat();
    }
}""", """        receiver.notificationManager = provideNotificationManagerCompat();
    }

    @Override
    public void injectReminderReceiver(CreateAppointmentReminderNotificationReceiver receiver) {
        Application application = (Application) applicationContext();
        receiver.appointmentManager = appointmentManagerProvider.get();
        receiver.appointmentNotificationSettingManager = new AppointmentNotificationSettingRepository(application.getSession());
        receiver.paymentRequestManager = new SessionRepository(application.getSession());
        receiver.patientManager = patientDataSourceProvider.get();
        receiver.canCreateNotificationsUseCase = canCreateNotificationsUseCase();
        receiver.isValmeNoSubscriptionRevokedLocalUseCase = isValmeNoSubscriptionRevokedLocalUseCase();
        receiver.notificationManager = provideNotificationManagerCompat();
        receiver.getProfessionalNotificationAvatarUseCase = new SyncRepository(application, patientDataSourceProvider.get());
        receiver.mivemexAnalytics = analyticsManager.get();
    }

    @Override
    public void injectVideoconferenceReceiver(CreateAppointmentVideoconferenceNotificationReceiver receiver) {
        receiver.notificationManager = provideNotificationManagerCompat();
        receiver.appointmentManager = appointmentManagerProvider.get();
        receiver.getProfessionalNotificationAvatarUseCase = new SyncRepository(applicationContext(), patientDataSourceProvider.get());
        receiver.isValmeNoSubscriptionRevokedLocalUseCase = isValmeNoSubscriptionRevokedLocalUseCase();
        receiver.canCreateNotificationsUseCase = canCreateNotificationsUseCase();
    }
}"""),
])

# ---- The challenges feature gate (challenge.usecase.FeatureGate, in the loop) is CanSyncChallengesUseCase's check
edit('challenge/usecase/CanSyncChallengesUseCase.kt', [
("""class CanSyncChallengesUseCase(private val dispatchers: ServiceProvider, private val patientRepository: PatientDataSource) {
""", """class CanSyncChallengesUseCase(private val dispatchers: ServiceProvider, private val patientRepository: PatientDataSource) : FeatureGate {
    override suspend fun isEnabled(): Boolean = canSyncChallenges()

"""),
])

# ---- (loop-sched) SyncSchedulerImpl as SyncScheduler (Application.workerBuilderManager) and the workers whose
# dependencies the component already builds; the others' use cases are not provided yet (see the loop-sched report).
edit('app/di/AppComponent.java', [
("""import androidx.work.WorkManager;
""", """import androidx.work.WorkManager;
import app.scheduling.SyncScheduler;
import app.scheduling.SyncSchedulerImpl;
import app.sync.SyncRepository;
import co.torravel.mivemex.analytics.worker.SendAppAccessWorker;
import co.torravel.mivemex.conversation.worker.SyncPatientConversationsWorker;
import co.torravel.mivemex.patient.network.v2.PatientService;
import co.torravel.mivemex.teldetec.worker.CreateTeldeTecNotificationWorker;
import co.torravel.mivemex.privavex.worker.SyncPrivaVexWorker;
import patient.sync.PatientFlowProvider;
import patient.sync.PatientIdsFlagUseCase;
import privavex.usecase.SyncPrivaVexUseCase;
import app.firebase.domain.SubscribeFirebaseTopicsUseCase;
import co.torravel.mivemex.firebase.worker.SubscribeFirebaseTopicsWorker;
"""),
("""                () -> (context, parameters) -> new SyncProfessionalConversationsWorker(context, parameters, conversationRepositoryProvider.get()));
        return factories;
""", """                () -> (context, parameters) -> new SyncProfessionalConversationsWorker(context, parameters, conversationRepositoryProvider.get()));
        factories.put(
                "co.torravel.mivemex.conversation.worker.SyncPatientConversationsWorker",
                () -> (context, parameters) -> new SyncPatientConversationsWorker(context, parameters,
                        conversationRepositoryProvider.get(), patientDataSourceProvider.get()));
        factories.put(
                "co.torravel.mivemex.analytics.worker.SendAppAccessWorker",
                () -> (context, parameters) -> new SendAppAccessWorker(context, parameters, accountManagerProvider.get(),
                        retrofitProvider.get().create(PatientService.class), patientDataSourceProvider.get(), createPreferenceStore()));
        factories.put(
                "co.torravel.mivemex.teldetec.worker.CreateTeldeTecNotificationWorker",
                () -> (context, parameters) -> new CreateTeldeTecNotificationWorker(context, parameters, patientDataSourceProvider.get(),
                        provideNotificationManagerCompat(), canCreateNotificationsUseCase(),
                        new SyncRepository(context, patientDataSourceProvider.get())));
        factories.put(
                "co.torravel.mivemex.privavex.worker.SyncPrivaVexWorker",
                () -> (context, parameters) -> new SyncPrivaVexWorker(context, parameters, new SyncPrivaVexUseCase(
                        privaVexManagerProvider.get(),
                        new PatientIdsFlagUseCase(new PatientFlowProvider((PatientRepositoryImpl) patientDataSourceProvider.get())),
                        new ServiceProviderImpl())));
        factories.put(
                "co.torravel.mivemex.firebase.worker.SubscribeFirebaseTopicsWorker",
                () -> (context, parameters) -> new SubscribeFirebaseTopicsWorker(context, parameters, new SubscribeFirebaseTopicsUseCase(
                        messagingManagerProvider.get(), new ServiceProviderImpl(), (PatientRepositoryImpl) patientDataSourceProvider.get(),
                        new PatientIdsFlagUseCase(new PatientFlowProvider((PatientRepositoryImpl) patientDataSourceProvider.get())))));
        return factories;
"""),
("""    public HiltWorkerFactory hiltWorkerFactory() {
""", """    /** Builds the app's background work requests; each call queues work through WorkManager. */
    public SyncScheduler syncScheduler() {
        return new SyncSchedulerImpl(WorkManager.getInstance(applicationContext()));
    }

    public HiltWorkerFactory hiltWorkerFactory() {
"""),
("""        application.logOutUseCase = logOutUseCase();
""", """        application.logOutUseCase = logOutUseCase();
        application.workerBuilderManager = syncScheduler();
"""),
])
