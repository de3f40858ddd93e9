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

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import analytics.EventsManager;
import analytics.MivemexEventsManagerImpl;
import analytics.events2.AnalyticsTracker;
import analytics.events2.MivemexAnalyticsImpl;
import analytics2.DeviceInfoProvider;
import app.appointment.manager.AppointmentManager;
import app.appointment.receiver.AppointmentClickReceiverInjector;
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
import app.privavex.PrivaVexManager2;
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
import co.torravel.mivemex.conversation.network.ConversationService;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App-wide (singleton) component, built once by Hilt_Application. The retained, activity and
 * view-model components (RetainedComponentImpl, ActivityComponentImpl, AppComponent2) hang below
 * it and reach the app-wide bindings through it. It takes on the injectors that ActivityInjectionBase
 * gathers (the Application's and the broadcast receivers') one by one, as their receivers come into
 * the build.
 */
public final class AppComponent implements ApplicationInjector, AppointmentClickReceiverInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {

    /** System property that points the app at a server; without it, the app's API host. */
    public static final String BASE_URL_PROPERTY = "mivemex.baseUrl";

    public final ApplicationContextModule applicationContextModule;

    /** Scope of the work that outlives every screen. */
    public final CoroutineScope applicationScope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    public final dagger.internal.Provider<Retrofit> retrofitProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<Retrofit>) () -> ApiClientFactory.INSTANCE.createClient(
                    baseUrl(), new okhttp3.OkHttpClient(), RxErrorHandlingCallAdapterFactory.create(), GsonConverterFactory.create()));

    public final dagger.internal.Provider<AnalyticsDatabase> analyticsDatabaseProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<AnalyticsDatabase>) () ->
                    Room.databaseBuilder(applicationContext(), AnalyticsDatabase.class, "mivemex_analytics.db")
                            .addMigrations(app.database.migrations.AnalyticsMigrations.ALL).build());

    /** The app's Room database, opened once with its migrations. */
    public final dagger.internal.Provider<AppDatabase> appDatabaseProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<AppDatabase>) () ->
                    AppDatabase.create(applicationContext(), AppDatabase.NAME));

    /** The store of companies and external entities (partners) that the sign-up reads. */
    public final dagger.internal.Provider<GlobalDatabase> globalDatabaseProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<GlobalDatabase>) () ->
                    Room.databaseBuilder(applicationContext(), GlobalDatabase.class, "mivemex_global.db").build());

    public final dagger.internal.Provider<AnalyticsTracker> analyticsManager =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<AnalyticsTracker>) () ->
                    new MivemexAnalyticsImpl(new Amplitude(), createFirebaseAnalytics(), createEventsManager(), applicationScope));

    /**
     * The app's services on {@link #retrofitProvider}, which sends no session headers yet: the
     * session interceptor (AuthenticateRequestInterceptor) waits for MivemexAccountManager.
     */
    public final dagger.internal.Provider<ChallengeManagerImpl> challengeManagerProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<ChallengeManagerImpl>) () -> {
                AppDatabase db = appDatabaseProvider.get();
                return new ChallengeManagerImpl(retrofitProvider.get().create(ChallengesService.class), createPreferenceStore(),
                        db.appointmentDao(), db.favoriteDao(), db.diaryDao(), db.goalDao(), db.summaryDao(), db.photoDao(),
                        db.recordDao(), db.chatRoomDao(), db.dayDao(), db.activityDao(), new TransactionRunner(db),
                        new ServiceProviderImpl());
            });

    public final dagger.internal.Provider<AppointmentManager> appointmentManagerProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<AppointmentManager>) () -> new AppointmentManager(
                    ((Application) applicationContext()).getSession(), retrofitProvider.get().create(AppointmentService.class),
                    new ServiceProviderImpl()));

    /** Foods of the diary, the food search and the recipes: Room first, the greenDAO session as fallback. */
    public final dagger.internal.Provider<FoodManagerImpl> foodManagerProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<FoodManagerImpl>) () -> {
                AppDatabase db = appDatabaseProvider.get();
                return new FoodManagerImpl(new ServiceProviderImpl(), ((Application) applicationContext()).getSession(),
                        retrofitProvider.get().create(FoodService.class), db.foodDao(), db.chatRoomSource(),
                        new TransactionRunner(db));
            });

    /** The food diary: diaries, meals and their components in the greenDAO session, synced with the server. */
    public final dagger.internal.Provider<PrivaVexManager2> privaVexManagerProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<PrivaVexManager2>) () -> {
                Context context = applicationContext();
                Retrofit retrofit = retrofitProvider.get();
                return new PrivaVexManager2(new ServiceProviderImpl(), ((Application) context).getSession(),
                        new FileManager(context.getContentResolver(), new ServiceProviderImpl()),
                        retrofit.create(PrivaVexMealService.class), context.getFilesDir(), createPreferenceStore(),
                        retrofit.create(PrivaVexService.class), foodManagerProvider.get());
            });

    /** The patient's meal plan: the draft fetched from the server and stored in the Room tables. */
    public final dagger.internal.Provider<MealPlanManagerImpl> mealPlanManagerProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<MealPlanManagerImpl>) () -> {
                AppDatabase db = appDatabaseProvider.get();
                Retrofit retrofit = retrofitProvider.get();
                return new MealPlanManagerImpl(retrofit.create(MealPlanService.class), retrofit.create(MealService.class),
                        new TransactionRunner(db), new ServiceProviderImpl(), db.preferencesDao(), db.weekdayDao(),
                        db.unitDao(), db.scheduleDao(), db.categoryDao(), db.profileDao(), db.foodDao(),
                        db.chatRoomSource(), createPreferenceStore());
            });

    /** The patient's recipes: fetched from the server and kept in the Room tables. */
    public final dagger.internal.Provider<RecipeManagerImpl> recipeManagerProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<RecipeManagerImpl>) () -> {
                AppDatabase db = appDatabaseProvider.get();
                return new RecipeManagerImpl(retrofitProvider.get().create(RecipesService.class), db.mealDao(), db.configDao(),
                        db.labelDao(), db.recipeComponentChoiceDao(), new TransactionRunner(db), new ServiceProviderImpl());
            });

    /** The patient's and the professional's conversations: fetched from the server and kept in the greenDAO session. */
    public final dagger.internal.Provider<ConversationRepository> conversationRepositoryProvider =
            dagger.internal.DoubleCheck.provider((dagger.internal.Provider<ConversationRepository>) () -> new ConversationRepository(
                    ((Application) applicationContext()).getSession(), retrofitProvider.get().create(ConversationService.class)));

    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    public Context applicationContext() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /** The API's base URL, with the trailing slash that Retrofit asks for. */
    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, AppUrls.INSTANCE.getApiUrl());
        return url.endsWith("/") ? url : url + "/";
    }

    public FirebaseAnalytics createFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(applicationContext());
    }

    public EventsManager createEventsManager() {
        Context context = applicationContext();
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
        return new PreferencesStore(applicationContext().getSharedPreferences("mivemex.shared_preferences", Context.MODE_PRIVATE));
    }

    public NotificationManagerCompat provideNotificationManagerCompat() {
        return NotificationManagerCompat.from(applicationContext());
    }

    public static AppUpdateManager provideAppUpdater(AppComponent component) {
        return AppUpdateManagerFactory.create(component.applicationContext());
    }

    /**
     * The assisted worker factories by worker class name. A worker not named here is built by
     * WorkManager's default factory.
     */
    public Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories() {
        Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> factories = new HashMap<>();
        factories.put(
                "co.torravel.mivemex.util.restclient.worker.UpgradeSecurityProviderWorker",
                () -> new UpgradeSecurityProviderWorker_AssistedFactory_Impl()::createWorker);
        factories.put(
                "co.torravel.mivemex.analytics.data.worker.FlushMivemexEventsWorker",
                () -> (context, parameters) -> new FlushMivemexEventsWorker(context, parameters, analyticsManager.get()));
        factories.put(
                "co.torravel.mivemex.conversation.worker.SyncProfessionalConversationsWorker",
                () -> (context, parameters) -> new SyncProfessionalConversationsWorker(context, parameters, conversationRepositoryProvider.get()));
        return factories;
    }

    public HiltWorkerFactory hiltWorkerFactory() {
        return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories());
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilder(this);
    }

    @Override
    public void injectApplication(Application application) {
        application.workerFactory = hiltWorkerFactory();
    }

    @Override
    public void injectAppointmentClickReceiver(AppointmentNotificationClickReceiver receiver) {
        receiver.mivemexAnalytics = analyticsManager.get();
        receiver.notificationManager = provideNotificationManagerCompat();
    }
}
