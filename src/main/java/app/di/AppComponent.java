/*
 * Builds the app-wide object graph by hand. Shared clients, databases and managers sit in
 * DoubleCheck providers, each built on its first get() and cached by this component. Most other
 * methods build a fresh graph of use cases on each call and reach the cached pieces through those
 * providers. Workers are built through the class-name map of workerFactories, which
 * hiltWorkerFactory wraps and injectApplication installs in the Application, while broadcast
 * receivers get their fields set by the inject methods. The providers capture this and read the
 * application context lazily, so nothing is built before the constructor has stored the context
 * module.
 */
package app.di;

import co.torravel.mivemex.common.data.local.db.AppDatabase;
import co.torravel.mivemex.common.global.data.local.db.GlobalDatabase;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.room.Room;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import app.appointment.filter.ProfessionalAppointmentStore;
import app.professional.ProfessionalRepository;
import app.reminder.AppointmentDataSourceHolder;
import app.reminder.ScheduleProfessionalAppointmentNotificationsUseCase;
import app.reminder.UpcomingAppointmentsProvider;
import co.torravel.mivemex.professional.worker.SyncCurrentProfessionalWorker;
import co.torravel.mivemex.professionalappointment.network.ProfessionalAppointmentsService;
import co.torravel.mivemex.professionalappointment.worker.SyncProfessionalAppointmentsWorker;
import analytics.events.FirebaseEventLogger;
import challenge.usecase.CanSyncChallengesUseCase;
import challenge.usecase.CanSyncTicketChallengeUseCase;
import challenge.usecase.TrackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase;
import challenge.usecase.TrackTicketChallengeDailyRecordUseCase;
import co.torravel.mivemex.fooddiarymeal.worker.MarkPrivaVexMealAsFollowedWorker;
import meal.manager.MealSourceRepository;
import privavex.usecase.GetOrCreatePrivaVexAtDateUseCase;
import privavex.usecase.MarkPrivaVexMealAsFollowedUseCase;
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

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import account.MivemexAccountManager;
import account.domain.ClearAccountDataUseCase;
import account.domain.LogOutUseCase;
import alarm.CancelAlarmUseCase;
import alarm.CancelPatientBackgroundTasksUseCase;
import analytics.EventsManager;
import analytics.MivemexEventsManagerImpl;
import analytics.events2.AnalyticsTracker;
import analytics.events2.MivemexAnalyticsImpl;
import analytics2.DeviceInfoProvider;
import app.appointment.manager.AppointmentManager;
import app.appointment.receiver.AppointmentClickReceiverInjector;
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
import app.challenge.manager.ChallengeManagerImpl;
import app.config.AppUrls;
import app.database.transactions.TransactionRunner;
import app.di2.ServiceProviderImpl;
import app.network.ApiClientFactory;
import app.preferences.PreferencesStore;
import co.torravel.mivemex.Application;
import co.torravel.mivemex.analytics.data.local.db.AnalyticsDatabase;
import co.torravel.mivemex.analytics.data.network.AppEventsService;
import co.torravel.mivemex.analytics.data.worker.FlushMivemexEventsWorker;
import co.torravel.mivemex.conversation.worker.SyncProfessionalConversationsWorker;
import co.torravel.mivemex.appointment.data.network.AppointmentService;
import co.torravel.mivemex.food.data.network.FoodService;
import co.torravel.mivemex.meal.network.MealService;
import co.torravel.mivemex.mealplans.network.MealPlanService;
import co.torravel.mivemex.recipe.network.RecipesService;
import co.torravel.mivemex.appointment.receiver.AppointmentNotificationClickReceiver;
import co.torravel.mivemex.b2b.challenge.data.network.ChallengesService;
import co.torravel.mivemex.util.restclient.RxErrorHandlingCallAdapterFactory;
import co.torravel.mivemex.util.restclient.worker.UpgradeSecurityProviderWorker_AssistedFactory_Impl;

import com.amplitude.android.Amplitude;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;

import food.manager.FoodManagerImpl;
import app.privavex.PrivaVexManagerImpl;
import co.torravel.mivemex.privavex.data.network.PrivaVexMealService;
import co.torravel.mivemex.privavex.data.network.PrivaVexService;
import photo.file.FileManager;
import app.recipe.manager.RecipeManagerImpl;
import mealplan.data.manager.MealPlanManagerImpl;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import retrofit2.Retrofit;
import app.conversation2.ConversationRepository;
import co.torravel.mivemex.shoppinglist.network.ShoppingListService;
import co.torravel.mivemex.shoppinglist.network.ShoppingListItemService;
import app.database2.MivemexDatabase;
import co.torravel.mivemex.conversation.network.ConversationService;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App-wide (singleton) component, built once by Hilt_Application. The retained, activity and
 * view-model components (RetainedComponentImpl, ActivityComponentImpl, AppComponent2) hang below
 * it and reach the app-wide bindings through it. Its base ActivityInjectionBase gathers the
 * injectors it implements: the Application's and the broadcast receivers'.
 */
public final class AppComponent extends ActivityInjectionBase {

    /** System property that points the app at a server; without it, the app's API host. */
    public static final String BASE_URL_PROPERTY = "mivemex.baseUrl";

    /**
     * Source of the application context for every provider and factory, through
     * applicationContext(). The cached providers below are field initializers that run before the
     * constructor body stores this field. Each one is a lambda, so the context is first read on
     * that provider's first get(), after construction.
     */
    public final ApplicationContextModule applicationContextModule;

    /** Scope of the work that outlives every screen. */
    public final CoroutineScope applicationScope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    /** The signed-in account, kept in Android's account manager. */
    public final dagger.internal.Provider<MivemexAccountManager> accountManagerProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<MivemexAccountManager>) () ->
                    MivemexAccountManager.Factory.getInstance((Application) applicationContext()));

    /** The app's HTTP client: every request carries the stored session, and a 401 renews it once. */
    public final dagger.internal.Provider<okhttp3.OkHttpClient> okHttpClientProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<okhttp3.OkHttpClient>) () -> new okhttp3.OkHttpClient.Builder()
                    .addInterceptor(new AuthenticateRequestInterceptor(accountManagerProvider.get()))
                    .authenticator(new RequestAuthenticator(accountManagerProvider.get()))
                    .build());

    /**
     * The base URL is read on the first get() and kept, so changing the system property afterwards
     * no longer reaches the client. Every service in this class is created from this one instance,
     * so all of them share its OkHttp client, the error-handling call adapter and the Gson
     * converter.
     */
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
                // This cast, and every cast to Application in the class, holds only when the
                // context module carries the app's own Application subclass; any other context
                // throws ClassCastException on first use.
                Context context = applicationContext();
                Retrofit retrofit = retrofitProvider.get();
                // Both services come from the one Retrofit instance, and the account manager and
                // OkHttp client are the cached ones, so the repository calls the server through
                // the same authenticated client as everything else.
                return new PatientRepositoryImpl(context, retrofit.create(PatientService.class), ((Application) context).getSession(),
                        createPreferenceStore(), retrofit.create(ProfessionalService.class), accountManagerProvider.get(),
                        okHttpClientProvider.get());
            });

    /**
     * Kept in a database file of its own, apart from AppDatabase. Room applies the migrations in
     * AnalyticsMigrations.ALL on open. No destructive fallback is set, so a version jump with no
     * path in that list makes the first open throw.
     */
    public final dagger.internal.Provider<AnalyticsDatabase> analyticsDatabaseProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<AnalyticsDatabase>) () ->
                    Room.databaseBuilder(applicationContext(), AnalyticsDatabase.class, "mivemex_analytics.db")
                            .addMigrations(app.database.migrations.AnalyticsMigrations.ALL).build());

    /** The app's Room database, opened once with its migrations; each opening queues the old store's migration (ContextActionHandler). */
    public final dagger.internal.Provider<AppDatabase> appDatabaseProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<AppDatabase>) () ->
                    AppDatabase.create(applicationContext(), AppDatabase.NAME,
                            new app.nav.ContextActionHandler(applicationContext())));

    /** The store of companies and external entities (partners) that the sign-up reads. */
    public final dagger.internal.Provider<GlobalDatabase> globalDatabaseProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<GlobalDatabase>) () ->
                    Room.databaseBuilder(applicationContext(), GlobalDatabase.class, "mivemex_global.db").build());

    /**
     * Built once, so the Firebase Analytics wrapper, the events manager from createEventsManager
     * and applicationScope are shared by every worker, receiver and use case that reads
     * analyticsManager.
     */
    public final dagger.internal.Provider<AnalyticsTracker> analyticsManager =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<AnalyticsTracker>) () ->
                    new MivemexAnalyticsImpl(new Amplitude(), createFirebaseAnalytics(), createEventsManager(), applicationScope));

    /** The app's services on {@link #retrofitProvider}, which signs every request with the stored session. */
    public final dagger.internal.Provider<ChallengeManagerImpl> challengeManagerProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<ChallengeManagerImpl>) () -> {
                // All ten DAOs and the TransactionRunner come from the one cached AppDatabase, so
                // the first get() here also builds that database through appDatabaseProvider if
                // nothing did before.
                AppDatabase db = appDatabaseProvider.get();
                return new ChallengeManagerImpl(retrofitProvider.get().create(ChallengesService.class), createPreferenceStore(),
                        db.challengeDao(), db.challengeGoalDao(), db.challengeDailyRecordDao(), db.challengeGoalProgressDao(), db.ticketChallengeDao(), db.ticketChallengeGoalTypeDao(),
                        db.participantDao(), db.challengeParticipantDao(), db.ticketChallengeDailyRecordDao(), db.ticketChallengeGoalProgressDao(), new TransactionRunner(db),
                        new ServiceProviderImpl());
            });

    /**
     * Pairs the session of the Application with an AppointmentService from the shared Retrofit.
     * The reminders, the appointment sync, the family reminder worker and three notification
     * receivers all reach this one cached instance.
     */
    public final dagger.internal.Provider<AppointmentManager> appointmentManagerProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<AppointmentManager>) () -> new AppointmentManager(
                    ((Application) applicationContext()).getSession(), retrofitProvider.get().create(AppointmentService.class),
                    new ServiceProviderImpl()));

    /** Foods of the diary, the food search and the recipes: Room first, the greenDAO session as fallback. */
    public final dagger.internal.Provider<FoodManagerImpl> foodManagerProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<FoodManagerImpl>) () -> {
                // Gets foodDao and ixneNoDao of the shared AppDatabase, with the greenDAO session
                // alongside. The diary manager and the meal reminder receiver both reach this one
                // cached instance.
                AppDatabase db = appDatabaseProvider.get();
                // The food service comes from the shared Retrofit, and the TransactionRunner wraps
                // the same AppDatabase as the DAOs.
                return new FoodManagerImpl(new ServiceProviderImpl(), ((Application) applicationContext()).getSession(),
                        retrofitProvider.get().create(FoodService.class), db.foodDao(), db.ixneNoDao(),
                        new TransactionRunner(db));
            });

    /** The food diary: diaries, meals and their components in the greenDAO session, synced with the server. */
    public final dagger.internal.Provider<PrivaVexManagerImpl> privaVexManagerProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<PrivaVexManagerImpl>) () -> {
                // The first get() here also builds foodManagerProvider's instance, which the diary
                // manager receives as its last argument.
                Context context = applicationContext();
                Retrofit retrofit = retrofitProvider.get();
                // The FileManager works over the content resolver, and the app's private files
                // directory is passed in as well; both services come from the shared Retrofit.
                return new PrivaVexManagerImpl(new ServiceProviderImpl(), ((Application) context).getSession(),
                        new FileManager(context.getContentResolver(), new ServiceProviderImpl()),
                        retrofit.create(PrivaVexMealService.class), context.getFilesDir(), createPreferenceStore(),
                        retrofit.create(PrivaVexService.class), foodManagerProvider.get());
            });

    /** The patient's meal plan: the draft fetched from the server and stored in the Room tables. */
    public final dagger.internal.Provider<MealPlanManagerImpl> mealPlanManagerProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<MealPlanManagerImpl>) () -> {
                // Draws on the same AppDatabase as the food manager: the plan, version, weekday,
                // meal and food DAOs and the other plan DAOs, with one TransactionRunner over that
                // database.
                AppDatabase db = appDatabaseProvider.get();
                Retrofit retrofit = retrofitProvider.get();
                // MealPlanService and MealService come from the one shared Retrofit, and the
                // preference store is a fresh wrapper.
                return new MealPlanManagerImpl(retrofit.create(MealPlanService.class), retrofit.create(MealService.class),
                        new TransactionRunner(db), new ServiceProviderImpl(), db.mealPlanDao(), db.mealPlanVersionDao(),
                        db.mealPlanVersionWeekdayDao(), db.mealDao(), db.belteDorDao(), db.zalriMexDao(), db.foodDao(),
                        db.ixneNoDao(), createPreferenceStore());
            });

    /** The patient's recipes: fetched from the server and kept in the Room tables. */
    public final dagger.internal.Provider<RecipeManagerImpl> recipeManagerProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<RecipeManagerImpl>) () -> {
                // Recipes, preparation steps, components and component choices each get a DAO of
                // the shared AppDatabase, with one TransactionRunner over that database.
                AppDatabase db = appDatabaseProvider.get();
                return new RecipeManagerImpl(retrofitProvider.get().create(RecipesService.class), db.recipeDao(), db.preparationStepDao(),
                        db.recipeComponentDao(), db.recipeComponentChoiceDao(), new TransactionRunner(db), new ServiceProviderImpl());
            });

    /** The patient's and the professional's conversations: fetched from the server and kept in the greenDAO session. */
    public final dagger.internal.Provider<ConversationRepository> conversationRepositoryProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<ConversationRepository>) () -> new ConversationRepository(
                    ((Application) applicationContext()).getSession(), retrofitProvider.get().create(ConversationService.class)));

    /** The patient's shopping lists: kept in the greenDAO session and synced with the server. */
    public final dagger.internal.Provider<shoppinglist.ShoppingListRepository> shoppingListRepositoryProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<shoppinglist.ShoppingListRepository>) () -> {
                // The repository gets both the session and its raw SQLiteDatabase. The cast holds
                // only while the session wraps a plain Android SQLiteDatabase; otherwise the first
                // get() throws ClassCastException.
                MivemexDatabase db = ((Application) applicationContext()).getSession();
                // The PatientRepositoryImpl cast holds because patientDataSourceProvider always
                // builds a PatientRepositoryImpl, and the same reasoning covers every such cast
                // below.
                return new shoppinglist.ShoppingListRepository(retrofitProvider.get().create(ShoppingListService.class), db,
                        (android.database.sqlite.SQLiteDatabase) db.getDatabase().getRawDatabase(),
                        (PatientRepositoryImpl) patientDataSourceProvider.get());
            });

    /** The items of the patient's shopping lists: kept in the greenDAO session and synced with the server. */
    public final dagger.internal.Provider<shoppinglist.ShoppingListItemRepository> shoppingListItemRepositoryProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<shoppinglist.ShoppingListItemRepository>) () -> {
                // Same session and raw database as the list repository, under the same cast rule,
                // but built independently: the two repositories share storage, not an object.
                MivemexDatabase db = ((Application) applicationContext()).getSession();
                return new shoppinglist.ShoppingListItemRepository(retrofitProvider.get().create(ShoppingListItemService.class), db,
                        (android.database.sqlite.SQLiteDatabase) db.getDatabase().getRawDatabase());
            });

    /** What the shopping-list screens share while the app runs (a changed list, a pending reload). */
    public final dagger.internal.Provider<sync.Session> shoppingListSessionProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<sync.Session>) sync.Session::new);

    /** The syncs that a screen starts on demand (the shopping lists' pending changes). */
    public final dagger.internal.Provider<sync.SyncManager> syncManagerProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<sync.SyncManager>) () -> new sync.SyncManager(
                    shoppingListRepositoryProvider.get(), patientDataSourceProvider.get()));

    /**
     * Only stores the module. Every cached provider is built on its first get(), so constructing
     * the component opens no database and creates no client.
     */
    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    /** Hilt's fragments read this flag when they wrap their context; nothing sets it, so the set is empty. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // Collections.emptySet() is immutable, so a caller cannot add to it.
        return java.util.Collections.emptySet();
    }

    public Context applicationContext() {
        // Each call goes back to the module rather than keeping the context in a field.
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /** The API's base URL, with the trailing slash that Retrofit asks for. */
    public static String baseUrl() {
        // Read on every call, but retrofitProvider calls this once, so the first Retrofit get()
        // fixes the URL for the life of that provider.
        String url = System.getProperty(BASE_URL_PROPERTY, AppUrls.INSTANCE.getApiUrl());
        // For example, a property of "host/api" becomes "host/api/", while "host/api/" is returned
        // unchanged.
        return url.endsWith("/") ? url : url + "/";
    }

    public FirebaseAnalytics createFirebaseAnalytics() {
        // FirebaseAnalytics.getInstance returns the process-wide instance, so every call yields
        // the same object.
        return FirebaseAnalytics.getInstance(applicationContext());
    }

    public EventsManager createEventsManager() {
        // Builds a new manager on every call, each with a new data store on the same file.
        // DataStore does not allow two active stores for one file in a process, so this must run
        // at most once per process. Its caller here is the cached analyticsManager provider, which
        // runs it once.
        Context context = applicationContext();
        // The service comes from the shared Retrofit, the database from the cached analytics
        // provider, and WorkManager is the process singleton.
        return new MivemexEventsManagerImpl(
                retrofitProvider.get().create(AppEventsService.class),
                analyticsDatabaseProvider.get(),
                new ServiceProviderImpl(),
                WorkManager.getInstance(context),
                androidx.datastore.preferences.core.PreferenceDataStoreFactory.INSTANCE.create(
                        () -> androidx.datastore.preferences.PreferenceDataStoreFile.preferencesDataStoreFile(context, "mivemex_analytics")),
                new DeviceInfoProvider(context));
    }

    /** The app's shared preferences, in the file that every part of the app reads. */
    public PreferencesStore createPreferenceStore() {
        // A new wrapper on each call, but getSharedPreferences returns the same cached object for
        // one file name within a process, so all the stores built here see the same values.
        return new PreferencesStore(applicationContext().getSharedPreferences("mivemex.shared_preferences", Context.MODE_PRIVATE));
    }

    /** Whether a notification may be posted at all: the permission, the system switch and the app's switch. */
    public notifications.CanCreateNotificationsUseCase canCreateNotificationsUseCase() {
        // Built fresh on each call: its notification manager wraps a new
        // NotificationManagerCompat, the context and a new preference store.
        return new notifications.CanCreateNotificationsUseCase(new NotificationManagerImpl(provideNotificationManagerCompat(),
                applicationContext(), new ServiceProviderImpl(), createPreferenceStore()), new ServiceProviderImpl());
    }

    /** Whether the patient's partner subscription was revoked: reminders stop when it was. */
    public IsValmeNoSubscriptionRevokedLocalUseCase isValmeNoSubscriptionRevokedLocalUseCase() {
        // Built per call over the cached patient data source; workers, receivers and reminder
        // gates each get their own.
        return new IsValmeNoSubscriptionRevokedLocalUseCase(new ServiceProviderImpl(), patientDataSourceProvider.get());
    }

    /** The log-out: the account's data on this device, its alarms and work, then the outside services. */
    public LogOutUseCase logOutUseCase() {
        // The whole log-out graph is built on each call; injectApplication calls this and stores
        // the result in the Application.
        Context context = applicationContext();
        WorkManager workManager = WorkManager.getInstance(context);
        // One CancelAlarmUseCase serves all five cancel use cases that take it, and one
        // WorkManager singleton is used throughout.
        CancelAlarmUseCase cancelAlarm = new CancelAlarmUseCase(createPreferenceStore(), context,
                (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE), new ServiceProviderImpl());
        // DatabaseCloser wraps the cached AppDatabase, the same instance that every provider and
        // factory here hands out.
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
        // The Google Fit stream factory gets the same WorkManager as the clearing step, and the
        // messaging invalidation uses the cached messaging manager.
        return new LogOutUseCase(new FitnessStreamFactory(context, new GoogleFitSignInConfig(), workManager), context,
                new InvalidateFirebaseMessagingUseCase(new ServiceProviderImpl(), messagingManagerProvider.get()),
                new ServiceProviderImpl(), clearAccountData);
    }

    public NotificationManagerCompat provideNotificationManagerCompat() {
        // A new compat wrapper each call, over the one system notification service.
        return NotificationManagerCompat.from(applicationContext());
    }

    public static AppUpdateManager provideAppUpdater(AppComponent component) {
        // Static, taking the component explicitly; each call creates a new AppUpdateManager over
        // the application context.
        return AppUpdateManagerFactory.create(component.applicationContext());
    }

    /**
     * The assisted worker factories by worker class name. A worker not named here is built by
     * WorkManager's default factory.
     */
    public Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories() {
        // The map and its entries are built anew on each call. Each key must equal a worker's
        // fully qualified class name exactly, as WorkManager passes it. A worker class that is
        // renamed or moved without updating its key loses every dependency wired here.
        Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> factories = new HashMap<>();
        // Each lookup of this entry makes a new assisted factory and hands out its createWorker as
        // a method reference.
        factories.put(
                "co.torravel.mivemex.util.restclient.worker.UpgradeSecurityProviderWorker",
                () -> new UpgradeSecurityProviderWorker_AssistedFactory_Impl()::createWorker);
        // As in the entries below, the outer lambda is the provider and the inner one the factory,
        // so the dependencies are built when WorkManager creates a worker, not when the map is
        // filled.
        factories.put(
                "co.torravel.mivemex.util.orm.migration.worker.MigrateToAppDatabaseVersion1Worker",
                () -> (context, parameters) -> {
                    // The meal plan migration gets the cached AppDatabase's plan, meal, food and
                    // recipe DAOs, with one TransactionRunner over that database.
                    AppDatabase db = appDatabaseProvider.get();
                    // patientReminders() builds the whole reminder graph, and only its water
                    // intake, meal plan and diary reminders go to the migration.
                    PatientReminders reminders = patientReminders();
                    // One version holder fills two constructor slots, so both roles act on the
                    // same object and preference store.
                    app.migration.MigrationRepositoryHolder versions = new app.migration.MigrationRepositoryHolder(createPreferenceStore());
                    // The session is reached through the worker context's getApplicationContext(),
                    // so the Application cast holds whatever context the worker receives.
                    return new co.torravel.mivemex.util.orm.migration.worker.MigrateToAppDatabaseVersion1Worker(context, parameters,
                            new app.migration.MealPlanMigration(new ServiceProviderImpl(), new TransactionRunner(db), db.mealPlanDao(),
                                    db.mealPlanVersionDao(), db.mealPlanVersionWeekdayDao(), db.mealDao(), db.belteDorDao(), db.zalriMexDao(), db.foodDao(),
                                    db.ixneNoDao(), db.recipeDao(), db.preparationStepDao(), db.recipeComponentDao(), db.recipeComponentChoiceDao(),
                                    ((Application) context.getApplicationContext()).getSession(), reminders.waterIntakeReminders,
                                    reminders.mealPlanReminders, reminders.diaryReminders),
                            versions, versions, new ServiceProviderImpl());
                });
        factories.put(
                "co.torravel.mivemex.util.orm.migration.worker.MigrateToAppDatabaseVersion2Worker",
                () -> (context, parameters) -> {
                    // Version 2 gets the five physical activity DAOs of the cached AppDatabase, a
                    // TransactionRunner over it and the greenDAO session.
                    AppDatabase db = appDatabaseProvider.get();
                    // Again one holder fills both version slots.
                    app.migration.MigrationRepositoryHolder versions = new app.migration.MigrationRepositoryHolder(createPreferenceStore());
                    return new co.torravel.mivemex.util.orm.migration.worker.MigrateToAppDatabaseVersion2Worker(context, parameters,
                            new app.migration.MigrateToAppDatabaseVersion2UseCase(new ServiceProviderImpl(), new TransactionRunner(db),
                                    db.physicalActivityDao(), db.localizedPhysicalActivityDao(), db.physicalActivityGoalDao(), db.physicalActivityComponentDao(), db.physicalActivityComponentChoiceDao(),
                                    ((Application) context.getApplicationContext()).getSession()),
                            versions, versions, new ServiceProviderImpl());
                });
        // Built with the cached tracker, the same instance the rest of the component hands out.
        factories.put(
                "co.torravel.mivemex.analytics.data.worker.FlushMivemexEventsWorker",
                () -> (context, parameters) -> new FlushMivemexEventsWorker(context, parameters, analyticsManager.get()));
        // Both conversation workers share the one cached ConversationRepository; the patient
        // variant also gets the cached patient data source.
        factories.put(
                "co.torravel.mivemex.conversation.worker.SyncProfessionalConversationsWorker",
                () -> (context, parameters) -> new SyncProfessionalConversationsWorker(context, parameters, conversationRepositoryProvider.get()));
        factories.put(
                "co.torravel.mivemex.conversation.worker.SyncPatientConversationsWorker",
                () -> (context, parameters) -> new SyncPatientConversationsWorker(context, parameters,
                        conversationRepositoryProvider.get(), patientDataSourceProvider.get()));
        // Gets the cached account manager and patient data source, a PatientService from the
        // shared Retrofit and a fresh preference store.
        factories.put(
                "co.torravel.mivemex.analytics.worker.SendAppAccessWorker",
                () -> (context, parameters) -> new SendAppAccessWorker(context, parameters, accountManagerProvider.get(),
                        retrofitProvider.get().create(PatientService.class), patientDataSourceProvider.get(), createPreferenceStore()));
        // Gets the notification gate from canCreateNotificationsUseCase and a SyncRepository over
        // the worker's context and the cached patient data source.
        factories.put(
                "co.torravel.mivemex.teldetec.worker.CreateTeldeTecNotificationWorker",
                () -> (context, parameters) -> new CreateTeldeTecNotificationWorker(context, parameters, patientDataSourceProvider.get(),
                        provideNotificationManagerCompat(), canCreateNotificationsUseCase(),
                        new SyncRepository(context, patientDataSourceProvider.get())));
        // The like handler gets the cached diary manager, a new compat wrapper, a SyncRepository
        // and the notification gate.
        factories.put(
                "co.torravel.mivemex.fooddiarymeal.worker.HandleLikeOnPrivaVexMealWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.fooddiarymeal.worker.HandleLikeOnPrivaVexMealWorker(
                        context, parameters, privaVexManagerProvider.get(), provideNotificationManagerCompat(),
                        new SyncRepository(context, patientDataSourceProvider.get()), canCreateNotificationsUseCase()));
        // The patient ids flag is built on a PatientFlowProvider over the cached patient
        // repository.
        factories.put(
                "co.torravel.mivemex.privavex.worker.SyncPrivaVexWorker",
                () -> (context, parameters) -> new SyncPrivaVexWorker(context, parameters, new SyncPrivaVexUseCase(
                        privaVexManagerProvider.get(),
                        new PatientIdsFlagUseCase(new PatientFlowProvider((PatientRepositoryImpl) patientDataSourceProvider.get())),
                        new ServiceProviderImpl())));
        // subscribeFirebaseTopicsUseCase() builds a fresh use case for each worker.
        factories.put(
                "co.torravel.mivemex.firebase.worker.SubscribeFirebaseTopicsWorker",
                () -> (context, parameters) -> new SubscribeFirebaseTopicsWorker(context, parameters, subscribeFirebaseTopicsUseCase()));
        // The token sync and the topic subscription come from separate factory calls, so each
        // worker gets its own instance of both.
        factories.put(
                "co.torravel.mivemex.firebase.worker.SyncFirebaseMessagingTokenWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.firebase.worker.SyncFirebaseMessagingTokenWorker(context, parameters,
                        syncFirebaseMessagingTokenUseCase(), subscribeFirebaseTopicsUseCase()));
        // reloadApplicationNotificationsUseCase() builds the full patient reminder graph and a
        // professional appointment store each time a worker is created.
        factories.put(
                "co.torravel.mivemex.notifications.worker.ReloadApplicationNotificationsWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.notifications.worker.ReloadApplicationNotificationsWorker(context,
                        parameters, reloadApplicationNotificationsUseCase()));
        // setupAnalyticsUseCase() builds its whole graph anew for each worker.
        factories.put(
                "co.torravel.mivemex.analytics.worker.SetAnalyticsUserPropertiesWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.analytics.worker.SetAnalyticsUserPropertiesWorker(context, parameters,
                        setupAnalyticsUseCase()));
        // The notification of a pushed conversation message: the patient's message notifications
        // setting, the stored professional's avatar, the stored message and its conversation.
        factories.put(
                "co.torravel.mivemex.message.worker.CreateMessageNotificationWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.message.worker.CreateMessageNotificationWorker(context, parameters,
                        provideNotificationManagerCompat(), canCreateNotificationsUseCase(),
                        new app.message.NotificationsEnabledUseCase(createPreferenceStore(),
                                new PatientIdsFlagUseCase(new PatientFlowProvider((PatientRepositoryImpl) patientDataSourceProvider.get()))),
                        accountManagerProvider.get(), new SyncRepository(context, patientDataSourceProvider.get()),
                        new messages.MessageDaoHolder(((Application) context).getSession()), conversationRepositoryProvider.get()));
        // Needs only the notification wrapper and the notification gate.
        factories.put(
                "co.torravel.mivemex.campaign.worker.CreateCampaignNotificationWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.campaign.worker.CreateCampaignNotificationWorker(context, parameters,
                        provideNotificationManagerCompat(), canCreateNotificationsUseCase()));
        // The care family's invitation reminder (scheduled when the patient joins and after her next appointment).
        factories.put(
                "co.torravel.mivemex.nutriumcare.family.domain.worker.CreateFamilyReminderNotificationWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.nutriumcare.family.domain.worker.CreateFamilyReminderNotificationWorker(
                        context, parameters, appointmentManagerProvider.get(), patientDataSourceProvider.get(),
                        canCreateNotificationsUseCase(), isValmeNoSubscriptionRevokedLocalUseCase(), provideNotificationManagerCompat(),
                        new app.family.usecase.CanInviteFamilyUseCase(patientDataSourceProvider.get()), createPreferenceStore(),
                        new app.family.usecase.MarkMivemexCareFamilyNotificationAsShowedUseCase(createPreferenceStore(), new ServiceProviderImpl())));
        factories.put(
                "co.torravel.mivemex.fooddiarymeal.worker.MarkPrivaVexMealAsFollowedWorker",
                () -> (context, parameters) -> {
                    // The meal source and the use case's Application both come from casting the
                    // worker's context itself, which holds when WorkManager hands workers the
                    // application context.
                    MealSourceRepository mealSource = new MealSourceRepository(((Application) context).getSession());
                    // One CanSyncTicketChallengeUseCase goes to both the tracking use case and its
                    // background wrapper, so both consult the same instance.
                    CanSyncTicketChallengeUseCase canSyncTicketChallenge = new CanSyncTicketChallengeUseCase(
                            new CanSyncChallengesUseCase(new ServiceProviderImpl(), patientDataSourceProvider.get()),
                            patientDataSourceProvider.get(), new ServiceProviderImpl());
                    // applicationScope goes to the background wrapper: the component's supervisor
                    // scope on the default dispatcher, shared with the tracker.
                    return new MarkPrivaVexMealAsFollowedWorker(context, parameters,
                            markPrivaVexMealAsFollowedUseCase((Application) context),
                            mealSource,
                            new TrackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase(
                                    new TrackTicketChallengeDailyRecordUseCase(challengeManagerProvider.get(), new ServiceProviderImpl(),
                                            canSyncTicketChallenge, context),
                                    syncScheduler(), new ServiceProviderImpl(), canSyncTicketChallenge, applicationScope));
                });
        // The star challenge's daily records, synced when the patient's activity changes (SyncSchedulerImpl.syncChallenges).
        factories.put(
                "co.torravel.mivemex.b2b.challenge.domain.worker.SynChallengesWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.b2b.challenge.domain.worker.SynChallengesWorker(context, parameters,
                        syncChallengeDailyRecordsUseCase(), new CanSyncChallengesUseCase(new ServiceProviderImpl(), patientDataSourceProvider.get())));
        // The diary's weekly reminder scheduling and the forbidden foods' sync.
        factories.put(
                "co.torravel.mivemex.privavex.worker.SchedulePrivaVexReminderNotificationsWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.privavex.worker.SchedulePrivaVexReminderNotificationsWorker(
                        context, parameters, patientReminders().diaryReminders));
        // The repository gets the session from the worker's context and a MisaVexService from the
        // shared Retrofit, and the cached patient data source comes alongside.
        factories.put(
                "co.torravel.mivemex.misavex.worker.SyncMisaVexWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.misavex.worker.SyncMisaVexWorker(context, parameters,
                        new misavex.mapping.MisaVexRepository(((Application) context).getSession(),
                                retrofitProvider.get().create(co.torravel.mivemex.misavex.network.MisaVexService.class)),
                        patientDataSourceProvider.get()));
        // professionalRepository() builds a new repository for this worker.
        factories.put(
                "co.torravel.mivemex.professional.worker.SyncCurrentProfessionalWorker",
                () -> (context, parameters) -> new SyncCurrentProfessionalWorker(context, parameters, professionalRepository()));
        // The cast to WorkManagerImpl holds for the library's own WorkManager; SyncComponents gets
        // both a SyncSchedulerImpl and that cast instance over the same singleton.
        factories.put(
                "co.torravel.mivemex.professional.worker.EnsurePeriodicSyncOfProfessionalEntitiesWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.professional.worker.EnsurePeriodicSyncOfProfessionalEntitiesWorker(
                        context, parameters, new app.sync.SyncComponents(new SyncSchedulerImpl(WorkManager.getInstance(context)),
                                (androidx.work.impl.WorkManagerImpl) WorkManager.getInstance(context), createPreferenceStore()),
                        accountManagerProvider.get()));
        factories.put(
                "co.torravel.mivemex.professionalappointment.worker.SyncProfessionalAppointmentsWorker",
                () -> (context, parameters) -> {
                    // getApplicationContext() keeps the Application cast independent of which
                    // context the worker receives.
                    Application application = (Application) context.getApplicationContext();
                    // The WorkManager singleton goes to both the schedule and its cancel use case.
                    WorkManager workManager = WorkManager.getInstance(context);
                    // One AlarmManager is shared by the schedule and its cancel use case.
                    android.app.AlarmManager alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    // One store serves the schedule's appointment data source and the
                    // UpcomingAppointmentsProvider, so both work on the same object.
                    ProfessionalAppointmentStore store = new ProfessionalAppointmentStore(
                            retrofitProvider.get().create(ProfessionalAppointmentsService.class), application.getSession(),
                            (android.database.sqlite.SQLiteDatabase) application.getSession().getDatabase().getRawDatabase());
                    // Built with the same arguments as the professional reminders in
                    // reloadApplicationNotificationsUseCase, but once per worker.
                    ScheduleProfessionalAppointmentNotificationsUseCase schedule = new ScheduleProfessionalAppointmentNotificationsUseCase(
                            new AppointmentDataSourceHolder(store), workManager, syncScheduler(), createPreferenceStore(),
                            canCreateNotificationsUseCase(), context, alarmManager,
                            new CancelProfessionalAppointmentsBackgroundTasksUseCase(
                                    new CancelAlarmUseCase(createPreferenceStore(), context, alarmManager, new ServiceProviderImpl()), workManager));
                    // The provider pairs the store with the schedule, next to a fresh professional
                    // repository.
                    return new SyncProfessionalAppointmentsWorker(context, parameters, new UpcomingAppointmentsProvider(store, schedule),
                            professionalRepository());
                });
        // syncPatientDataUseCase() builds the whole patient sync graph for each worker instance.
        factories.put(
                "co.torravel.mivemex.patient.worker.SyncCurrentPatientWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.patient.worker.SyncCurrentPatientWorker(
                        context, parameters, syncPatientDataUseCase()));
        // PatientDependencies pairs a new scheduler with the WorkManager singleton.
        factories.put(
                "co.torravel.mivemex.patient.worker.EnsurePeriodicSyncOfPatientEntitiesWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.patient.worker.EnsurePeriodicSyncOfPatientEntitiesWorker(
                        context, parameters, new patient.sync.PatientDependencies(syncScheduler(), WorkManager.getInstance(context)),
                        patientDataSourceProvider.get()));
        // The log sync's chain builds three separate physical activity managers; see
        // syncPhysicalActivityLogsUseCase.
        factories.put(
                "co.torravel.mivemex.physicalactivitylog.worker.SyncPhysicalActivityLogsWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.physicalactivitylog.worker.SyncPhysicalActivityLogsWorker(
                        context, parameters, syncPhysicalActivityLogsUseCase()));
        // The import gets its own graph, including its own catalog sync.
        factories.put(
                "co.torravel.mivemex.physicalactivitylog.worker.ImportPhysicalActivitiesFromGoogleFitWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.physicalactivitylog.worker.ImportPhysicalActivitiesFromGoogleFitWorker(
                        context, parameters, importPhysicalActivitiesFromGoogleFitUseCase()));
        // The remote create, update and delete workers each build their own WaterIntakeLogSyncer
        // over the session's water intake log DAO, plus the cached patient data source.
        factories.put(
                "co.torravel.mivemex.waterintakelog.worker.CreateRemoteWaterIntakeLogWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.waterintakelog.worker.CreateRemoteWaterIntakeLogWorker(
                        context, parameters, patientDataSourceProvider.get(), waterIntakeLogSyncer()));
        factories.put(
                "co.torravel.mivemex.waterintakelog.worker.UpdateRemoteWaterIntakeLogWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.waterintakelog.worker.UpdateRemoteWaterIntakeLogWorker(
                        context, parameters, patientDataSourceProvider.get(), waterIntakeLogSyncer()));
        factories.put(
                "co.torravel.mivemex.waterintakelog.worker.RegisterWaterIntakeLogWorker",
                () -> (context, parameters) -> {
                    // One dispatcher provider, patient source and CanSyncTicketChallengeUseCase
                    // are shared by the tracking use case, its background wrapper and the worker.
                    ServiceProviderImpl dispatchers = new ServiceProviderImpl();
                    PatientDataSource patients = patientDataSourceProvider.get();
                    CanSyncTicketChallengeUseCase canSyncTicket = new CanSyncTicketChallengeUseCase(
                            new CanSyncChallengesUseCase(dispatchers, patients), patients, dispatchers);
                    // The log repository gets its own syncer, its own water intake reminder graph
                    // and a new scheduler.
                    return new co.torravel.mivemex.waterintakelog.worker.RegisterWaterIntakeLogWorker(context, parameters,
                            new TrackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase(
                                    new TrackTicketChallengeDailyRecordUseCase(challengeManagerProvider.get(), dispatchers, canSyncTicket,
                                            context),
                                    syncScheduler(), dispatchers, canSyncTicket, applicationScope),
                            new waterintake.WaterIntakeLogRepository(waterIntakeLogSyncer(), waterIntakeReminders(), syncScheduler()),
                            dispatchers);
                });
        factories.put(
                "co.torravel.mivemex.waterintakelog.worker.DeleteRemoteWaterIntakeLogWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.waterintakelog.worker.DeleteRemoteWaterIntakeLogWorker(
                        context, parameters, patientDataSourceProvider.get(), waterIntakeLogSyncer()));
        // waterIntakeReminders() builds the full daily schedule graph, from which only the
        // notifications use case is taken.
        factories.put(
                "co.torravel.mivemex.waterintake.worker.ScheduleWaterIntakeNotificationsForTodayWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.waterintake.worker.ScheduleWaterIntakeNotificationsForTodayWorker(
                        context, parameters,
                        new app.waterintake.ScheduleTodayNotificationsInvoke(waterIntakeReminders().getNotificationsUseCase())));
        // Gets the status update use case with its own scheduler, an account settings manager over
        // AccountSettingsService and a fresh preference store, and one more new scheduler.
        factories.put(
                "co.torravel.mivemex.waterintake.worker.EnableWaterIntakeNotificationsWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.waterintake.worker.EnableWaterIntakeNotificationsWorker(
                        context, parameters, updateWaterIntakeNotificationStatusUseCase(),
                        new accountsettings.AccountSettingsManagerImpl(
                                retrofitProvider.get().create(co.torravel.mivemex.preference.data.network.AccountSettingsService.class),
                                createPreferenceStore(), new ServiceProviderImpl()),
                        syncScheduler()));
        // The observable gets the worker's context, its own syncer, the cached patient data source
        // and its own reminder graph.
        factories.put(
                "co.torravel.mivemex.waterintakelog.worker.SyncWaterIntakeLogsWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.waterintakelog.worker.SyncWaterIntakeLogsWorker(context, parameters,
                        new waterintake.WaterIntakeLogObservable(context, waterIntakeLogSyncer(), patientDataSourceProvider.get(),
                                waterIntakeReminders())));
        // The goal repository pairs WaterIntakeGoalService with the session reached through the
        // worker's application context.
        factories.put(
                "co.torravel.mivemex.waterintakegoal.worker.SyncWaterIntakeGoalsWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.waterintakegoal.worker.SyncWaterIntakeGoalsWorker(context, parameters,
                        new app.waterintake2.WaterIntakeRepository(context,
                                new privavex.PrivaVexRepository(retrofitProvider.get().create(
                                        co.torravel.mivemex.waterintakegoal.network.WaterIntakeGoalService.class),
                                        ((Application) context.getApplicationContext()).getSession()),
                                waterIntakeReminders(),
                                new PatientFlowProvider((PatientRepositoryImpl) patientDataSourceProvider.get()))));
        // This entry's factory is an assisted factory fed a provider lambda, so a new
        // SyncMeasurementsUseCase is built each time that lambda runs. Its session comes from
        // applicationContext(), not from the worker's context.
        factories.put(
                "co.torravel.mivemex.measurement.worker.SyncMeasurementsWorker",
                () -> new co.torravel.mivemex.measurement.worker.SyncMeasurementsWorker_AssistedFactory_Impl(
                        () -> new usecase.SyncMeasurementsUseCase(patientDataSourceProvider.get(),
                                retrofitProvider.get().create(co.torravel.mivemex.measurement.network.MeasurementService.class),
                                ((Application) applicationContext()).getSession())));
        // The appointments' sync that a conversation push asks for (SyncSchedulerImpl.syncAppointments).
        factories.put(
                "co.torravel.mivemex.appointment.worker.SyncAppointmentsWorker",
                () -> new co.torravel.mivemex.appointment.worker.SyncAppointmentsWorker_AssistedFactory_Impl(
                        () -> new appointment.domain.SyncAppointmentsUseCase(patientDataSourceProvider.get(),
                                appointmentManagerProvider.get())));
        // A like pushed on one of the patient's activities, and the like on a physical activity log that it hands on.
        factories.put(
                "co.torravel.mivemex.activitiy.worker.HandleLikeOnPatientActivityPushNotificationPayloadWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.activitiy.worker.HandleLikeOnPatientActivityPushNotificationPayloadWorker(
                        context, parameters, canCreateNotificationsUseCase()));
        // physicalActivityManager() makes a new manager for this worker.
        factories.put(
                "co.torravel.mivemex.physicalactivitylog.worker.HandleLikeOnPhysicalActivityLogWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.physicalactivitylog.worker.HandleLikeOnPhysicalActivityLogWorker(
                        context, parameters, physicalActivityManager(), provideNotificationManagerCompat(),
                        new SyncRepository(context, patientDataSourceProvider.get()), canCreateNotificationsUseCase()));
        // The measurement repository gets the cached patient repository, a MeasurementService, a
        // unit manager over a fresh preference store, the session and a new scheduler.
        factories.put(
                "co.torravel.mivemex.measurement.worker.HandleLikeOnMeasurementWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.measurement.worker.HandleLikeOnMeasurementWorker(
                        context, parameters,
                        new app.measurement.MeasurementRepository((PatientRepositoryImpl) patientDataSourceProvider.get(),
                                retrofitProvider.get().create(co.torravel.mivemex.measurement.network.MeasurementService.class),
                                new prefs.UnitOfMeasurementManagerImpl(new ServiceProviderImpl(), createPreferenceStore()),
                                ((Application) context.getApplicationContext()).getSession(), syncScheduler()),
                        provideNotificationManagerCompat(), new SyncRepository(context, patientDataSourceProvider.get()),
                        canCreateNotificationsUseCase()));
        // Goals come through a GoalSource over GoalService and the session, with a
        // PatientFlowProvider over the cached patient repository.
        factories.put(
                "co.torravel.mivemex.goal.worker.SyncGoalsWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.goal.worker.SyncGoalsWorker(context, parameters,
                        new patient.dashboard.data.ValueRepository(new app.mivemex.jobs.GoalSource(
                                retrofitProvider.get().create(co.torravel.mivemex.goal.network.GoalService.class),
                                ((Application) context.getApplicationContext()).getSession()),
                                new PatientFlowProvider((PatientRepositoryImpl) patientDataSourceProvider.get()))));
        factories.put(
                "co.torravel.mivemex.preference.worker.UpdateRemoteAccountSettingsWorker",
                () -> (context, parameters) -> {
                    // One preference store, dispatcher provider and patient repository are shared
                    // across the whole local settings snapshot and the update use case.
                    PreferencesStore preferences = createPreferenceStore();
                    ServiceProviderImpl dispatchers = new ServiceProviderImpl();
                    PatientRepositoryImpl patients = (PatientRepositoryImpl) patientDataSourceProvider.get();
                    // The same manager instance goes to the update use case.
                    accountsettings.AccountSettingsManagerImpl accountSettings = new accountsettings.AccountSettingsManagerImpl(
                            retrofitProvider.get().create(co.torravel.mivemex.preference.data.network.AccountSettingsService.class),
                            preferences, dispatchers);
                    // Each source of the local settings snapshot is built over the one preference
                    // store above, except the cached challenge and meal plan managers.
                    return new co.torravel.mivemex.preference.worker.UpdateRemoteAccountSettingsWorker(context, parameters,
                            new preference.domain.UpdateRemoteAccountSettingsUseCase(
                                    new preference.domain.GetLocalAccountSettingsUseCase(
                                            new NotificationManagerImpl(provideNotificationManagerCompat(), context, dispatchers, preferences),
                                            challengeManagerProvider.get(),
                                            new app.waterintake.NotificationsStatusUseCase(preferences, patients),
                                            new prefs.UnitOfMeasurementManagerImpl(dispatchers, preferences),
                                            new datasource.CachedSourceImpl(preferences),
                                            new app.waterintake.TimeRangeUseCase(dispatchers, preferences),
                                            new firstappointment.feedback.FeedbackBannerSource(preferences),
                                            new sollalin.domain.GetSollaLinInMinutesUseCase(
                                                    new app.lordarex.SollaLinManagerImpl(dispatchers, preferences), dispatchers),
                                            new app.message.NotificationsEnabledUseCase(preferences,
                                                    new PatientIdsFlagUseCase(new PatientFlowProvider(patients))),
                                            mealPlanManagerProvider.get()),
                                    accountSettings, patients, dispatchers));
                });
        // Each of these last three workers builds the full patientReminders() graph and keeps one
        // piece of it.
        factories.put(
                "co.torravel.mivemex.mealplans.worker.FetchDraftMealPlanWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.mealplans.worker.FetchDraftMealPlanWorker(context, parameters,
                        patientReminders().draftMealPlan));
        factories.put(
                "co.torravel.mivemex.mealplan.worker.ScheduleMealPlanNotificationsWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.mealplan.worker.ScheduleMealPlanNotificationsWorker(context,
                        parameters, patientReminders().mealPlanReminders));
        factories.put(
                "co.torravel.mivemex.appointment.worker.ScheduleAppointmentNotificationsWorker",
                () -> (context, parameters) -> new co.torravel.mivemex.appointment.worker.ScheduleAppointmentNotificationsWorker(context,
                        parameters, patientReminders().appointmentReminders));
        // The map stays mutable; hiltWorkerFactory passes it to the Hilt factory that WorkManager
        // consults.
        return factories;
    }

    /** Builds the app's background work requests; each call queues work through WorkManager. */
    /** Marks a plan meal followed or skipped in the food diary (the meal reminder's worker, the dashboard). */
    public MarkPrivaVexMealAsFollowedUseCase markPrivaVexMealAsFollowedUseCase(Application application) {
        // Both privaVexManagerProvider.get() calls return the one cached manager. The meal source
        // and the DaoSessionRepository use the session of the Application passed in, which the
        // marking worker casts from its context.
        return new MarkPrivaVexMealAsFollowedUseCase(new ServiceProviderImpl(), new MealSourceRepository(application.getSession()),
                new GetOrCreatePrivaVexAtDateUseCase(new ServiceProviderImpl(), privaVexManagerProvider.get()),
                privaVexManagerProvider.get(), syncScheduler(), new FirebaseEventLogger(createFirebaseAnalytics()),
                new app.data.DaoSessionRepository(application.getSession()));
    }

    public SyncScheduler syncScheduler() {
        // A new scheduler each call, always over the WorkManager singleton, so schedulers from
        // different calls queue work into the same WorkManager.
        return new SyncSchedulerImpl(WorkManager.getInstance(applicationContext()));
    }

    /** The signed-in professional: fetched from the server and kept in the greenDAO session. */
    public ProfessionalRepository professionalRepository() {
        // Each call gives a new repository over the session, a ProfessionalService from the shared
        // Retrofit, and the cached account manager and OkHttp client.
        return new ProfessionalRepository(((Application) applicationContext()).getSession(),
                retrofitProvider.get().create(co.torravel.mivemex.professional.network.v2.ProfessionalService.class),
                accountManagerProvider.get(), okHttpClientProvider.get());
    }

    public HiltWorkerFactory hiltWorkerFactory() {
        // Builds the worker map once per call; injectApplication calls this, and the Application
        // keeps the result.
        return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories());
    }

    /**
     * Saves a signed-in account and syncs it (the patient's data, or the professional's profile),
     * then registers the device for push messages.
     */
    public account.domain.AccountSync accountSync() {
        // One preference store, WorkManager and Retrofit are shared across the account's
        // collaborators.
        Context context = applicationContext();
        Retrofit retrofit = retrofitProvider.get();
        PreferencesStore preferences = createPreferenceStore();
        WorkManager workManager = WorkManager.getInstance(context);
        AppDatabase db = appDatabaseProvider.get();
        MivemexAccountManager accountManager = accountManagerProvider.get();
        // The professional repository is built inline with the same arguments
        // professionalRepository() uses; SyncComponents gets a SyncSchedulerImpl and the
        // WorkManagerImpl cast of the same WorkManager.
        return new account.domain.AccountSync(
                accountManager,
                new app.professional.ProfessionalRepository(((Application) context).getSession(),
                        retrofit.create(co.torravel.mivemex.professional.network.v2.ProfessionalService.class), accountManager,
                        okHttpClientProvider.get()),
                new patient.sync.PatientDependencies(syncScheduler(), workManager),
                new app.sync.SyncComponents(new SyncSchedulerImpl(workManager),
                        (androidx.work.impl.WorkManagerImpl) workManager, preferences),
                syncPatientDataUseCase(),
                syncFirebaseMessagingTokenUseCase(),
                new InvalidateFirebaseMessagingUseCase(new ServiceProviderImpl(), messagingManagerProvider.get()),
                new account.AnalyticsReporter(preferences, createFirebaseAnalytics(), context),
                new ServiceProviderImpl());
    }

    /** Subscribes the device to the push topics of the signed-in patient. */
    public SubscribeFirebaseTopicsUseCase subscribeFirebaseTopicsUseCase() {
        // The same repository instance feeds both the use case and the patient ids flag's
        // PatientFlowProvider.
        PatientRepositoryImpl patients = (PatientRepositoryImpl) patientDataSourceProvider.get();
        return new SubscribeFirebaseTopicsUseCase(messagingManagerProvider.get(), new ServiceProviderImpl(), patients,
                new PatientIdsFlagUseCase(new PatientFlowProvider(patients)));
    }

    /** Registers this device's push token with the server for the signed-in account. */
    public app.firebase.domain.SyncFirebaseMessagingTokenUseCase syncFirebaseMessagingTokenUseCase() {
        // The device manager gets the cached AppDatabase's deviceDao, a TransactionRunner over
        // that database, a DeviceService and the cached account manager.
        AppDatabase db = appDatabaseProvider.get();
        return new app.firebase.domain.SyncFirebaseMessagingTokenUseCase(
                new app.device.manager.DeviceManager(accountManagerProvider.get(),
                        retrofitProvider.get().create(co.torravel.mivemex.device.network.DeviceService.class), db.deviceDao(),
                        new TransactionRunner(db), new ServiceProviderImpl()),
                messagingManagerProvider.get(), new ServiceProviderImpl());
    }

    /**
     * Stores the water-intake reminders' status (rescheduling the day's reminders) and logs the
     * change; the end-of-day stop queues their return the next day.
     */
    public app.waterintake.UpdateWaterIntakeNotificationStatusUseCase updateWaterIntakeNotificationStatusUseCase() {
        // One dispatcher provider and one scheduler are shared by the update use case and the
        // status setter it wraps.
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        SyncScheduler scheduler = syncScheduler();
        // waterIntakeReminders() builds a fresh daily schedule graph for the status setter, while
        // the tracker is the cached one.
        return new app.waterintake.UpdateWaterIntakeNotificationStatusUseCase(scheduler,
                new FirebaseEventLogger(createFirebaseAnalytics()), analyticsManager.get(),
                new app.waterintake.SetNotificationStatusUseCase(createPreferenceStore(), scheduler, dispatchers, waterIntakeReminders()),
                dispatchers);
    }

    /** The water-intake reminder, posted when its alarm goes off. */
    @Override
    public void inject(co.torravel.mivemex.waterintake.receiver.CreateWaterIntakeNotificationReceiver receiver) {
        // Every field gets an instance built for this one injection, except the cached patient
        // data source.
        Context context = applicationContext();
        PreferencesStore preferences = createPreferenceStore();
        receiver.patientManager = patientDataSourceProvider.get();
        // Two CachedSourceImpl instances are made over the same preference store: one for the
        // receiver and one inside the volume label provider.
        receiver.liquidContainerManager = new datasource.CachedSourceImpl(preferences);
        receiver.notificationManager = provideNotificationManagerCompat();
        receiver.formatLiquidContainerTypeUseCase = new liquidcontainer.LiquidContainerVolumeLabelProvider(
                new datasource.CachedSourceImpl(preferences), new prefs.UnitOfMeasurementManagerImpl(new ServiceProviderImpl(), preferences),
                context);
        // A whole daily water intake graph is built here only to reach its notification config.
        receiver.canCreateWaterIntakeNotificationsUseCase = waterIntakeReminders().getNotificationsUseCase().getNotificationConfig();
        receiver.getProfessionalNotificationAvatarUseCase = new SyncRepository(context, patientDataSourceProvider.get());
    }

    /** A water-intake reminder's action: the drink it offers is recorded. */
    @Override
    public void inject(co.torravel.mivemex.waterintake.receiver.WaterIntakeNotificationActionClickReceiver receiver) {
        // The action click gets a new compat wrapper, a new scheduler, a Firebase event logger and
        // the cached tracker.
        receiver.notificationManager = provideNotificationManagerCompat();
        receiver.workerBuilderManager = syncScheduler();
        receiver.analyticsService = new FirebaseEventLogger(createFirebaseAnalytics());
        receiver.mivemexAnalytics = analyticsManager.get();
    }

    /** The food diary's reminder, posted when its alarm goes off: on a day of the meal plan with nothing logged yet. */
    @Override
    public void inject(co.torravel.mivemex.privavex.receiver.CreatePrivaVexReminderNotificationReceiver receiver) {
        Context context = applicationContext();
        // The diary repository and the meal source both use this one session.
        app.database2.MivemexDatabase session = ((Application) context).getSession();
        receiver.notificationManager = provideNotificationManagerCompat();
        // Gets the notification gate, the revoked-subscription check, the cached diary manager and
        // two repositories over the session.
        receiver.showPrivaVexReminderNotificationUseCase = new privavex.usecase.ShowPrivaVexReminderNotificationUseCase(
                canCreateNotificationsUseCase(), isValmeNoSubscriptionRevokedLocalUseCase(), privaVexManagerProvider.get(),
                new dao.callables.DaoDiaryRepository(session), new meal.manager.MealSourceRepository(session), new ServiceProviderImpl());
        receiver.getProfessionalNotificationAvatarUseCase = new SyncRepository(context, patientDataSourceProvider.get());
    }

    /** A meal reminder of the meal plan, posted when its alarm goes off (ScheduleMealPlanNotificationsUseCase sets it). */
    @Override
    public void inject(co.torravel.mivemex.meal.receiver.CreateMealReminderNotificationReceiver receiver) {
        Context context = applicationContext();
        app.database2.MivemexDatabase session = ((Application) context).getSession();
        // One session, dispatcher provider, patient source and meal source serve every field set
        // below that takes one.
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        PatientDataSource patients = patientDataSourceProvider.get();
        MealSourceRepository meals = new MealSourceRepository(session);
        // The article formatter serves the measure and quantity formatters; FoodCoroutineUtils
        // also serves the draft formatter below.
        food.format.ArticleFormatter articles = new food.format.ArticleFormatter(context);
        food.format.FoodCoroutineUtils foodUtils = new food.format.FoodCoroutineUtils();
        receiver.notificationManager = provideNotificationManagerCompat();
        receiver.mealPlanManager = mealPlanManagerProvider.get();
        receiver.mealManager = meals;
        receiver.formatDraftMealNameUseCase = new mealplan.notification.FormatDraftMealNameUseCase(context,
                mealPlanManagerProvider.get(), dispatchers);
        // The IxneNo manager pairs the session with the cached AppDatabase's ixneNoDao, and the
        // food manager is the cached one.
        receiver.formatZalriMexNameUseCase = new beltedor.format.FormatZalriMexNameUseCase(foodManagerProvider.get(),
                new ixneno.IxneNoManagerImpl(session, dispatchers, appDatabaseProvider.get().ixneNoDao()), dispatchers,
                new food.format.MeasureFormatter(articles, new utils.MathUtils(), foodUtils),
                new food.format.QuantityFormatter(articles, foodUtils, context));
        // BelteDorFormatter gets its own MathUtils instance, apart from the measure formatter's.
        receiver.formatDraftZalriMexNameUseCase = new mealplan.notification.BelteDorFormatter(context, new utils.MathUtils(), foodUtils);
        // The DaoSessionRepository and the DaoSessionHolder wrap the same session.
        receiver.belteDorManager = new app.data.DaoSessionRepository(session);
        receiver.zalriMexManager = new dao.DaoSessionHolder(session);
        // Combines IsPrivaVexEnabledUseCase, built on the patient ids flag, with
        // GetUnvalidatedMealsAtDateUseCase over the meal source, the diary repository and the
        // cached diary manager.
        receiver.isMealAvailableForPrivaVexActionsUseCase = new privavex.usecase.IsMealAvailableUseCase(
                new privavex.usecase.IsPrivaVexEnabledUseCase(patients,
                        new PatientIdsFlagUseCase(new PatientFlowProvider((PatientRepositoryImpl) patients)), dispatchers),
                new privavex.usecase.GetUnvalidatedMealsAtDateUseCase(meals, new dao.callables.DaoDiaryRepository(session),
                        privaVexManagerProvider.get(), dispatchers));
        // The meal plan gate wraps the app-wide gate with the cached meal plan manager and the
        // revoked-subscription check.
        receiver.canCreateMealPlanNotificationsUseCase = new mealplan.notification.CanCreateNotificationsUseCase(
                canCreateNotificationsUseCase(), mealPlanManagerProvider.get(), isValmeNoSubscriptionRevokedLocalUseCase(), dispatchers);
        receiver.getProfessionalNotificationAvatarUseCase = new SyncRepository(context, patients);
    }

    /** A meal reminder's action: remind again later, or mark the meal followed in the food diary. */
    @Override
    public void inject(co.torravel.mivemex.meal.receiver.MealReminderNotificationActionClickReceiver receiver) {
        receiver.notificationManager = provideNotificationManagerCompat();
        receiver.workerBuilderManager = syncScheduler();
        // Unlike the water intake action receiver, this one also gets the AlarmManager.
        receiver.alarmManager = (android.app.AlarmManager) applicationContext().getSystemService(Context.ALARM_SERVICE);
        receiver.analyticsService = new FirebaseEventLogger(createFirebaseAnalytics());
        receiver.mivemexAnalytics = analyticsManager.get();
    }

    /** The patient's water-intake logs on this device; the log workers send them to the server. */
    public waterintake.WaterIntakeLogSyncer waterIntakeLogSyncer() {
        // Takes the water intake log DAO from the session's field, a WaterIntakeLogService and a
        // fresh preference store, making a new syncer per call.
        return new waterintake.WaterIntakeLogSyncer(((Application) applicationContext()).getSession().waterIntakeLogDao,
                retrofitProvider.get().create(co.torravel.mivemex.waterintakelog.network.WaterIntakeLogService.class),
                createPreferenceStore());
    }

    /**
     * Schedules the day's water-intake reminders from the logs, the goal, the container and the meal
     * plan, or cancels them when they are off.
     */
    public app.waterintake.ScheduleDailyUseCase waterIntakeReminders() {
        // Every call builds a new graph; patientReminders() calls this once and hands the result
        // to each reminder that needs it.
        Context context = applicationContext();
        PreferencesStore preferences = createPreferenceStore();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        WorkManager workManager = WorkManager.getInstance(context);
        android.app.AlarmManager alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The cached meal plan manager feeds both the time ranges and the interval dependencies.
        mealplan.data.manager.MealPlanManagerImpl mealPlans = mealPlanManagerProvider.get();
        // This one enabled-check goes both into CanCreateNotificationsUseCase and, as the last
        // argument, into ScheduleDailyUseCase, so both consult the same instance.
        app.waterintake.AreWaterIntakeNotificationsEnabledUseCase waterIntakeEnabled =
                new app.waterintake.AreWaterIntakeNotificationsEnabledUseCase(dispatchers,
                        new app.waterintake.NotificationsStatusUseCase(preferences, patientDataSourceProvider.get()),
                        new NotificationManagerImpl(provideNotificationManagerCompat(), context, dispatchers, preferences));
        // The WorkManager, alarm manager, preference store, context and dispatcher provider are
        // shared by the schedule and its cancel use case.
        return new app.waterintake.ScheduleDailyUseCase(workManager, syncScheduler(),
                new app.waterintake.ScheduleDependencies(
                        new app.waterintake.CalculateScheduleIntervalInvokeContinuation(new app.waterintake.WaterIntakeTimeRanges(
                                waterIntakeLogSyncer(), new firstappointment.feedback.FeedbackBannerSource(preferences), dispatchers,
                                mealPlans, new app.waterintake.TimeRangeUseCase(dispatchers, preferences))),
                        new app.waterintake.TimeProvider(new app.waterintake.CalculateScheduleIntervalDependencies(
                                new datasource.CachedSourceImpl(preferences), mealPlans, new privavex.PrivaVexRepository(
                                        retrofitProvider.get().create(co.torravel.mivemex.waterintakegoal.network.WaterIntakeGoalService.class),
                                        ((Application) context).getSession()))),
                        new app.waterintake.CanCreateNotificationsUseCase(canCreateNotificationsUseCase(),
                                isValmeNoSubscriptionRevokedLocalUseCase(), waterIntakeEnabled, dispatchers),
                        alarmManager, preferences, context, dispatchers),
                new app.waterintake.CancelBackgroundTasksUseCase(new CancelAlarmUseCase(preferences, context, alarmManager, dispatchers),
                        workManager), dispatchers, waterIntakeEnabled);
    }

    /** The patient's reminders, which the sync schedules and a reload (boot, exact-alarm permission) sets again. */
    public static final class PatientReminders {
        /**
         * The repository the appointment reminders were built over, exposed so
         * syncPatientDataUseCase hands the same instance to the professional sync.
         */
        public app.tasks2.AppointmentNotificationSettingRepository appointmentSettings;
        public appointment.domain.ScheduleAppointmentNotificationsUseCase appointmentReminders;
        public app.notification.ScheduleChooseProfessionalNotificationUseCase chooseProfessionalReminder;
        /**
         * The daily water intake graph that the draft meal plan sync and the reload were built
         * with.
         */
        public app.waterintake.ScheduleDailyUseCase waterIntakeReminders;
        public mealplan.notification.ScheduleMealPlanNotificationsUseCase mealPlanReminders;
        /**
         * Assigned only after mealPlanReminders exists, since each depends on the other.
         */
        public mealplan.notification.SyncDraftMealPlanUseCase draftMealPlan;
        public privavex.usecase.SchedulePrivaVexReminderNotificationsUseCase diaryReminders;
        /**
         * Holds the same five schedule instances as the fields above, so a reload acts on them.
         */
        public notifications.ReloadPatientNotificationsUseCase reload;
    }

    /**
     * Builds one consistent set of reminders: each piece is made once, the same instance is passed
     * to every use case that needs it, and all are returned together in the holder.
     */
    public PatientReminders patientReminders() {
        Context context = applicationContext();
        app.database2.MivemexDatabase session = ((Application) context).getSession();
        PreferencesStore preferences = createPreferenceStore();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        WorkManager workManager = WorkManager.getInstance(context);
        SyncScheduler scheduler = syncScheduler();
        android.app.AlarmManager alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PatientDataSource patients = patientDataSourceProvider.get();
        PatientFlowProvider patientFlow = new PatientFlowProvider((PatientRepositoryImpl) patients);
        // One notification settings object serves the meal plan enabled check and the diary
        // reminders.
        NotificationManagerImpl notificationSettings = new NotificationManagerImpl(provideNotificationManagerCompat(), context,
                dispatchers, preferences);
        // One CancelAlarmUseCase serves the appointment reminders and the diary's cancel use case.
        CancelAlarmUseCase cancelAlarm = new CancelAlarmUseCase(preferences, context, alarmManager, dispatchers);
        mealplan.data.manager.MealPlanManagerImpl mealPlans = mealPlanManagerProvider.get();
        // The meal plan sync context takes the session and its raw SQLiteDatabase, under the same
        // cast rule as the shopping list repositories.
        app.mealplan.MealPlanSyncContext mealPlanSync = new app.mealplan.MealPlanSyncContext(session,
                (android.database.sqlite.SQLiteDatabase) session.getDatabase().getRawDatabase(),
                retrofitProvider.get().create(co.torravel.mivemex.mealplans.network.MealPlanService.class));
        dao.callables.DaoDiaryRepository diaries = new dao.callables.DaoDiaryRepository(session);
        app.tasks2.AppointmentNotificationSettingRepository appointmentSettings =
                new app.tasks2.AppointmentNotificationSettingRepository(session);
        AppointmentManager appointments = appointmentManagerProvider.get();
        // Both schedule-time calculations use the cached appointment manager, and the first also
        // gets the settings repository above.
        appointment.domain.ScheduleAppointmentNotificationsUseCase appointmentReminders =
                new appointment.domain.ScheduleAppointmentNotificationsUseCase(
                        new appointment.domain.CalculateAppointmentNotificationsScheduleTimeDependencies(appointments,
                                appointmentSettings, dispatchers),
                        new appointment.domain.CalculateAppointmentVideoconferenceNotificationsScheduleTimeDependencies(appointments,
                                dispatchers),
                        cancelAlarm, alarmManager, preferences, context);
        app.notification.ScheduleChooseProfessionalNotificationUseCase chooseProfessionalReminder =
                new app.notification.ScheduleChooseProfessionalNotificationUseCase(context, alarmManager);
        // A full daily water intake graph, built once here and handed to the draft meal plan sync,
        // the reload and the holder.
        app.waterintake.ScheduleDailyUseCase waterIntakeReminders = waterIntakeReminders();
        // Shared by the meal plan reminders and the diary reminders' start-time calculation.
        mealplan.notification.GetMealPlanForNotificationsUseCase mealPlanForReminders =
                new mealplan.notification.GetMealPlanForNotificationsUseCase(mealPlanSync, mealPlans, dispatchers);
        // Reaches the meal plan reminders through GetSollaLinInMinutesUseCase.
        app.lordarex.SollaLinManagerImpl sollaLin = new app.lordarex.SollaLinManagerImpl(dispatchers, preferences);
        // A one-element array breaks the cycle: the meal plan reminders need the draft meal plan
        // sync, and that sync needs the meal plan reminders. The lambda passed below reads slot 0
        // only when called, so a call before the assignment further down would get null.
        mealplan.notification.SyncDraftMealPlanUseCase[] draftMealPlan = new mealplan.notification.SyncDraftMealPlanUseCase[1];
        mealplan.notification.ScheduleMealPlanNotificationsUseCase mealPlanReminders =
                new mealplan.notification.ScheduleMealPlanNotificationsUseCase(
                        new meal.notification.MealNotificationsScheduleUseCase(mealPlanForReminders, diaries, dispatchers),
                        new sollalin.domain.GetSollaLinInMinutesUseCase(sollaLin, dispatchers),
                        new mealplan.notification.AreNotificationsEnabledUseCase(mealPlans, notificationSettings, dispatchers),
                        alarmManager, scheduler, workManager, context, preferences,
                        new mealplan.notification.AppointmentRepository(patientFlow, () -> draftMealPlan[0]), dispatchers);
        // The diary reminders share the meal plan source, diary repository, scheduler,
        // WorkManager, alarm manager, preference store and notification settings with the meal
        // plan reminders.
        privavex.usecase.SchedulePrivaVexReminderNotificationsUseCase diaryReminders =
                new privavex.usecase.SchedulePrivaVexReminderNotificationsUseCase(
                        new privavex.usecase.CalculatePrivaVexNotificationsScheduleInitialDateTimeUseCase(mealPlanForReminders,
                                new meal.manager.MealSourceRepository(session), new app.weekdays.MealPlanStore(session), diaries,
                                dispatchers),
                        workManager, scheduler, preferences, context, alarmManager,
                        new privavex.usecase.CancelPrivaVexBackgroundTasksUseCase(cancelAlarm, workManager), dispatchers,
                        notificationSettings);
        // Fills slot 0 once all three schedules exist, so from here the deferred read returns this
        // instance.
        draftMealPlan[0] = new mealplan.notification.SyncDraftMealPlanUseCase(waterIntakeReminders, mealPlanReminders, diaryReminders,
                patientFlow, mealPlans, dispatchers);
        // One eligibility check and one shown-flag check serve both family reminder schedules.
        app.family.usecase.CanInviteFamilyUseCase canInviteFamily = new app.family.usecase.CanInviteFamilyUseCase(patients);
        app.family.usecase.IsMivemexCareFamilyNotificationShowedUseCase familyReminderShown =
                new app.family.usecase.IsMivemexCareFamilyNotificationShowedUseCase(preferences, dispatchers);
        // The reload gets the same five schedule instances the holder stores, plus the two family
        // schedules, which the holder does not expose.
        notifications.ReloadPatientNotificationsUseCase reloadPatientNotifications = new notifications.ReloadPatientNotificationsUseCase(
                waterIntakeReminders, mealPlanReminders, diaryReminders, appointmentReminders, chooseProfessionalReminder,
                new app.family.usecase.ScheduleMivemexCareFamilyNotificationAfterAppointmentUseCase(patients, canInviteFamily,
                        dispatchers, appointments, preferences, familyReminderShown, workManager, scheduler),
                new app.family.usecase.ScheduleMivemexCareFamilyNotificationAfterJoinProgramUseCase(patients, canInviteFamily,
                        dispatchers, preferences, familyReminderShown, workManager, scheduler));

        PatientReminders reminders = new PatientReminders();
        reminders.appointmentSettings = appointmentSettings;
        reminders.appointmentReminders = appointmentReminders;
        reminders.chooseProfessionalReminder = chooseProfessionalReminder;
        reminders.waterIntakeReminders = waterIntakeReminders;
        reminders.mealPlanReminders = mealPlanReminders;
        // Read after the assignment above, so the holder never keeps a null draft sync.
        reminders.draftMealPlan = draftMealPlan[0];
        reminders.diaryReminders = diaryReminders;
        reminders.reload = reloadPatientNotifications;
        return reminders;
    }

    /** Sets the app's reminders again: the patient's, or a professional's appointment reminders. */
    public notifications.ReloadApplicationNotificationsUseCase reloadApplicationNotificationsUseCase() {
        // Rebuilds the patient reminder graph through patientReminders() and wraps the
        // professional appointment reminders; the account manager is the cached one.
        Context context = applicationContext();
        app.database2.MivemexDatabase session = ((Application) context).getSession();
        WorkManager workManager = WorkManager.getInstance(context);
        android.app.AlarmManager alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The professional appointment store here is its own instance, over the same session and
        // raw database as the workers' stores.
        return new notifications.ReloadApplicationNotificationsUseCase(new ServiceProviderImpl(), accountManagerProvider.get(),
                patientReminders().reload,
                new notifications.AppNotificationsHolder(new app.reminder.ScheduleProfessionalAppointmentNotificationsUseCase(
                        new app.reminder.AppointmentDataSourceHolder(new app.appointment.filter.ProfessionalAppointmentStore(
                                retrofitProvider.get().create(co.torravel.mivemex.professionalappointment.network.ProfessionalAppointmentsService.class),
                                session, (android.database.sqlite.SQLiteDatabase) session.getDatabase().getRawDatabase())),
                        workManager, syncScheduler(), createPreferenceStore(), canCreateNotificationsUseCase(), context, alarmManager,
                        new CancelProfessionalAppointmentsBackgroundTasksUseCase(
                                new CancelAlarmUseCase(createPreferenceStore(), context, alarmManager, new ServiceProviderImpl()), workManager))));
    }

    /** Sets the analytics user up from the stored patient (the session count's and the worker's job). */
    public analytics2.SetupAnalyticsUseCase setupAnalyticsUseCase() {
        Context context = applicationContext();
        PreferencesStore preferences = createPreferenceStore();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        // One patient repository serves the analytics user description and the setup use case.
        PatientRepositoryImpl patients = (PatientRepositoryImpl) patientDataSourceProvider.get();
        // The user's description gets a fitness client factory, the liquid container source, the
        // notification gate, the water intake and meal plan notification checks and the feedback
        // banner source.
        analytics2.CreateAnalyticsUserAboutPatientUseCase aboutPatient = new analytics2.CreateAnalyticsUserAboutPatientUseCase(
                dispatchers, patients,
                new app.fitness.history.FitnessClientFactory(context, new app.fitness.GoogleFitSignInConfig()),
                new datasource.CachedSourceImpl(preferences), canCreateNotificationsUseCase(),
                new app.waterintake.NotificationsStatusUseCase(preferences, patients),
                new mealplan.notification.AreNotificationsEnabledUseCase(mealPlanManagerProvider.get(),
                        new NotificationManagerImpl(provideNotificationManagerCompat(), context, dispatchers, preferences),
                        dispatchers),
                new firstappointment.feedback.FeedbackBannerSource(preferences));
        // The setup use case takes the cached tracker and, for creating the user, the cached
        // account manager and a session count over the preference store.
        return new analytics2.SetupAnalyticsUseCase(analyticsManager.get(), patients, preferences, dispatchers,
                new analytics2.CreateAnalyticsUserUseCase(aboutPatient, dispatchers, accountManagerProvider.get(),
                        new preference.domain.GetSessionCountUseCase(dispatchers, preferences),
                        (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE), provideNotificationManagerCompat()));
    }

    /**
     * The patient's full sync (SyncPatientDataUseCase): the patient, the professional, meal plans, food diary,
     * water intake, recipes, measurements and goals, conversations, appointments, physical activity, settings,
     * challenges, recommendations and partners, and the reminders that follow from them.
     */
    /** Books an appointment: sends the patient's nutrition service request and stores what the server made of it. */
    public scheduleappointment.CreateWelraNorUseCase createWelraNorUseCase() {
        // The manager gets the cached AppDatabase's welraNor and nutrition service professional
        // DAOs, with one TransactionRunner over that database.
        AppDatabase db = appDatabaseProvider.get();
        return new scheduleappointment.CreateWelraNorUseCase(new ServiceProviderImpl(),
                new nutrition.servicerequest.manager.WelraNorManagerImpl(new ServiceProviderImpl(), new TransactionRunner(db),
                        retrofitProvider.get().create(co.torravel.mivemex.welranor.data.network.NutritionServiceRequestsService.class),
                        db.welraNorDao(), db.nutritionServiceProfessionalDao()),
                (PatientRepositoryImpl) patientDataSourceProvider.get());
    }

    /** A star challenge's days as the device counts them: stored records, the activity log and the fitness history. */
    public challenge.usecase.GetChallengeDailyRecordsInRangeUseCase challengeDailyRecordsInRangeUseCase() {
        Context context = applicationContext();
        app.database2.MivemexDatabase session = ((Application) context).getSession();
        AppDatabase db = appDatabaseProvider.get();
        PreferencesStore preferences = createPreferenceStore();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        PatientRepositoryImpl patientRepository = (PatientRepositoryImpl) patientDataSourceProvider.get();
        app.challenge.manager.ChallengeManagerImpl challenges = challengeManagerProvider.get();
        // One GoogleFitSignInConfig is shared by the client factory and the history reader.
        GoogleFitSignInConfig fitAccount = new GoogleFitSignInConfig();
        // Builds its own PhysicalActivityManagerImpl with the same arguments
        // physicalActivityManager() uses, rather than calling it.
        physicalactivity.manager.PhysicalActivityManagerImpl activities = new physicalactivity.manager.PhysicalActivityManagerImpl(
                dispatchers, retrofitProvider.get().create(co.torravel.mivemex.physicalactivity.data.network.PhysicalActivityService.class),
                db.physicalActivityDao(), db.localizedPhysicalActivityDao(), db.physicalActivityGoalDao(), db.physicalActivityComponentDao(), db.physicalActivityComponentChoiceDao(), session, context,
                context.getAssets(), new TransactionRunner(db), preferences);
        app.fitness.history.FitnessClientFactory fitnessClients = new app.fitness.history.FitnessClientFactory(context, fitAccount);
        // The cached challenge manager and the activity manager above feed both the records use
        // case and the history reader.
        return new challenge.usecase.GetChallengeDailyRecordsInRangeUseCase(
                challenges,
                new app.fitness.history.StepsForEveryDayUseCase(new app.fitness.history.FitnessDependencies(
                        new prefs.UnitOfMeasurementManagerImpl(dispatchers, preferences),
                        new app.fitness.history.FitnessHistoryReader(context, fitnessClients, activities, fitAccount, dispatchers),
                        patientRepository, dispatchers), dispatchers),
                activities, dispatchers);
    }

    /** The star challenge's daily records: fetched from the server and stored, the unsent ones uploaded (the challenges' sync and its worker run it). */
    public challenge.usecase.SyncChallengeDailyRecordsUseCase syncChallengeDailyRecordsUseCase() {
        Context context = applicationContext();
        PreferencesStore preferences = createPreferenceStore();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        PatientDataSource patients = patientDataSourceProvider.get();
        app.challenge.manager.ChallengeManagerImpl challenges = challengeManagerProvider.get();
        // One can-sync check and its ticket variant are shared by the notification dependencies,
        // the ticket tracking and the sync itself.
        challenge.usecase.CanSyncChallengesUseCase canSyncChallenges = new challenge.usecase.CanSyncChallengesUseCase(dispatchers, patients);
        challenge.usecase.CanSyncTicketChallengeUseCase canSyncTicket =
                new challenge.usecase.CanSyncTicketChallengeUseCase(canSyncChallenges, patients, dispatchers);
        app.notification.GetMivemexCarePatientUseCase carePatient = new app.notification.GetMivemexCarePatientUseCase(dispatchers, patients);
        // One records-in-range graph serves both the sync and GetStarChallengeUseCase.
        challenge.usecase.GetChallengeDailyRecordsInRangeUseCase recordsInRange = challengeDailyRecordsInRangeUseCase();
        // applicationScope is passed in, the supervisor scope shared across the component.
        return new challenge.usecase.SyncChallengeDailyRecordsUseCase(
                challenges, recordsInRange, new challenge.usecase.ChallengeDispatcherHolder(dispatchers),
                new challenge.usecase.StarChecker(new challenge.usecase.GetWeekIndividualGoalValueUseCase(challenges)),
                new challenge.usecase.GetDailyGoalsReachedByDateUseCase(dispatchers),
                new challenge.usecase.NotifyChallengeGoalReachedUseCase(preferences,
                        new challenge.usecase.BuildAndTriggerChallengeGoalReachedNotificationUseCase(context,
                                provideNotificationManagerCompat(), analyticsManager.get()),
                        new challenge.usecase.ChallengeNotificationsDependencies(patients, challenges,
                                canCreateNotificationsUseCase(), isValmeNoSubscriptionRevokedLocalUseCase(), canSyncChallenges,
                                dispatchers),
                        context, dispatchers),
                new challenge.usecase.TrackTicketChallengeDailyRecordUseCase(challenges, dispatchers, canSyncTicket, context),
                dispatchers, carePatient,
                new challenge.usecase.GetStarChallengeUseCase(recordsInRange, challenges, dispatchers),
                applicationScope, canSyncTicket);
    }

    /** The challenges' sync (ticket, star, recurring and event challenges and the daily records): the patient sync and the challenge screens run it. */
    public challenge.usecase.SyncChallengesUseCase syncChallengesUseCase() {
        // Its can-sync pair is built here, apart from the one inside
        // syncChallengeDailyRecordsUseCase(), though both wrap the cached patient data source.
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        PatientDataSource patients = patientDataSourceProvider.get();
        app.challenge.manager.ChallengeManagerImpl challenges = challengeManagerProvider.get();
        challenge.usecase.CanSyncChallengesUseCase canSyncChallenges = new challenge.usecase.CanSyncChallengesUseCase(dispatchers, patients);
        challenge.usecase.CanSyncTicketChallengeUseCase canSyncTicket =
                new challenge.usecase.CanSyncTicketChallengeUseCase(canSyncChallenges, patients, dispatchers);
        app.notification.GetMivemexCarePatientUseCase carePatient = new app.notification.GetMivemexCarePatientUseCase(dispatchers, patients);
        // The daily records sync is the first argument and is built inside this constructor call,
        // so every challenges sync carries a fresh daily records graph.
        return new challenge.usecase.SyncChallengesUseCase(
                syncChallengeDailyRecordsUseCase(),
                dispatchers,
                new challenge.usecase.SyncStarChallengesUseCase(challenges, carePatient, dispatchers),
                new challenge.usecase.SyncRecurringCommunityChallengesUseCase(challenges, carePatient, dispatchers),
                new challenge.usecase.SyncEventCommunityChallengesUseCase(challenges, carePatient, dispatchers),
                canSyncChallenges,
                new challenge.usecase.FetchTicketChallengesUseCase(canSyncTicket, patients, challenges),
                new challenge.usecase.SyncTicketChallengeDailyRecordsUseCase(challenges, canSyncTicket, dispatchers, patients));
    }

    /** The patient's physical activities: the catalog, goals and logs, stored locally and synced with the server. */
    public physicalactivity.manager.PhysicalActivityManagerImpl physicalActivityManager() {
        Context context = applicationContext();
        AppDatabase db = appDatabaseProvider.get();
        // A new manager per call over the cached AppDatabase's five activity DAOs, the session,
        // the app's assets and a fresh preference store.
        return new physicalactivity.manager.PhysicalActivityManagerImpl(
                new ServiceProviderImpl(), retrofitProvider.get().create(co.torravel.mivemex.physicalactivity.data.network.PhysicalActivityService.class),
                db.physicalActivityDao(), db.localizedPhysicalActivityDao(), db.physicalActivityGoalDao(), db.physicalActivityComponentDao(), db.physicalActivityComponentChoiceDao(), ((Application) context).getSession(), context,
                context.getAssets(), new TransactionRunner(db), createPreferenceStore());
    }

    /** Records a physical activity log: stored here, then sent by the log sync. */
    public physicalactivity.usecase.CreatePhysicalActivityLogUseCase createPhysicalActivityLogUseCase() {
        // The SyncSchedulerImpl cast holds because syncScheduler() always returns one.
        return new physicalactivity.usecase.CreatePhysicalActivityLogUseCase(new ServiceProviderImpl(),
                (PatientRepositoryImpl) patientDataSourceProvider.get(), physicalActivityManager(),
                (app.scheduling.SyncSchedulerImpl) syncScheduler());
    }

    /** Edits a physical activity log: the change is stored here, then sent by the log sync. */
    public physicalactivity.usecase.UpdatePhysicalActivityLogUseCase updatePhysicalActivityLogUseCase() {
        return new physicalactivity.usecase.UpdatePhysicalActivityLogUseCase(new ServiceProviderImpl(),
                (PatientRepositoryImpl) patientDataSourceProvider.get(), physicalActivityManager(),
                (app.scheduling.SyncSchedulerImpl) syncScheduler());
    }

    /** The physical activity log sync: the Google Fit import first, then the local logs against the server's. */
    public physicalactivity.usecase.SyncPhysicalActivityLogsUseCase syncPhysicalActivityLogsUseCase() {
        // Three separate managers result: one here, one inside the import and one inside the
        // import's catalog sync.
        return new physicalactivity.usecase.SyncPhysicalActivityLogsUseCase(new ServiceProviderImpl(),
                importPhysicalActivitiesFromGoogleFitUseCase(), (PatientRepositoryImpl) patientDataSourceProvider.get(),
                physicalActivityManager());
    }

    /** The Google Fit import: the last week's sessions as logs, then the daily re-import (its worker) kept scheduled. */
    public physicalactivity.usecase.ImportPhysicalActivitiesFromGoogleFitUseCase importPhysicalActivitiesFromGoogleFitUseCase() {
        Context context = applicationContext();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        GoogleFitSignInConfig fitAccount = new GoogleFitSignInConfig();
        // SystemManagerImpl pairs a SystemService with a fresh preference store.
        system.SystemManagerImpl system = new system.SystemManagerImpl(dispatchers,
                retrofitProvider.get().create(co.torravel.mivemex.system.data.network.SystemService.class), createPreferenceStore());
        return new physicalactivity.usecase.ImportPhysicalActivitiesFromGoogleFitUseCase(dispatchers,
                new app.fitness.history.FitnessClientFactory(context, fitAccount), fitAccount, context, syncScheduler(),
                WorkManager.getInstance(context), patientDataSourceProvider.get(), physicalActivityManager(), system,
                syncPhysicalActivitiesUseCase());
    }

    /** The physical activity catalog's sync: the bundled catalog, then the server's when its version is newer. */
    public physicalactivity.usecase.SyncPhysicalActivitiesUseCase syncPhysicalActivitiesUseCase() {
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        // The catalog sync gets its own manager and system manager on each call.
        return new physicalactivity.usecase.SyncPhysicalActivitiesUseCase(dispatchers, physicalActivityManager(),
                new system.SystemManagerImpl(dispatchers,
                        retrofitProvider.get().create(co.torravel.mivemex.system.data.network.SystemService.class), createPreferenceStore()));
    }

    /** The physical activity search: today's goal and logged activities, or the catalog's activities matching a name. */
    public physicalactivity.usecase.SearchPhysicalActivitiesUseCase searchPhysicalActivitiesUseCase() {
        return new physicalactivity.usecase.SearchPhysicalActivitiesUseCase(new ServiceProviderImpl(), physicalActivityManager());
    }

    /**
     * Builds the patient's full sync. The locals below are made once each and shared by the steps
     * that need them. The reminder schedules come from patientReminders(), so the settings sync
     * and the reload act on the same instances.
     */
    public patient.sync.SyncPatientDataUseCase syncPatientDataUseCase() {
        Context context = applicationContext();
        app.database2.MivemexDatabase session = ((Application) context).getSession();
        Retrofit retrofit = retrofitProvider.get();
        AppDatabase db = appDatabaseProvider.get();
        PreferencesStore preferences = createPreferenceStore();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        WorkManager workManager = WorkManager.getInstance(context);
        SyncScheduler scheduler = syncScheduler();
        android.app.AlarmManager alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PatientDataSource patients = patientDataSourceProvider.get();
        // patients and patientRepository are the same cached object, typed two ways.
        PatientRepositoryImpl patientRepository = (PatientRepositoryImpl) patients;
        PatientFlowProvider patientFlow = new PatientFlowProvider(patientRepository);
        PatientIdsFlagUseCase patientIds = new PatientIdsFlagUseCase(patientFlow);
        MivemexAccountManager accountManager = accountManagerProvider.get();
        // One notification settings object serves the global notifications switch inside the
        // settings sync.
        NotificationManagerImpl notificationSettings = new NotificationManagerImpl(provideNotificationManagerCompat(), context,
                dispatchers, preferences);
        // One CancelAlarmUseCase serves the meal plan cancel and the professional appointments
        // cancel inside the settings sync.
        CancelAlarmUseCase cancelAlarm = new CancelAlarmUseCase(preferences, context, alarmManager, dispatchers);
        // The cached challenge manager is the last argument of the settings sync.
        app.challenge.manager.ChallengeManagerImpl challenges = challengeManagerProvider.get();
        mealplan.data.manager.MealPlanManagerImpl mealPlans = mealPlanManagerProvider.get();
        GoogleFitSignInConfig fitAccount = new GoogleFitSignInConfig();
        // Same cast rule as the shopping list repositories; shared by the meal plan sync context
        // and the professional appointment store.
        android.database.sqlite.SQLiteDatabase sessionDatabase =
                (android.database.sqlite.SQLiteDatabase) session.getDatabase().getRawDatabase();
        app.mealplan.MealPlanSyncContext mealPlanSync = new app.mealplan.MealPlanSyncContext(session, sessionDatabase,
                retrofit.create(co.torravel.mivemex.mealplans.network.MealPlanService.class));
        dao.callables.DaoDiaryRepository diaries = new dao.callables.DaoDiaryRepository(session);
        // One activity manager serves the catalog sync, the Google Fit import, the log sync and
        // the goal sync below.
        physicalactivity.manager.PhysicalActivityManagerImpl activities = new physicalactivity.manager.PhysicalActivityManagerImpl(
                dispatchers, retrofit.create(co.torravel.mivemex.physicalactivity.data.network.PhysicalActivityService.class),
                db.physicalActivityDao(), db.localizedPhysicalActivityDao(), db.physicalActivityGoalDao(), db.physicalActivityComponentDao(), db.physicalActivityComponentChoiceDao(), session, context,
                context.getAssets(), new TransactionRunner(db), preferences);
        // One system manager serves the catalog sync and the import.
        system.SystemManagerImpl system = new system.SystemManagerImpl(dispatchers,
                retrofit.create(co.torravel.mivemex.system.data.network.SystemService.class), preferences);
        // The same catalog sync instance goes into the import and straight to the sync use case.
        physicalactivity.usecase.SyncPhysicalActivitiesUseCase syncActivities =
                new physicalactivity.usecase.SyncPhysicalActivitiesUseCase(dispatchers, activities, system);

        // Challenges
        app.fitness.history.FitnessClientFactory fitnessClients = new app.fitness.history.FitnessClientFactory(context, fitAccount);
        // syncChallengesUseCase() builds its own graph; its challenge manager is the same cached
        // one the settings sync receives below.
        challenge.usecase.SyncChallengesUseCase syncChallenges = syncChallengesUseCase();

        // Reminders: appointments, the choice of a professional, water intake, meal plans, food diary, family
        PatientReminders reminders = patientReminders();
        // Taken from the reminder holder, so the professional sync uses the repository the
        // appointment reminders were built over.
        app.tasks2.AppointmentNotificationSettingRepository appointmentSettings = reminders.appointmentSettings;
        AppointmentManager appointments = appointmentManagerProvider.get();
        appointment.domain.ScheduleAppointmentNotificationsUseCase appointmentReminders = reminders.appointmentReminders;
        app.notification.ScheduleChooseProfessionalNotificationUseCase chooseProfessionalReminder = reminders.chooseProfessionalReminder;
        // A new syncer, separate from the one inside the daily water intake graph.
        waterintake.WaterIntakeLogSyncer waterIntakeLogs = waterIntakeLogSyncer();
        privavex.PrivaVexRepository waterIntakeGoals = new privavex.PrivaVexRepository(
                retrofit.create(co.torravel.mivemex.waterintakegoal.network.WaterIntakeGoalService.class), session);
        // Given to the container type setter in the settings sync.
        datasource.CachedSourceImpl liquidContainers = new datasource.CachedSourceImpl(preferences);
        app.waterintake.NotificationsStatusUseCase waterIntakeStatus = new app.waterintake.NotificationsStatusUseCase(preferences, patients);
        // The holder's daily graph goes to the settings sync, the log observable and the water
        // intake repository alike.
        app.waterintake.ScheduleDailyUseCase waterIntakeReminders = reminders.waterIntakeReminders;
        // Given to the minutes setter in the settings sync, alongside the meal plan reminders.
        app.lordarex.SollaLinManagerImpl sollaLin = new app.lordarex.SollaLinManagerImpl(dispatchers, preferences);
        // Wraps the already assigned draft sync in a one-element array; draftMealPlan[0] below
        // reads that same instance.
        mealplan.notification.SyncDraftMealPlanUseCase[] draftMealPlan = {reminders.draftMealPlan};
        mealplan.notification.ScheduleMealPlanNotificationsUseCase mealPlanReminders = reminders.mealPlanReminders;
        // The holder's reload, used inside the global switch and as a sync step of its own.
        notifications.ReloadPatientNotificationsUseCase reloadPatientNotifications = reminders.reload;
        // Settings
        accountsettings.AccountSettingsManagerImpl accountSettings = new accountsettings.AccountSettingsManagerImpl(
                retrofit.create(co.torravel.mivemex.preference.data.network.AccountSettingsService.class), preferences, dispatchers);
        // The settings sync reaches the shared reminder instances: the meal plan schedule, the
        // daily water intake graph and, behind the global switch, a new
        // ReloadApplicationNotificationsUseCase around the same patient reload.
        preference.domain.SyncPatientAccountSettingsUseCase syncSettings = new preference.domain.SyncPatientAccountSettingsUseCase(
                dispatchers, accountSettings, accountSettings, patients,
                new mealplan.notification.SetMealPlanNotificationsEnabledUseCase(mealPlanReminders,
                        new mealplan.notification.CancelMealPlanBackgroundTasksUseCase(cancelAlarm, workManager), dispatchers, mealPlans),
                new sollalin.domain.SetSollaLinUseCase(sollaLin, mealPlanReminders, dispatchers),
                new app.waterintake.SetNotificationStatusUseCase(preferences, scheduler, dispatchers, waterIntakeReminders),
                waterIntakeStatus,
                new app.waterintake.WaterIntakeScheduler(preferences, waterIntakeReminders),
                new app.message.NotificationDependencies(dispatchers, preferences),
                new prefs.UnitOfMeasurementManagerImpl(dispatchers, preferences),
                new notifications.SetGlobalNotificationsEnabledUseCase(dispatchers, notificationSettings,
                        new notifications.ReloadApplicationNotificationsUseCase(dispatchers, accountManager, reloadPatientNotifications,
                                new notifications.AppNotificationsHolder(new app.reminder.ScheduleProfessionalAppointmentNotificationsUseCase(
                                        new app.reminder.AppointmentDataSourceHolder(new app.appointment.filter.ProfessionalAppointmentStore(
                                                retrofit.create(co.torravel.mivemex.professionalappointment.network.ProfessionalAppointmentsService.class),
                                                session, sessionDatabase)),
                                        workManager, scheduler, preferences, canCreateNotificationsUseCase(), context, alarmManager,
                                        new CancelProfessionalAppointmentsBackgroundTasksUseCase(cancelAlarm, workManager))))),
                new liquidcontainer.SetLiquidContainerTypeUseCase(dispatchers, liquidContainers, waterIntakeReminders),
                challenges);

        // Passed to the sync use case in two argument slots.
        welranor.sync.SyncNutritionServiceRequestsUseCase nutritionServiceRequests = new welranor.sync.SyncNutritionServiceRequestsUseCase(
                patients, retrofit.create(co.torravel.mivemex.welranor.data.network.NutritionServiceRequestsService.class), db, dispatchers);
        // The cached global database supplies the four DAOs of the external entity local store.
        GlobalDatabase global = globalDatabaseProvider.get();
        // Arguments are positional, so their order must match the constructor; several slots reuse
        // the shared dispatcher provider, patient flow and activity manager.
        return new patient.sync.SyncPatientDataUseCase(
                syncChallenges,
                new patient.sync.SyncCurrentPatientUseCase(context, accountManager, patients),
                new app.sync.SyncCurrentPatientProfessionalUseCase(patientRepository, appointmentSettings, appointmentReminders, dispatchers,
                        chooseProfessionalReminder, patientIds, context, scheduler),
                draftMealPlan[0],
                new privavex.usecase.SyncPrivaVexUseCase(privaVexManagerProvider.get(), patientIds, dispatchers),
                new waterintake.WaterIntakeLogObservable(context, waterIntakeLogs, patients, waterIntakeReminders),
                new app.waterintake2.WaterIntakeRepository(context, waterIntakeGoals, waterIntakeReminders, patientFlow),
                syncFirebaseMessagingTokenUseCase(),
                new recipe.domain.SyncRecipesUseCase(recipeManagerProvider.get(), patientFlow, dispatchers),
                nutritionServiceRequests,
                new patient.dashboard.data.ValueRepository(new app.mivemex.jobs.GoalSource(
                        retrofit.create(co.torravel.mivemex.goal.network.GoalService.class), session), patientFlow),
                new usecase.SyncMeasurementsUseCase(patients,
                        retrofit.create(co.torravel.mivemex.measurement.network.MeasurementService.class), session),
                new app.sync2.SyncDependencies(new misavex.mapping.MisaVexRepository(session,
                        retrofit.create(co.torravel.mivemex.misavex.network.MisaVexService.class)), patientFlow),
                new conversation2.ConversationEnabledDeps(conversationRepositoryProvider.get(),
                        new conversation2.IsPatientConversationsEnabledUseCase(dispatchers, patients)),
                new appointment.domain.SyncAppointmentsUseCase(patients, appointments),
                new privavex.usecase.PreloadPrivaVexAtDateUseCase(privaVexManagerProvider.get(), mealPlanSync, diaries, patientFlow,
                        dispatchers),
                preferences,
                new physicalactivity.usecase.SyncPhysicalActivityLogsUseCase(dispatchers,
                        new physicalactivity.usecase.ImportPhysicalActivitiesFromGoogleFitUseCase(dispatchers, fitnessClients, fitAccount,
                                context, scheduler, workManager, patients, activities, system, syncActivities),
                        patientRepository, activities),
                dispatchers,
                syncActivities,
                new physicalactivity.usecase.SyncPhysicalActivityGoalsUseCase(dispatchers, activities, patientRepository),
                nutritionServiceRequests,
                syncSettings,
                reloadPatientNotifications,
                new app.revoked.domain.RevokedSubscriptionCheck(dispatchers, isValmeNoSubscriptionRevokedLocalUseCase()),
                new app.evmenia.sync.SyncRecommendationsUseCase(new SessionRepository(session), patients,
                        new evmenia.manager.ProfessionalsRecommendationManagerImpl(dispatchers,
                                retrofit.create(co.torravel.mivemex.professional.network.v2.ProfessionalService.class), preferences,
                                db.evmeNiaDao(), db.evmeNiaTagDao(), new TransactionRunner(db)),
                        patientIds, db.welraNorDao()),
                new externalentity.sync.ExternalEntityCache(
                        new app.externalentity.data.ExternalEntityRemoteManagerImpl(
                                retrofit.create(co.torravel.mivemex.externalentity.data.network.ExternalEntityService.class), dispatchers),
                        new app.externalentity.data.ExternalEntityLocalManagerImpl(global.externalEntityDao(), global.externalEntitySignUpStepDao(), global.externalEntitySignUpActionDao(),
                                global.countryRestrictionDao(), dispatchers)));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each retained component builder gets this component, through which retained components
        // reach the app-wide providers.
        return new RetainedComponentBuilder(this);
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        // Services get a new builder over this component each time.
        return new MessageServiceComponent.Builder(this);
    }

    @Override
    public void injectApplication(Application application) {
        // The worker factory map, the log-out graph and a scheduler are built here once and kept
        // by the Application.
        application.workerFactory = hiltWorkerFactory();
        application.logOutUseCase = logOutUseCase();
        application.workerBuilderManager = syncScheduler();
    }

    @Override
    public void inject(co.torravel.mivemex.notifications.receiver.BootBroadcastReceiver receiver) {
        // The boot receiver, the alarm change receiver and the self-update receiver each get the
        // WorkManager singleton and a new scheduler.
        receiver.workManager = WorkManager.getInstance(applicationContext());
        receiver.workerBuilderManager = syncScheduler();
    }

    @Override
    public void inject(co.torravel.mivemex.notifications.receiver.AlarmReceiverChangedReceiver receiver) {
        receiver.workManager = WorkManager.getInstance(applicationContext());
        receiver.workerBuilderManager = syncScheduler();
    }

    @Override
    public void inject(co.torravel.mivemex.util.update.SelfUpdateReceiver receiver) {
        receiver.workManager = WorkManager.getInstance(applicationContext());
        receiver.workerBuildManager = syncScheduler();
        // Besides the WorkManager and a scheduler, the self-update receiver also gets a preference
        // store.
        receiver.sharedPreferences = createPreferenceStore();
    }

    @Override
    public void injectAppointmentClickReceiver(AppointmentNotificationClickReceiver receiver) {
        // Gets the cached tracker and a new compat wrapper.
        receiver.mivemexAnalytics = analyticsManager.get();
        receiver.notificationManager = provideNotificationManagerCompat();
    }

    @Override
    public void injectReminderReceiver(CreateAppointmentReminderNotificationReceiver receiver) {
        // The settings repository and the SessionRepository both use the session of the
        // Application cast from applicationContext().
        Application application = (Application) applicationContext();
        receiver.appointmentManager = appointmentManagerProvider.get();
        receiver.appointmentNotificationSettingManager = new AppointmentNotificationSettingRepository(application.getSession());
        receiver.paymentRequestManager = new SessionRepository(application.getSession());
        receiver.patientManager = patientDataSourceProvider.get();
        receiver.canCreateNotificationsUseCase = canCreateNotificationsUseCase();
        receiver.isValmeNoSubscriptionRevokedLocalUseCase = isValmeNoSubscriptionRevokedLocalUseCase();
        receiver.notificationManager = provideNotificationManagerCompat();
        // SyncRepository here takes the Application itself as its context.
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

    /** The professional's reminder of an appointment, ten minutes ahead (the professional appointments' sync sets its alarm). */
    @Override
    public void inject(co.torravel.mivemex.professionalappointment.receiver.CreateProfessionalAppointmentReminderNotificationReceiver receiver) {
        receiver.notificationManager = provideNotificationManagerCompat();
        receiver.reminderScheduler = appointmentManagerProvider.get();
        // The patient local data source pairs the session with a PatientService from the shared
        // Retrofit.
        receiver.patientsManager = new patient.data.mapping.PatientLocalDataSource(((Application) applicationContext()).getSession(),
                retrofitProvider.get().create(co.torravel.mivemex.patient.network.v2.PatientService.class));
        receiver.canCreateNotificationsUseCase = canCreateNotificationsUseCase();
        receiver.dispatcherProvider = new ServiceProviderImpl();
    }

    /** The daily "choose a professional" reminder of a patient with none (ScheduleChooseProfessionalNotificationUseCase sets its alarm). */
    @Override
    public void inject(co.torravel.mivemex.professional.ui.receiver.CreateChooseProfessionalNotificationReceiver receiver) {
        PreferencesStore preferences = createPreferenceStore();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        // One update-request check serves both the content marker and the content calculation.
        app.inappupdate.CanRequestNewAppUpdateUseCase shown = new app.inappupdate.CanRequestNewAppUpdateUseCase(dispatchers, preferences);
        PatientDataSource patients = patientDataSourceProvider.get();
        receiver.markChooseProfessionalNotificationContentAsDisplayedUseCase =
                new app.notification.MarkChooseProfessionalNotificationContentAsDisplayedUseCase(shown, preferences, dispatchers);
        receiver.calculateChooseProfessionalNotificationContentUseCase =
                new app.notification.CalculateChooseProfessionalNotificationContentUseCase(shown, patients);
        receiver.notificationManager = provideNotificationManagerCompat();
        receiver.canCreateNotificationsUseCase = canCreateNotificationsUseCase();
        receiver.isValmeNoSubscriptionRevokedLocalUseCase = isValmeNoSubscriptionRevokedLocalUseCase();
        receiver.mivemexAnalytics = analyticsManager.get();
        // The care appointment notifier gets the cached AppDatabase's welraNorDao through
        // IsLastRequestPendingDependencies.
        receiver.notifyAboutMivemexCareAppointmentUseCase = new app.notification.NotifyAboutMivemexCareAppointmentUseCase(dispatchers,
                patients, new PatientIdsFlagUseCase(new PatientFlowProvider((PatientRepositoryImpl) patients)),
                new welranor.sync.IsLastRequestPendingDependencies(appDatabaseProvider.get().welraNorDao(), dispatchers));
    }
}
