/*
 * Builds the launcher's view models by hand from the parent AppComponent and the SavedStateHandle
 * passed at construction. getHiltViewModelMap maps each view model's fully qualified class name to
 * a provider, mostly a method reference to one of the builder methods below, and wraps that map so
 * it is looked up by Class. No view model is built until a provider's get() runs, and each run
 * builds a new object graph: ServiceProviderImpl objects, preference stores, Retrofit service
 * proxies and most use cases are created on that call, while anything read from the parent's
 * Provider fields comes from the parent. keys() returns the same class names in a separate map.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import account.SessionAuthenticator;
import analytics2.DeviceUuidProvider;
import android.content.Context;
import android.net.ConnectivityManager;
import app.di2.ServiceProviderImpl;
import app.patient2.PatientRepositoryImpl;
import co.torravel.mivemex.account.data.network.AuthService;
import co.torravel.mivemex.util.utility.network.NetworkStatusManagerImpl;
import com.google.android.gms.auth.api.identity.Identity;
import patient.sync.PatientFlagUseCase;
import patient.sync.PatientFlowProvider;
import patient.sync.PatientIdsFlagUseCase;
import retrofit2.Retrofit;
import signup2.SignInViewModel;
import app.inappupdate.CanNotifyAboutNewAppUpdateUseCase;
import app.inappupdate.CanRequestNewAppUpdateUseCase;
import app.inappupdate.SetNewVersionCodeUseCase;
import app.inappupdate2.InAppUpdateViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * View-model component of the launcher's screens, built like AppComponent2 (one provider per view
 * model, keyed by the view model's class name). It stands in for AppComponent2 until the view
 * models of every part are in the build.
 */
public final class LauncherViewModelComponent implements ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    /**
     * Supplies everything not created here: its Provider fields are read with get() during each
     * build, and its other methods (createPreferenceStore, syncScheduler, analyticsManager and the
     * use-case methods) are called again every time a builder method runs.
     */
    public final AppComponent parent;

    /** The handle this component was created with; every view model built here that takes one gets it. */
    public final SavedStateHandle owner;

    /**
     * Neither argument is checked. A null parent shows up as a NullPointerException only when a
     * provider first runs, and owner is handed on to view models exactly as given.
     */
    public LauncherViewModelComponent(AppComponent parent, SavedStateHandle owner) {
        this.parent = parent;
        this.owner = owner;
    }

    /** The class names of the view models that getHiltViewModelMap builds. */
    public static Map<String, Boolean> keys() {
        // A new LinkedHashMap on every call, so a caller may change it without affecting later
        // calls; iteration follows the order of the lines below and every value is Boolean.TRUE.
        // Its 71 names are the same set as the keys of getHiltViewModelMap, in a different order,
        // so a view model added to one map has to be added to the other.
        Map<String, Boolean> keys = new LinkedHashMap<>();
        keys.put("app.inappupdate2.InAppUpdateViewModel", Boolean.TRUE);
        keys.put("signup2.SignInViewModel", Boolean.TRUE);
        keys.put("app.splash.SplashViewModel", Boolean.TRUE);
        keys.put("app.patient.UserBaseViewModel", Boolean.TRUE);
        keys.put("app.dashboard.coroutines.PatientDashboardViewModel", Boolean.TRUE);
        keys.put("patientdashboard.PatientDashboardWidgetsViewModel", Boolean.TRUE);
        keys.put("co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel", Boolean.TRUE);
        keys.put("patient.profile.PatientProfileViewModel", Boolean.TRUE);
        keys.put("co.torravel.mivemex.nutriumcare.family.ui.FamilyInviteViewModel", Boolean.TRUE);
        keys.put("app.dashboard.coroutines.DashboardViewModel", Boolean.TRUE);
        keys.put("appointments.ui.AppointmentsViewModel", Boolean.TRUE);
        keys.put("app.fragment.hilt.PatientsViewModel", Boolean.TRUE);
        keys.put("sydafen.paging.SydaFenViewModel", Boolean.TRUE);
        keys.put("app.syvaza.viewmodel.SyvaZaViewModel", Boolean.TRUE);
        keys.put("viewmodel.ProfessionalCynoDexViewModel", Boolean.TRUE);
        keys.put("viewmodel2.UiStateViewModel", Boolean.TRUE);
        keys.put("app.professional2.ProfessionalProfileViewModel", Boolean.TRUE);
        keys.put("conversation.viewmodel.ProfessionalConversationsViewModel", Boolean.TRUE);
        keys.put("app.shared.SharedViewModel", Boolean.TRUE);
        keys.put("co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel", Boolean.TRUE);
        keys.put("co.torravel.mivemex.message.view.PreviewImageViewModel", Boolean.TRUE);
        keys.put("conversation.viewmodel.PatientConversationViewModel", Boolean.TRUE);
        keys.put("conversation.viewmodel.PatientConversationsViewModel", Boolean.TRUE);
        keys.put("shoppinglist.viewmodel.ShoppingListViewModel", Boolean.TRUE);
        keys.put("shoppinglist.viewmodel.ShoppingListsViewModel", Boolean.TRUE);
        keys.put("shoppinglist.viewmodel.EditShoppingListViewModel", Boolean.TRUE);
        keys.put("shoppinglist.viewmodel.NewShoppingListViewModel", Boolean.TRUE);
        keys.put("shoppinglist.viewmodel.MeasurementSaveViewModel", Boolean.TRUE);
        keys.put("shoppinglist.viewmodel.MeasurementFormViewModel", Boolean.TRUE);
        keys.put("ui.waterintake.DisableWaterIntakeNotificationsViewModel", Boolean.TRUE);
        keys.put("ui.waterintake.WaterIntakeViewModel", Boolean.TRUE);
        keys.put("physicalactivity.viewmodel.SearchPhysicalActivityViewModel", Boolean.TRUE);
        keys.put("physicalactivity.viewmodel.ActivityLogViewModel", Boolean.TRUE);
        keys.put("physicalactivity.viewmodel.PhysicalActivitiesViewModel", Boolean.TRUE);
        keys.put("fitness.viewmodel.FitnessDataViewModel", Boolean.TRUE);
        keys.put("app.di.fragment.RevokedViewModel", Boolean.TRUE);
        keys.put("privavex.viewmodel.UpdatePrivaVexMealViewModel", Boolean.TRUE);
        keys.put("privavex.viewmodel.PrivaVexViewModel", Boolean.TRUE);
        keys.put("privavex.viewmodel.CreatePrivaVexMealViewModel", Boolean.TRUE);
        keys.put("privavex.viewmodel.AddOrEditPrivaVexBelteDorViewModel", Boolean.TRUE);
        keys.put("privavex.viewmodel.SearchFoodsViewModel", Boolean.TRUE);
        keys.put("app.attachment.PreviewImageViewModel", Boolean.TRUE);
        keys.put("app.measurement2.MeasurementChartViewModel", Boolean.TRUE);
        keys.put("app.measurement2.WaterIntakeRecordsViewModel", Boolean.TRUE);
        keys.put("app.measurement2.MeasurementViewModel", Boolean.TRUE);
        keys.put("app.measurement2.WaterLogViewModel", Boolean.TRUE);
        keys.put("app.challenge.viewmodel.ShareReportViewModel", Boolean.TRUE);
        keys.put("app.challenge.viewmodel.TicketChallengeModalViewModel", Boolean.TRUE);
        keys.put("app.challenge.viewmodel.ChallengesViewModel", Boolean.TRUE);
        keys.put("app.challenge.viewmodel.ChallengeRankingViewModel", Boolean.TRUE);
        keys.put("co.torravel.mivemex.b2b.challenge.ui.viewmodel.ChallengeOnboardingViewModel", Boolean.TRUE);
        keys.put("app.timer.ScheduleAppointmentConfirmationViewModel", Boolean.TRUE);
        keys.put("app.timer.ElleRixViewModel", Boolean.TRUE);
        keys.put("app.timer.AppointmentTimerViewModel", Boolean.TRUE);
        keys.put("app.appointment.cancelreasons.CancelAppointmentReasonsViewModel", Boolean.TRUE);
        keys.put("changeemail.viewmodel.ChangeEmailViewModel", Boolean.TRUE);
        keys.put("signup2.SignUpPartnersViewModel", Boolean.TRUE);
        keys.put("signup2.SignUpPartnerViewModel", Boolean.TRUE);
        keys.put("signup2.SignUpPatientViewModel", Boolean.TRUE);
        keys.put("signup2.SignUpWithCodeViewModel", Boolean.TRUE);
        keys.put("signup.viewmodel.SignUpMivemexCareViewModel", Boolean.TRUE);
        keys.put("signup2.AccountViewModel", Boolean.TRUE);
        keys.put("signup.viewmodel.ErrorStateViewModel", Boolean.TRUE);
        keys.put("signup2.SignUpAnalyticsViewModel", Boolean.TRUE);
        keys.put("co.torravel.mivemex.recipe.ui.viewmodel.RecipeViewModel", Boolean.TRUE);
        keys.put("mealplan.draft.observers.DraftMealPlanViewModel", Boolean.TRUE);
        keys.put("app.consent4.GalbeTorViewModel", Boolean.TRUE);
        keys.put("app.preference.nav.ProfessionalPreferencesViewModel", Boolean.TRUE);
        keys.put("app.consent4.ManagePatientConsentsViewModel", Boolean.TRUE);
        keys.put("app.consent4.SelsaRoTermsViewModel", Boolean.TRUE);
        keys.put("co.torravel.mivemex.recommendation.ui.viewmodel.RecommendationsViewModel", Boolean.TRUE);
        return keys;
    }

    /** The three in-app update use cases each get their own ServiceProviderImpl and preference store. */
    public InAppUpdateViewModel inAppUpdateViewModel() {
        // The updater comes from the static AppComponent.provideAppUpdater, which takes parent as
        // its argument. Arguments go in the order notify check, updater, version-code setter,
        // request check.
        return new InAppUpdateViewModel(
                new CanNotifyAboutNewAppUpdateUseCase(new ServiceProviderImpl(), parent.createPreferenceStore()),
                AppComponent.provideAppUpdater(parent),
                new SetNewVersionCodeUseCase(new ServiceProviderImpl(), parent.createPreferenceStore()),
                new CanRequestNewAppUpdateUseCase(new ServiceProviderImpl(), parent.createPreferenceStore()));
    }

    /** The sign-in screen's view model: signs in against the server and saves the account (the launch arguments in owner). */
    public SignInViewModel signInViewModel() {
        // The application context from the parent yields the Google Identity sign-in client and
        // the ConnectivityManager below.
        Context context = parent.applicationContext();
        // One Retrofit instance is used twice: it creates the AuthService proxy and is also handed
        // to SessionAuthenticator itself.
        Retrofit retrofit = parent.retrofitProvider.get();
        // The cast requires the parent's patient data source to be a PatientRepositoryImpl; any
        // other implementation makes this builder throw ClassCastException before the view model
        // exists. The repository then feeds both flag use cases, PatientFlagUseCase directly and
        // PatientIdsFlagUseCase through a PatientFlowProvider over the same object.
        PatientRepositoryImpl patients = (PatientRepositoryImpl) parent.patientDataSourceProvider.get();
        // NetworkStatusManagerImpl receives the system ConnectivityManager and
        // parent.applicationScope rather than a scope tied to this view model. owner is passed as
        // the view model's saved state, the account sync comes from a parent method, and
        // DeviceUuidProvider reads a preference store of its own.
        return new SignInViewModel(
                new SessionAuthenticator(retrofit.create(AuthService.class), retrofit, new ServiceProviderImpl()),
                Identity.getSignInClient(context),
                parent.accountManagerProvider.get(),
                new NetworkStatusManagerImpl((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE),
                        parent.applicationScope),
                owner,
                parent.analyticsManager.get(),
                new PatientFlagUseCase(patients),
                new PatientIdsFlagUseCase(new PatientFlowProvider(patients)),
                parent.accountSync(),
                new DeviceUuidProvider(parent.createPreferenceStore()));
    }

    /** The routing of the activity that notifications and links open (MainActivity): the link, the stored account. */
    public app.splash.SplashViewModel splashViewModel() {
        // All six arguments are fetched or created on each call: the patient source, professional
        // repository, account manager and analytics manager from the parent, plus a
        // ReferralStorage over a new preference store and a NotificationManager around the
        // application context. No SavedStateHandle is passed, so owner does not reach this view
        // model.
        return new app.splash.SplashViewModel(parent.patientDataSourceProvider.get(), parent.professionalRepository(),
                parent.accountManagerProvider.get(), new referral.ReferralStorage(parent.createPreferenceStore()),
                parent.analyticsManager.get(), new notifications.NotificationManager(parent.applicationContext()));
    }

    /** The patient screens' base view model: the account and the session count (with the analytics user it sets up). */
    public app.patient.UserBaseViewModel userBaseViewModel() {
        // One preference store and one ServiceProviderImpl serve both session-count use cases, so
        // GetSessionCountUseCase reads through the same store object IncreaseSessionCountUseCase
        // is built with.
        app.preferences.PreferencesStore preferences = parent.createPreferenceStore();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        preference.domain.GetSessionCountUseCase sessionCount = new preference.domain.GetSessionCountUseCase(dispatchers, preferences);
        // sessionCount is reachable only inside IncreaseSessionCountUseCase, which also gets the
        // parent's analytics setup use case; the view model itself receives just the account
        // manager and that use case.
        return new app.patient.UserBaseViewModel(parent.accountManagerProvider.get(),
                new analytics2.IncreaseSessionCountUseCase(preferences, sessionCount, parent.setupAnalyticsUseCase(), dispatchers));
    }

    /** The patient's dashboard: what it shows (challenges, conversations, the revoked check) and its syncs, from the stored patient. */
    public app.dashboard.coroutines.PatientDashboardViewModel patientDashboardViewModel() {
        Context context = parent.applicationContext();
        Retrofit retrofit = parent.retrofitProvider.get();
        // This store object is used by HasChallengeUpdatesUseCase and AccountSettingsManagerImpl
        // below and by nothing else in this method.
        app.preferences.PreferencesStore preferences = parent.createPreferenceStore();
        // One dispatcher provider goes to most use cases built here and to the view model itself,
        // so they share one ServiceProviderImpl object.
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        // Same PatientRepositoryImpl cast as in signInViewModel; a different data source
        // implementation throws ClassCastException here.
        PatientRepositoryImpl patients = (PatientRepositoryImpl) parent.patientDataSourceProvider.get();
        // patientIds is shared: QuickActionsDependencies, IsPrivaVexEnabledUseCase and the view
        // model all receive this one instance.
        PatientIdsFlagUseCase patientIds = new PatientIdsFlagUseCase(new PatientFlowProvider(patients));
        // conversations, catalog and privaVex are each passed twice, inside
        // QuickActionsDependencies and directly to the view model, so both paths hold the same
        // objects.
        conversation2.IsPatientConversationsEnabledUseCase conversations = new conversation2.IsPatientConversationsEnabledUseCase(dispatchers, patients);
        quickactions.QuickActionsCatalog catalog = new quickactions.QuickActionsCatalog(patients, dispatchers);
        privavex.usecase.IsPrivaVexEnabledUseCase privaVex = new privavex.usecase.IsPrivaVexEnabledUseCase(patients, patientIds, dispatchers);
        // challengesAccess likewise goes both into HasChallengeUpdatesUseCase and straight to the
        // view model.
        challenge.usecase.CanSyncChallengesUseCase challengesAccess = new challenge.usecase.CanSyncChallengesUseCase(dispatchers, patients);
        // The challenge manager from the parent's provider backs both CurrentWeekReportUseCase and
        // HasChallengeUpdatesUseCase.
        app.challenge.manager.ChallengeManagerImpl challenges = parent.challengeManagerProvider.get();
        // WorkManager.getInstance returns the process-wide WorkManager, paired here with the
        // parent's sync scheduler in PatientDependencies. Two Retrofit services are created below,
        // for account settings and for nutrition service requests; the request sync also takes the
        // parent's app database. The notification manager comes from
        // parent.provideNotificationManagerCompat().
        return new app.dashboard.coroutines.PatientDashboardViewModel(
                new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()),
                new patient.sync.PatientDependencies(parent.syncScheduler(), androidx.work.WorkManager.getInstance(context)),
                new app.account2.QuickActionsDependencies(patients, patientIds, conversations, catalog, privaVex, dispatchers),
                parent.syncPatientDataUseCase(),
                new app.account2.HasChallengeUpdatesUseCase(preferences, new challenge.usecase.CurrentWeekReportUseCase(challenges),
                        challengesAccess, challenges, dispatchers),
                parent.analyticsManager.get(),
                conversations,
                catalog,
                new PatientFlagUseCase(patients),
                privaVex,
                challengesAccess,
                parent.isValmeNoSubscriptionRevokedLocalUseCase(),
                dispatchers,
                patientIds,
                new app.account2.HasEmailVerifiedUseCase(dispatchers, patients),
                new accountsettings.AccountSettingsManagerImpl(
                        retrofit.create(co.torravel.mivemex.preference.data.network.AccountSettingsService.class), preferences, dispatchers),
                patients,
                new patient.sync.ConfirmPatientEmailUseCase(dispatchers, patients),
                new welranor.sync.SyncNutritionServiceRequestsUseCase(patients,
                        retrofit.create(co.torravel.mivemex.welranor.data.network.NutritionServiceRequestsService.class),
                        parent.appDatabaseProvider.get(), dispatchers),
                parent.provideNotificationManagerCompat());
    }

    /** The patient menu (the dashboard's menu page): its items from the stored patient, the support address, the syncs. */
    public co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel patientMenuViewModel() {
        Context context = parent.applicationContext();
        Retrofit retrofit = parent.retrofitProvider.get();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        app.preferences.PreferencesStore preferences = parent.createPreferenceStore();
        // Same PatientRepositoryImpl cast; the repository reaches the menu use case, the
        // support-email use case, the flow provider and the view model.
        PatientRepositoryImpl patients = (PatientRepositoryImpl) parent.patientDataSourceProvider.get();
        PatientIdsFlagUseCase patientIds = new PatientIdsFlagUseCase(new PatientFlowProvider(patients));
        // The global database supplies the four DAOs of the external-entity local manager.
        co.torravel.mivemex.common.global.data.local.db.GlobalDatabase global = parent.globalDatabaseProvider.get();
        // partners pairs a remote manager over ExternalEntityService with a local manager over
        // those DAOs, both on the same dispatchers; GetPatientSupportEmailUseCase resolves the
        // support address through it. revokedViewModel builds an identical fetcher of its own.
        externalentity.sync.RemoteFetcher partners = new externalentity.sync.RemoteFetcher(dispatchers,
                new app.externalentity.data.ExternalEntityRemoteManagerImpl(
                        retrofit.create(co.torravel.mivemex.externalentity.data.network.ExternalEntityService.class), dispatchers),
                new app.externalentity.data.ExternalEntityLocalManagerImpl(global.externalEntityDao(), global.externalEntitySignUpStepDao(), global.externalEntitySignUpActionDao(),
                        global.countryRestrictionDao(), dispatchers));
        // IsPrivaVexEnabledUseCase and IsPatientConversationsEnabledUseCase are built new inside
        // PatientMenuUseCase and shared with nothing else. The preference store created above is
        // used only by PritaTorStore, and owner carries the menu's saved state into the view
        // model.
        return new co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel(
                context,
                new patientmenu.PatientMenuUseCase(patients,
                        new privavex.usecase.IsPrivaVexEnabledUseCase(patients, patientIds, dispatchers),
                        new conversation2.IsPatientConversationsEnabledUseCase(dispatchers, patients), dispatchers),
                new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()),
                new patient.sync.PatientDependencies(parent.syncScheduler(), androidx.work.WorkManager.getInstance(context)),
                parent.syncPatientDataUseCase(),
                parent.accountManagerProvider.get(),
                parent.analyticsManager.get(),
                new app.date.DateFormatter(context),
                new patient.sync.GetPatientSupportEmailUseCase(patients, dispatchers, partners),
                patients,
                new pritator.data.PritaTorStore(retrofit.create(co.torravel.mivemex.pritator.data.network.PritaTorService.class),
                        preferences, dispatchers),
                owner,
                dispatchers);
    }

    /** The patient's own profile: the stored patient, and the photo upload through the cache folder's image stores. */
    public patient.profile.PatientProfileViewModel patientProfileViewModel() {
        Context context = parent.applicationContext();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        // One FileManager over the application's ContentResolver is shared by ImageHolder and
        // BitmapFileSaver.
        photo.file.FileManager files = new photo.file.FileManager(context.getContentResolver(), dispatchers);
        // images is passed both to ImageFileProcessor and directly to the view model, so both work
        // on one holder. It, BitmapFileSaver and ImageCacheManager are all given getCacheDir(),
        // the app's cache folder.
        app.image3.ImageHolder images = new app.image3.ImageHolder(files, context.getCacheDir());
        // The patient source is used here as the PatientDataSource interface, without the
        // PatientRepositoryImpl cast other builders apply; no SavedStateHandle is passed.
        return new patient.profile.PatientProfileViewModel(
                new app.image3.BitmapFileSaver(files, context.getCacheDir()),
                images,
                new app.image3.ImageFileProcessor(images, context),
                parent.patientDataSourceProvider.get(),
                new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()),
                new dateformat.DateLabelFormatter(),
                new app.image3.ImageCacheManager(context.getCacheDir()),
                parent.analyticsManager.get(),
                dispatchers);
    }

    /** The care family screen: the patient's family from the store, synced with the server. */
    public co.torravel.mivemex.nutriumcare.family.ui.FamilyInviteViewModel familyInviteViewModel() {
        // The app database provides the family DAOs, and the TransactionRunner below is built over
        // the same database object.
        co.torravel.mivemex.common.data.local.db.AppDatabase db = parent.appDatabaseProvider.get();
        app.patient2.PatientDataSource patients = parent.patientDataSourceProvider.get();
        // One FamilyManagerImpl serves both the sync use case and the view model, so both hold the
        // same manager instance.
        family.manager.FamilyManagerImpl families = new family.manager.FamilyManagerImpl(
                parent.retrofitProvider.get().create(co.torravel.mivemex.nutriumcare.family.data.network.MivemexCareFamilyService.class),
                db.familyInfoDao(), db.familyMemberDao(), new ServiceProviderImpl(), new app.database.transactions.TransactionRunner(db));
        // FamilyManagerImpl, the sync use case and the view model each receive their own
        // ServiceProviderImpl; CanInviteFamilyUseCase needs only the patient source.
        return new co.torravel.mivemex.nutriumcare.family.ui.FamilyInviteViewModel(
                new app.family.usecase.SyncMivemexCareFamilyDataUseCase(patients, families,
                        new app.family.usecase.CanInviteFamilyUseCase(patients), new ServiceProviderImpl()),
                families,
                new ServiceProviderImpl(),
                parent.analyticsManager.get());
    }

    /**
     * The patient dashboard's home page (its widgets): the appointment card, the day's water, the
     * plan's meals the diary lacks, the ticket challenge, the news banners and the week's fitness.
     */
    public patientdashboard.PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel() {
        Context context = parent.applicationContext();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        Retrofit retrofit = parent.retrofitProvider.get();
        app.preferences.PreferencesStore preferences = parent.createPreferenceStore();
        // The application context is cast to the app's Application class to reach the
        // MivemexDatabase session, so a context of another class throws ClassCastException. The
        // session backs the meals, the water progress, the diary repository, the message holders,
        // measurements and the session repository.
        app.database2.MivemexDatabase session = ((co.torravel.mivemex.Application) context).getSession();
        // The Room app database supplies the recommendation, service-request and professional
        // DAOs; several separate TransactionRunner objects below wrap it.
        co.torravel.mivemex.common.data.local.db.AppDatabase db = parent.appDatabaseProvider.get();
        PatientRepositoryImpl patients = (PatientRepositoryImpl) parent.patientDataSourceProvider.get();
        // patientIds reaches the appointment widget and IsPrivaVexEnabledUseCase.
        PatientIdsFlagUseCase patientIds = new PatientIdsFlagUseCase(new PatientFlowProvider(patients));
        // The same scheduler serves the ticket-challenge background tracker and
        // MeasurementRepository.
        app.scheduling.SyncScheduler scheduler = parent.syncScheduler();
        // eventLogger goes into the confirm-appointment dependencies and directly to the view
        // model.
        analytics.events.FirebaseEventLogger eventLogger = new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics());
        // appointments backs the next-appointment use case, the confirm and cancel dependencies,
        // CanReviewAppUseCase and the view model.
        app.appointment.manager.AppointmentManager appointments = parent.appointmentManagerProvider.get();
        // challenges backs the ticket tracker, the news banners' join check and the current-week
        // report, and is passed to the view model in two of its slots.
        app.challenge.manager.ChallengeManagerImpl challenges = parent.challengeManagerProvider.get();
        // meals is shared by FormatMealNameUseCase, the view model and
        // GetUnvalidatedMealsAtDateUseCase.
        meal.manager.MealSourceRepository meals = new meal.manager.MealSourceRepository(session);
        // diary, from the parent's provider, feeds the unvalidated-meals check and
        // CanReviewAppUseCase.
        app.privavex.PrivaVexManagerImpl diary = parent.privaVexManagerProvider.get();
        // activities goes to the fitness history reader, both week counters, the default-choice
        // dependencies, CanReviewAppUseCase and the view model.
        physicalactivity.manager.PhysicalActivityManagerImpl activities = parent.physicalActivityManager();
        // units is shared by the view model, FitnessDependencies and MeasurementRepository, so all
        // of them read one preference store object.
        prefs.UnitOfMeasurementManagerImpl units = new prefs.UnitOfMeasurementManagerImpl(dispatchers, preferences);
        // waterNotifications is passed to the view model directly and is also wrapped by
        // AreWaterIntakeNotificationsEnabledUseCase.
        app.waterintake.NotificationsStatusUseCase waterNotifications = new app.waterintake.NotificationsStatusUseCase(preferences, patients);
        // canSyncChallenges feeds canSyncTicket and the news banners'
        // CanJoinChallengesDependencies.
        challenge.usecase.CanSyncChallengesUseCase canSyncChallenges = new challenge.usecase.CanSyncChallengesUseCase(dispatchers, patients);
        // canSyncTicket reaches both the daily-record tracker and the background wrapper around
        // it, and is passed to the view model as well.
        challenge.usecase.CanSyncTicketChallengeUseCase canSyncTicket =
                new challenge.usecase.CanSyncTicketChallengeUseCase(canSyncChallenges, patients, dispatchers);
        // One GoogleFitSignInConfig object is shared by the client factory and the history reader.
        app.fitness.GoogleFitSignInConfig fitAccount = new app.fitness.GoogleFitSignInConfig();
        app.fitness.history.FitnessClientFactory fitnessClients = new app.fitness.history.FitnessClientFactory(context, fitAccount);
        // recommendations goes to the appointment widget use case and to the view model.
        evmenia.manager.ProfessionalsRecommendationManagerImpl recommendations = new evmenia.manager.ProfessionalsRecommendationManagerImpl(
                dispatchers, retrofit.create(co.torravel.mivemex.professional.network.v2.ProfessionalService.class), preferences,
                db.evmeNiaDao(), db.evmeNiaTagDao(), new app.database.transactions.TransactionRunner(db));
        // dateLabels is shared by the widget use case and its AppointmentStringResolver.
        dateformat.DateLabelFormatter dateLabels = new dateformat.DateLabelFormatter();
        // The appointment widget use case holds its own WelraNorManagerImpl; the news banners
        // build a second, separate one over the same database and service type.
        // UiSupportUtils.getInstance(true) is a static accessor.
        co.torravel.mivemex.elrador.domain.GetDashboardAppointmentRelatedWidgetUseCase appointmentWidget =
                new co.torravel.mivemex.elrador.domain.GetDashboardAppointmentRelatedWidgetUseCase(
                        patients,
                        new nutrition.servicerequest.manager.WelraNorManagerImpl(dispatchers, new app.database.transactions.TransactionRunner(db),
                                retrofit.create(co.torravel.mivemex.welranor.data.network.NutritionServiceRequestsService.class),
                                db.welraNorDao(), db.nutritionServiceProfessionalDao()),
                        new appointment.domain.GetNextAppointmentWithPaymentRequestUseCase(appointments),
                        dateLabels,
                        app.ui.support.UiSupportUtils.getInstance(true),
                        patientIds,
                        new co.torravel.mivemex.elrador.domain.AppointmentStringResolver(context, dateLabels),
                        new conversation2.IsPatientConversationsEnabledUseCase(dispatchers, patients),
                        new app.family.usecase.WasInvitedByFamilyMemberUseCase(patients),
                        recommendations,
                        dispatchers);
        // Arguments follow the view model's constructor order. appointmentWidget fills two of its
        // slots with the same instance, and two separate MessageDaoHolder objects over the session
        // reach CanReviewAppUseCase. The subscription, recipe, message, feature-flag, deep-link,
        // body-composition, professional, integration, waiting-room, reminder and supplement
        // repositories are created with no arguments.
        return new patientdashboard.PatientDashboardWidgetsViewModel(
                context,
                new meal.FormatMealNameUseCase(meals, context),
                meals,
                parent.mealPlanManagerProvider.get(),
                challenges,
                units,
                new datasource.CachedSourceImpl(preferences),
                new dashboard.GetWaterProgressUseCase(session),
                new privavex.PrivaVexRepository(retrofit.create(co.torravel.mivemex.waterintakegoal.network.WaterIntakeGoalService.class), session),
                waterNotifications,
                new app.waterintake.AreWaterIntakeNotificationsEnabledUseCase(dispatchers, waterNotifications,
                        new app.notifications.NotificationManagerImpl(parent.provideNotificationManagerCompat(), context, dispatchers, preferences)),
                parent.updateWaterIntakeNotificationStatusUseCase(),
                new appointmentactions.ConfirmAppointmentUseCase(
                        new appointment.domain.ConfirmAppointmentUseCaseDependencies(appointments, patients, eventLogger, dispatchers)),
                new appointmentactions.CancelAppointmentUseCase(
                        new appointment.domain.CancelAppointmentUseCaseDependencies(appointments, patients, dispatchers,
                                new analytics2.DeviceInfoProvider(context))),
                new dashboard.GetUnvalidatedMealsUseCase(new privavex.usecase.GetUnvalidatedMealsAtDateUseCase(meals,
                        new dao.callables.DaoDiaryRepository(session), diary, dispatchers)),
                eventLogger,
                parent.markPrivaVexMealAsFollowedUseCase((co.torravel.mivemex.Application) context),
                new subscription.SubscriptionRepository(),
                new recipes.RecipesRepository(),
                new challenge.usecase.TrackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase(
                        new challenge.usecase.TrackTicketChallengeDailyRecordUseCase(challenges, dispatchers, canSyncTicket, context),
                        scheduler, dispatchers, canSyncTicket, parent.applicationScope),
                new app.fitness.history.FitnessDependencies(units,
                        new app.fitness.history.FitnessHistoryReader(context, fitnessClients, activities, fitAccount, dispatchers),
                        patients, dispatchers),
                new physicalactivity.usecase.GetNumberOfGoalsInWeekUseCase(dispatchers, activities,
                        new physicalactivity.usecase.GetDefaultPhysicalActivityChoiceUseCase(
                                new physicalactivity.usecase.ChoiceFinishedDeps(dispatchers, activities), dispatchers)),
                new goals.GetGoalProgressUseCase(),
                new formatting.MeasurementFormatter(),
                new session.SessionRepository(session),
                new messages.MessagesRepository(),
                appointmentWidget,
                appointments,
                new privavex.usecase.IsPrivaVexEnabledUseCase(patients, patientIds, dispatchers),
                owner,
                new subscription.SubscriptionStatusUseCase(),
                appointmentWidget,
                new featureflags.FeatureFlagsRepository(),
                parent.analyticsManager.get(),
                new deeplinks.DeepLinkHandler(),
                patients,
                new bodycomposition.BodyCompositionRepository(),
                dispatchers,
                activities,
                new professionals.ProfessionalsRepository(),
                new accountsettings.AccountSettingsManagerImpl(
                        retrofit.create(co.torravel.mivemex.preference.data.network.AccountSettingsService.class), preferences, dispatchers),
                new physicalactivity.usecase.GetNumberOfDaysWithPhysicalActivityLogsInWeekUseCase(dispatchers, activities),
                new integrations.HealthIntegrationsRepository(),
                recommendations,
                new waitingroom.WaitingRoomRepository(),
                new preference.domain.GetDelayInMillisToSendPatientConfirmationEmailUseCase(dispatchers,
                        new preference.domain.ConfirmationInstructionsTimestampStore(preferences)),
                new appointments.AppointmentRemindersRepository(),
                new supplements.SupplementsRepository(),
                new elrador.domain.GetNewsBannersUseCase(patients, new app.family.usecase.CanInviteFamilyUseCase(patients),
                        new app.account2.CanJoinChallengesDependencies(canSyncChallenges,
                                new challenge.usecase.CurrentWeekReportUseCase(challenges), challenges, dispatchers),
                        new firstappointment.feedback.CanGiveFeedbackAboutFirstAppointmentUseCase(dispatchers, patients,
                                new nutrition.servicerequest.manager.WelraNorManagerImpl(dispatchers, new app.database.transactions.TransactionRunner(db),
                                        retrofit.create(co.torravel.mivemex.welranor.data.network.NutritionServiceRequestsService.class),
                                        db.welraNorDao(), db.nutritionServiceProfessionalDao()),
                                new firstappointment.feedback.KeyValuePrefs(preferences)),
                        new app.inappreview.CanReviewAppUseCase(dispatchers, parent.conversationRepositoryProvider.get(),
                                new messages.MessageDaoHolder(session), diary, new messages.MessageDaoHolder(session), appointments, activities,
                                new app.measurement.MeasurementRepository(patients,
                                        retrofit.create(co.torravel.mivemex.measurement.network.MeasurementService.class), units, session, scheduler),
                                preferences),
                        new app.inappreview.TrackAppReviewUseCase(dispatchers, preferences)),
                canSyncTicket,
                challenges,
                new formatting.DateRangeFormatter());
    }

    /** The professional's dashboard: the stored professional in the drawer's header, the load and the professional's syncs. */
    public app.dashboard.coroutines.DashboardViewModel dashboardViewModel() {
        Context context = parent.applicationContext();
        // The cast requires the parent's scheduler to be SyncSchedulerImpl and throws
        // ClassCastException otherwise; the same object goes into SyncComponents and directly to
        // the view model.
        app.scheduling.SyncSchedulerImpl scheduler = (app.scheduling.SyncSchedulerImpl) parent.syncScheduler();
        // SyncComponents receives WorkManagerImpl, the concrete type, from its own static
        // getInstance, plus a new preference store; no SavedStateHandle is passed.
        return new app.dashboard.coroutines.DashboardViewModel(
                new app.sync.SyncComponents(scheduler, androidx.work.impl.WorkManagerImpl.getInstance(context), parent.createPreferenceStore()),
                scheduler,
                parent.professionalRepository(),
                new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()),
                parent.accountManagerProvider.get());
    }

    /**
     * The professional's appointments page: upcoming and past appointments, each paged from the
     * session and refreshed from the server; its event logger is a field, set here.
     */
    public appointments.ui.AppointmentsViewModel appointmentsViewModel() {
        Context context = parent.applicationContext();
        // Same Application cast as in the widgets builder to reach the session.
        app.database2.MivemexDatabase session = ((co.torravel.mivemex.Application) context).getSession();
        // One ProfessionalAppointmentStore serves both mediators, the upcoming-appointments
        // provider and the notification scheduler's data source holder. It needs the session's raw
        // database as android's SQLiteDatabase, so the cast throws if the session is backed by
        // another type.
        app.appointment.filter.ProfessionalAppointmentStore store = new app.appointment.filter.ProfessionalAppointmentStore(
                parent.retrofitProvider.get().create(co.torravel.mivemex.professionalappointment.network.ProfessionalAppointmentsService.class),
                session, (android.database.sqlite.SQLiteDatabase) session.getDatabase().getRawDatabase());
        // alarmManager goes both to the scheduling use case and to the alarm-cancel use case;
        // workManager is shared the same way.
        android.app.AlarmManager alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(context);
        // upcoming nests the notification scheduling use case, which nests the background-task
        // cancel use case. CancelAlarmUseCase, the scheduling use case and each mediator get their
        // own createPreferenceStore() result.
        app.reminder.UpcomingAppointmentsProvider upcoming = new app.reminder.UpcomingAppointmentsProvider(store,
                new app.reminder.ScheduleProfessionalAppointmentNotificationsUseCase(new app.reminder.AppointmentDataSourceHolder(store),
                        workManager, parent.syncScheduler(), parent.createPreferenceStore(), parent.canCreateNotificationsUseCase(),
                        context, alarmManager, new app.reminder.CancelProfessionalAppointmentsBackgroundTasksUseCase(
                                new alarm.CancelAlarmUseCase(parent.createPreferenceStore(), context, alarmManager, new ServiceProviderImpl()),
                                workManager)));
        // Two AppointmentPageStore objects and two AppointmentRemoteMediator objects are built the
        // same way, one pair per list; both mediators share store and upcoming.
        appointments.ui.AppointmentsViewModel viewModel = new appointments.ui.AppointmentsViewModel(
                new app.appointment.paging.AppointmentPageStore(session),
                new app.appointment.paging.AppointmentPageStore(session),
                new app.appointment.paging.AppointmentRemoteMediator(store, parent.createPreferenceStore(), upcoming),
                new app.appointment.paging.AppointmentRemoteMediator(store, parent.createPreferenceStore(), upcoming),
                session);
        // The logger is assigned only after the constructor returns, so the constructor and
        // anything it starts cannot count on the field being set.
        viewModel.eventLogger = new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics());
        return viewModel;
    }

    /**
     * The professional search: the filters' choices (languages, expertises, countries) and the
     * result pages of the chosen sort and filters, from the server.
     */
    public sydafen.paging.SydaFenViewModel sydaFenViewModel() {
        Retrofit retrofit = parent.retrofitProvider.get();
        co.torravel.mivemex.common.data.local.db.AppDatabase db = parent.appDatabaseProvider.get();
        // manager is shared by the expertise sync, the country sync, the filter data and the view
        // model; its DAOs and TransactionRunner all come from one database.
        app.sydafen.SydaFenManagerImpl manager = new app.sydafen.SydaFenManagerImpl(new ServiceProviderImpl(),
                retrofit.create(co.torravel.mivemex.sydafen.data.network.SydaFenService.class), db.professionalExpertiseDao(), db.sydaFenQueryKeyDao(),
                db.sydaFenResultDao(), db.sydaFenQueryKeyTagDao(), db.sydaFenLanguageDao(), db.professionalAvailableLanguageDao(), db.professionalAvailableCountryDao(),
                new app.database.transactions.TransactionRunner(db));
        // languages reads professionalAvailableLanguageDao, the same DAO accessor manager was
        // given; it is shared by the cached language sync and the filter data.
        language.manager.LanguageManagerImpl languages = new language.manager.LanguageManagerImpl(
                retrofit.create(co.torravel.mivemex.language.data.network.LanguagesService.class), db.professionalAvailableLanguageDao(), new ServiceProviderImpl());
        // patients and preferences are shared by the three sync objects, each of which gets its
        // own ServiceProviderImpl.
        app.patient2.PatientDataSource patients = parent.patientDataSourceProvider.get();
        app.preferences.PreferencesStore preferences = parent.createPreferenceStore();
        // No SavedStateHandle reaches this view model; CountryPlatform is created with no
        // arguments for the filter dependencies.
        return new sydafen.paging.SydaFenViewModel(manager, patients,
                new app.professionals.sync.TrySyncAvailableLanguagesWithCache(new ServiceProviderImpl(), patients, languages, preferences),
                new app.professionals.sync.ProfessionalExpertisesSync(new ServiceProviderImpl(), patients, preferences, manager),
                new app.professionals.sync.ProfessionalCountriesSync(new ServiceProviderImpl(), patients, preferences, manager),
                new app.professionals.sync.SydaFenFilterDataCoroutine(new app.professionals.sync.SydaFenFilterDependencies(
                        new ServiceProviderImpl(), languages, manager, new transition.CountryPlatform())),
                parent.analyticsManager.get());
    }

    /** The "find a professional" page (after a cancelled appointment): the route's arguments and the tracker. */
    public viewmodel.ProfessionalCynoDexViewModel professionalCynoDexViewModel() {
        // owner and the analytics manager are the only arguments; nothing else is built.
        return new viewmodel.ProfessionalCynoDexViewModel(owner, parent.analyticsManager.get());
    }

    /**
     * The review of the patient's professional: the patient and their professional as stored, the server's
     * review questions, and the review's sending (SubmitTeldeTecAction's collaborators).
     */
    public viewmodel2.UiStateViewModel teldeTecViewModel() {
        // The map key viewmodel2.UiStateViewModel points at this method, whose name differs from
        // the class it builds.
        Retrofit retrofit = parent.retrofitProvider.get();
        app.patient2.PatientDataSource patients = parent.patientDataSourceProvider.get();
        // patients goes both to the view model and to CreateTeldeTecUseCase; the review navigator
        // and the review manager each wrap their own service proxy from the same Retrofit, and the
        // create use case gets a new preference store.
        return new viewmodel2.UiStateViewModel(patients, new ServiceProviderImpl(),
                new categories.ReviewNavigatorImpl(new ServiceProviderImpl(),
                        retrofit.create(co.torravel.mivemex.reviewquestion.data.network.ReviewQuestionsService.class)),
                parent.analyticsManager.get(),
                new teldetec.CreateTeldeTecUseCase(new ServiceProviderImpl(),
                        new briratro.TeldeTecManagerImpl(new ServiceProviderImpl(),
                                retrofit.create(co.torravel.mivemex.teldetec.data.network.ProfessionalReviewsService.class)),
                        patients, parent.createPreferenceStore()));
    }

    /** The patient's own professional, as stored on the device (the menu's professional row). */
    public app.professional2.ProfessionalProfileViewModel professionalProfileViewModel() {
        // Uses the PatientDataSource interface without a cast; all three arguments come from the
        // parent or are new.
        return new app.professional2.ProfessionalProfileViewModel(parent.patientDataSourceProvider.get(), new ServiceProviderImpl(),
                parent.analyticsManager.get());
    }

    /**
     * A professional's profile (the search's tap): the profile kept on the device and synced from the server,
     * the languages professionals speak, the reviews, the calendar's free slots and whether the patient may book,
     * from the route's arguments in owner.
     */
    public app.syvaza.viewmodel.SyvaZaViewModel syvaZaViewModel() {
        Retrofit retrofit = parent.retrofitProvider.get();
        co.torravel.mivemex.common.data.local.db.AppDatabase db = parent.appDatabaseProvider.get();
        app.patient2.PatientDataSource patients = parent.patientDataSourceProvider.get();
        // local, a saver over five DAOs and a TransactionRunner of the same database, is shared by
        // the view model and SyncSyvaZaUseCase.
        professional.info.data.SyvaZaLocalSaver local = new professional.info.data.SyvaZaLocalSaver(db.syvaZaDao(), db.syvaZaTagDao(),
                db.syvaZaLanguageDao(), db.syvaZaSocialDao(), db.syvaZaReviewCategoryDao(), new app.database.transactions.TransactionRunner(db), new ServiceProviderImpl());
        // remote is shared by the view model, the sync use case and
        // GetProfessionalScheduleSlotsUseCase.
        professional.info.data.SyvaZaRemoteManager remote = new professional.info.data.SyvaZaRemoteManager(
                retrofit.create(co.torravel.mivemex.syvaza.data.network.SyvaZaService.class), new ServiceProviderImpl());
        // languages goes to the cached language sync and to the view model.
        language.manager.LanguageManagerImpl languages = new language.manager.LanguageManagerImpl(
                retrofit.create(co.torravel.mivemex.language.data.network.LanguagesService.class), db.professionalAvailableLanguageDao(), new ServiceProviderImpl());
        // patients reaches the view model, both syncs, CanScheduleAppointment and the slots use
        // case; only the language sync takes a preference store, and owner comes first.
        return new app.syvaza.viewmodel.SyvaZaViewModel(owner, patients, local, remote,
                new app.util.time.SyncSyvaZaUseCase(new ServiceProviderImpl(), patients, local, remote),
                new app.professionals.sync.TrySyncAvailableLanguagesWithCache(new ServiceProviderImpl(), patients, languages,
                        parent.createPreferenceStore()),
                languages, parent.analyticsManager.get(), new formatting.DateFormatter(),
                new app.util.time.CanScheduleAppointment(new ServiceProviderImpl(), patients),
                new app.util.time.GetProfessionalScheduleSlotsUseCase(new ServiceProviderImpl(), patients, remote),
                new weekday.WeekdayFormatter(parent.applicationContext()), new dateformat.DateLabelFormatter(),
                new formatting.TimeFormatter());
    }

    /**
     * The professional's patients page: the stored patients, paged, with the remote mediator that
     * fetches the server's pages (and the professional's workplaces) into the session.
     */
    public app.fragment.hilt.PatientsViewModel patientsViewModel() {
        // Same Application cast to reach the session.
        app.database2.MivemexDatabase session = ((co.torravel.mivemex.Application) parent.applicationContext()).getSession();
        retrofit2.Retrofit retrofit = parent.retrofitProvider.get();
        // patients wraps both the session and the PatientService proxy; the pager holder and the
        // mediator share it.
        patient.data.mapping.PatientLocalDataSource patients = new patient.data.mapping.PatientLocalDataSource(
                session, retrofit.create(co.torravel.mivemex.patient.network.v2.PatientService.class));
        // The mediator is shared: the pager holder uses it and the view model receives it too.
        // WorkplaceRepositoryImpl reads the session's workplaceDao field.
        patient.paging.PatientRemoteMediator mediator = new patient.paging.PatientRemoteMediator(patients,
                new workplace.WorkplaceRepositoryImpl(
                        retrofit.create(co.torravel.mivemex.workplace.data.network.WorkplaceService.class), session.workplaceDao));
        return new app.fragment.hilt.PatientsViewModel(new patient.paging.PatientPagerHolder(patients, mediator), mediator);
    }

    /**
     * The physical activity search: the catalog synced by the mediator, searched by the query the
     * screen types.
     */
    public physicalactivity.viewmodel.SearchPhysicalActivityViewModel searchPhysicalActivityViewModel() {
        // The pager holder works through the parent's search use case and the mediator through the
        // parent's sync use case, with its own ServiceProviderImpl.
        return new physicalactivity.viewmodel.SearchPhysicalActivityViewModel(
                new physicalactivity.paging.SearchPhysicalActivitiesPagerHolder(parent.searchPhysicalActivitiesUseCase()),
                new physicalactivity.paging.SearchPhysicalActivitiesMediator(parent.syncPhysicalActivitiesUseCase(), new ServiceProviderImpl()),
                new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()));
    }

    /**
     * The physical activity record form: the patient's units and last weight (for the calories), the catalog, and the
     * log's creation or edit, stored here and then sent by the log sync.
     */
    public physicalactivity.viewmodel.ActivityLogViewModel activityLogViewModel() {
        // The session from the app's Application class backs MeasurementRepository.
        app.database2.MivemexDatabase session = ((co.torravel.mivemex.Application) parent.applicationContext()).getSession();
        // units is shared by the view model and MeasurementRepository.
        prefs.UnitOfMeasurementManagerImpl units = new prefs.UnitOfMeasurementManagerImpl(new ServiceProviderImpl(),
                parent.createPreferenceStore());
        // The repository needs the PatientRepositoryImpl cast and the parent's scheduler; the
        // create and update log use cases and the activity manager come from parent methods called
        // on each build.
        return new physicalactivity.viewmodel.ActivityLogViewModel(units,
                new app.measurement.MeasurementRepository((app.patient2.PatientRepositoryImpl) parent.patientDataSourceProvider.get(),
                        parent.retrofitProvider.get().create(co.torravel.mivemex.measurement.network.MeasurementService.class), units,
                        session, parent.syncScheduler()),
                new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()),
                parent.createPhysicalActivityLogUseCase(), parent.updatePhysicalActivityLogUseCase(),
                parent.analyticsManager.get(), parent.physicalActivityManager(),
                new app.date.DateFormatter(parent.applicationContext()));
    }

    /**
     * The week's physical activities: the week's logs and figures (Google Fit's steps and energy, the days with
     * activities, the goals reached), the syncs that refresh them and a log's deletion.
     */
    public physicalactivity.viewmodel.PhysicalActivitiesViewModel physicalActivitiesViewModel() {
        Context context = parent.applicationContext();
        // dispatchers is passed to every use case constructed in this method and to the view
        // model.
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        PatientRepositoryImpl patients = (PatientRepositoryImpl) parent.patientDataSourceProvider.get();
        // activities is shared by the fitness reader, every physical-activity use case built here
        // and the view model.
        physicalactivity.manager.PhysicalActivityManagerImpl activities = parent.physicalActivityManager();
        // units reaches FitnessDependencies and the view model.
        prefs.UnitOfMeasurementManagerImpl units = new prefs.UnitOfMeasurementManagerImpl(dispatchers, parent.createPreferenceStore());
        // fitAccount is shared by the client factory and the history reader.
        app.fitness.GoogleFitSignInConfig fitAccount = new app.fitness.GoogleFitSignInConfig();
        // The catalog and log syncs come from parent methods; the goal sync and the log deletion,
        // which also takes the parent's scheduler, are built here.
        return new physicalactivity.viewmodel.PhysicalActivitiesViewModel(
                new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()),
                new app.fitness.history.FitnessDependencies(units,
                        new app.fitness.history.FitnessHistoryReader(context, new app.fitness.history.FitnessClientFactory(context, fitAccount),
                                activities, fitAccount, dispatchers),
                        patients, dispatchers),
                new physicalactivity.usecase.GetNumberOfDaysWithPhysicalActivityLogsInWeekUseCase(dispatchers, activities),
                new physicalactivity.usecase.GetNumberOfGoalsInWeekUseCase(dispatchers, activities,
                        new physicalactivity.usecase.GetDefaultPhysicalActivityChoiceUseCase(
                                new physicalactivity.usecase.ChoiceFinishedDeps(dispatchers, activities), dispatchers)),
                new physicalactivity.usecase.HasPhysicalActivityLogsAtDateUseCase(dispatchers, activities),
                new weekday.WeekdayFormatter(context),
                new physicalactivity.usecase.GetAllPhysicalActivityLogsInWeekIntervalUseCase(dispatchers, activities),
                parent.syncPhysicalActivitiesUseCase(),
                parent.syncPhysicalActivityLogsUseCase(),
                new physicalactivity.usecase.SyncPhysicalActivityGoalsUseCase(dispatchers, activities, patients),
                new physicalactivity.usecase.DeletePhysicalActivityLogUseCase(dispatchers, patients, activities, parent.syncScheduler()),
                parent.analyticsManager.get(),
                dispatchers,
                activities,
                units,
                new app.date.DateFormatter(context),
                app.ui.support.UiSupportUtils.getInstance(true),
                new formatting.MeasurementFormatter());
    }

    /** The Google Fit connection of the physical activity screens: its state, the sign-in and the import. */
    public fitness.viewmodel.FitnessDataViewModel fitnessDataViewModel() {
        Context context = parent.applicationContext();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        // fitAccount is shared by the view model, both factories and the import use case.
        app.fitness.GoogleFitSignInConfig fitAccount = new app.fitness.GoogleFitSignInConfig();
        // fitnessClients is shared by the view model and the import use case.
        app.fitness.history.FitnessClientFactory fitnessClients = new app.fitness.history.FitnessClientFactory(context, fitAccount);
        // workManager is shared by the stream factory and the import use case.
        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(context);
        // SystemManagerImpl inside the import use case has its own SystemService proxy and
        // preference store; the import also gets the PatientRepositoryImpl cast, and the view
        // model gets the parent's analytics setup use case.
        return new fitness.viewmodel.FitnessDataViewModel(fitAccount,
                new app.fitness.history.FitnessStreamFactory(context, fitAccount, workManager),
                fitnessClients,
                new physicalactivity.usecase.ImportPhysicalActivitiesFromGoogleFitUseCase(dispatchers, fitnessClients, fitAccount, context,
                        parent.syncScheduler(), workManager, (PatientRepositoryImpl) parent.patientDataSourceProvider.get(),
                        parent.physicalActivityManager(),
                        new system.SystemManagerImpl(dispatchers,
                                parent.retrofitProvider.get().create(co.torravel.mivemex.system.data.network.SystemService.class),
                                parent.createPreferenceStore()),
                        parent.syncPhysicalActivitiesUseCase()),
                parent.setupAnalyticsUseCase());
    }

    /** The professional's conversations page: the stored conversations, paged and refreshed from the server. */
    public conversation.viewmodel.ProfessionalConversationsViewModel professionalConversationsViewModel() {
        // One repository from the parent backs the paging source, the paging holder and the view
        // model.
        app.conversation2.ConversationRepository repository = parent.conversationRepositoryProvider.get();
        return new conversation.viewmodel.ProfessionalConversationsViewModel(
                new privavex.mapping.ChatPagingSource(repository), new privavex.mapping.ChatPagingHolder(repository), repository);
    }

    /** The screens' shared view model (BaseActivity's, BaseFragment's): errors to show and opened notifications. */
    public app.shared.SharedViewModel sharedViewModel() {
        // No SavedStateHandle is passed; the view model gets the parent's
        // NotificationManagerCompat and a new event logger.
        return new app.shared.SharedViewModel(parent.provideNotificationManagerCompat(),
                new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()));
    }

    /**
     * The record-a-drink screen's view model: the volume unit, the log stored here (a worker sends it
     * to the server), the day's reminders it reschedules, the ticket challenge's daily record and analytics.
     */
    public co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel waterIntakeLogViewModel() {
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        app.patient2.PatientDataSource patients = parent.patientDataSourceProvider.get();
        app.scheduling.SyncScheduler scheduler = parent.syncScheduler();
        // logs is shared by the view model, the repository and the log dependencies.
        waterintake.WaterIntakeLogSyncer logs = parent.waterIntakeLogSyncer();
        // reminders and scheduler are shared by the repository and the log dependencies.
        app.waterintake.ScheduleDailyUseCase reminders = parent.waterIntakeReminders();
        // canSyncTicket reaches both the daily-record tracker and the background wrapper around
        // it.
        challenge.usecase.CanSyncTicketChallengeUseCase canSyncTicket = new challenge.usecase.CanSyncTicketChallengeUseCase(
                new challenge.usecase.CanSyncChallengesUseCase(dispatchers, patients), patients, dispatchers);
        // The water-intake tracker wraps the background tracker, which is given
        // parent.applicationScope; the view model gets no SavedStateHandle.
        return new co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel(
                new prefs.UnitOfMeasurementManagerImpl(dispatchers, parent.createPreferenceStore()),
                logs,
                new waterintake.WaterIntakeLogRepository(logs, reminders, scheduler),
                new waterintake.WaterIntakeLogDependencies(logs, reminders, scheduler, dispatchers),
                new challenge.usecase.TrackWaterIntakeTicketChallengeDailyRecordUseCase(
                        new challenge.usecase.TrackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase(
                                new challenge.usecase.TrackTicketChallengeDailyRecordUseCase(parent.challengeManagerProvider.get(),
                                        dispatchers, canSyncTicket, parent.applicationContext()),
                                scheduler, dispatchers, canSyncTicket, parent.applicationScope),
                        dispatchers),
                new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()),
                parent.analyticsManager.get());
    }

    /**
     * The day's water intake screen: the stored logs (the chart of the days' totals and the day's
     * list), the day's water goal, the volume unit, the log and goal syncs behind pull-to-refresh, and analytics.
     */
    public ui.waterintake.WaterIntakeViewModel waterIntakeViewModel() {
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        Context context = parent.applicationContext();
        app.patient2.PatientDataSource patients = parent.patientDataSourceProvider.get();
        app.scheduling.SyncScheduler scheduler = parent.syncScheduler();
        waterintake.WaterIntakeLogSyncer logs = parent.waterIntakeLogSyncer();
        app.waterintake.ScheduleDailyUseCase reminders = parent.waterIntakeReminders();
        // goals is shared by the view model and WaterIntakeRepository; it reads the session
        // through the Application cast.
        privavex.PrivaVexRepository goals = new privavex.PrivaVexRepository(parent.retrofitProvider.get().create(
                co.torravel.mivemex.waterintakegoal.network.WaterIntakeGoalService.class),
                ((co.torravel.mivemex.Application) context).getSession());
        // The day's list reads the selected day's stored logs.
        watersync.WaterIntakeChangeNotifier dayList = new watersync.WaterIntakeChangeNotifier();
        // The listener is set after dayList exists because the paging source it builds needs
        // dayList itself; each time the lambda runs it returns a new WaterIntakeDayPagingSource
        // over the same logs and notifier.
        dayList.changeListener = () -> new watersync.WaterIntakeDayPagingSource(logs, dayList);
        // logs reaches the view model, the log dependencies and the log observable; reminders
        // reaches the dependencies, the observable and WaterIntakeRepository. WaterIntakeSyncer is
        // created with no arguments.
        return new ui.waterintake.WaterIntakeViewModel(
                logs,
                goals,
                new prefs.UnitOfMeasurementManagerImpl(dispatchers, parent.createPreferenceStore()),
                new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()),
                new watersync.WaterIntakeSyncer(),
                dayList,
                new waterintake.WaterIntakeLogDependencies(logs, reminders, scheduler, dispatchers),
                new waterintake.WaterIntakeLogObservable(context, logs, patients, reminders),
                new app.waterintake2.WaterIntakeRepository(context, goals, reminders,
                        new patient.sync.PatientFlowProvider((app.patient2.PatientRepositoryImpl) patients)),
                parent.analyticsManager.get());
    }

    /** The image preview: attachments fetched from the server into the cache folder. */
    /**
     * The patient's conversation: marking it read, cancelling and confirming the appointments its
     * messages carry, and whether the patient may write (the conversations permission and the
     * account tier); the camera's photos are read from the app's pictures folder.
     */
    public conversation.viewmodel.PatientConversationViewModel patientConversationViewModel() {
        Context context = parent.applicationContext();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        // Same PatientRepositoryImpl cast; the repository reaches both appointment dependencies,
        // the conversations check and the view model.
        PatientRepositoryImpl patients = (PatientRepositoryImpl) parent.patientDataSourceProvider.get();
        // appointments is shared by the cancel and confirm dependencies.
        app.appointment.manager.AppointmentManager appointments = parent.appointmentManagerProvider.get();
        // files is shared by two separate ImageHolder objects and the BitmapFileSaver, all given
        // the cache folder; the holder inside ImageFileProcessor is not the one passed to the view
        // model.
        photo.file.FileManager files = new photo.file.FileManager(context.getContentResolver(), dispatchers);
        // Two event loggers are built, one for the view model and one inside the confirm
        // dependencies; the conversation flow provider wraps the parent's conversation repository.
        return new conversation.viewmodel.PatientConversationViewModel(
                new conversation2.ConversationFlowProvider(parent.conversationRepositoryProvider.get()),
                new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()),
                new appointment.domain.CancelAppointmentUseCaseDependencies(appointments, patients, dispatchers,
                        new analytics2.DeviceInfoProvider(context)),
                new appointment.domain.ConfirmAppointmentUseCaseDependencies(appointments, patients,
                        new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()), dispatchers),
                parent.analyticsManager.get(),
                patients,
                new conversation2.IsPatientConversationsEnabledUseCase(dispatchers, patients),
                new app.image3.ImageFileProcessor(new app.image3.ImageHolder(files, context.getCacheDir()), context),
                new app.image3.ImageHolder(files, context.getCacheDir()),
                new app.image3.BitmapFileSaver(files, context.getCacheDir()));
    }

    /**
     * The patient's conversations list: the stored conversations with their last messages, paged,
     * refreshed from the server, and whether the patient may start one.
     */
    public conversation.viewmodel.PatientConversationsViewModel patientConversationsViewModel() {
        app.conversation2.ConversationRepository repository = parent.conversationRepositoryProvider.get();
        // The refresh paging source and the message holder share one repository; the conversations
        // check gets its own dispatchers.
        return new conversation.viewmodel.PatientConversationsViewModel(
                new privavex.mapping.RefreshPagingSource(repository), new privavex.mapping.MessagePagingHolder(repository),
                parent.analyticsManager.get(),
                new conversation2.IsPatientConversationsEnabledUseCase(new ServiceProviderImpl(), parent.patientDataSourceProvider.get()));
    }

    /**
     * One AttachmentService proxy backs both the downloader and ViewModelRepository, and both are
     * given the cache folder; two separate ServiceProviderImpl objects are created. No
     * SavedStateHandle is passed.
     */
    public co.torravel.mivemex.message.view.PreviewImageViewModel previewImageViewModel() {
        Context context = parent.applicationContext();
        photo.file.FileManager files = new photo.file.FileManager(context.getContentResolver(), new ServiceProviderImpl());
        co.torravel.mivemex.attachment.network.AttachmentService service =
                parent.retrofitProvider.get().create(co.torravel.mivemex.attachment.network.AttachmentService.class);
        return new co.torravel.mivemex.message.view.PreviewImageViewModel(new attachments.ViewModelRepository(service,
                new app.attachment.download.AttachmentDownloader(service, files, context.getCacheDir()),
                context.getCacheDir(), new ServiceProviderImpl()));
    }

    /**
     * The dialog that turns the water-intake reminders off: it stores the status (rescheduling the
     * day's reminders), clears the shown reminder and, for a full stop, queues the settings sync.
     */
    public ui.waterintake.DisableWaterIntakeNotificationsViewModel disableWaterIntakeNotificationsViewModel() {
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        app.preferences.PreferencesStore preferences = parent.createPreferenceStore();
        // Same SyncSchedulerImpl cast as in dashboardViewModel; a different scheduler class throws
        // ClassCastException.
        app.scheduling.SyncSchedulerImpl scheduler = (app.scheduling.SyncSchedulerImpl) parent.syncScheduler();
        // preferences and dispatchers are used only by AccountSettingsManagerImpl; the status use
        // case and the notification manager come from parent methods.
        return new ui.waterintake.DisableWaterIntakeNotificationsViewModel(
                parent.updateWaterIntakeNotificationStatusUseCase(),
                parent.provideNotificationManagerCompat(),
                new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()),
                new accountsettings.AccountSettingsManagerImpl(
                        parent.retrofitProvider.get().create(co.torravel.mivemex.preference.data.network.AccountSettingsService.class),
                        preferences, dispatchers),
                scheduler);
    }

    /**
     * The revoked-access screen: the stored patient's partner, its support address (the partner
     * fetched from the server), the partner's subscription sync and the patient's refresh after it.
     */
    public app.di.fragment.RevokedViewModel revokedViewModel() {
        Context context = parent.applicationContext();
        Retrofit retrofit = parent.retrofitProvider.get();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        PatientRepositoryImpl patients = (PatientRepositoryImpl) parent.patientDataSourceProvider.get();
        co.torravel.mivemex.common.global.data.local.db.GlobalDatabase global = parent.globalDatabaseProvider.get();
        // partners is built exactly as in patientMenuViewModel, as new objects.
        externalentity.sync.RemoteFetcher partners = new externalentity.sync.RemoteFetcher(dispatchers,
                new app.externalentity.data.ExternalEntityRemoteManagerImpl(
                        retrofit.create(co.torravel.mivemex.externalentity.data.network.ExternalEntityService.class), dispatchers),
                new app.externalentity.data.ExternalEntityLocalManagerImpl(global.externalEntityDao(), global.externalEntitySignUpStepDao(), global.externalEntitySignUpActionDao(),
                        global.countryRestrictionDao(), dispatchers));
        // accountManagerProvider.get() is called twice, for the view model and for
        // SyncCurrentPatientUseCase; patients reaches the support-email use case, the subscription
        // sync, the patient refresh and the view model.
        return new app.di.fragment.RevokedViewModel(
                parent.accountManagerProvider.get(),
                new patient.sync.GetPatientSupportEmailUseCase(patients, dispatchers, partners),
                patients,
                new app.revoked.domain.SyncGympassSubscriptionUseCase(
                        retrofit.create(co.torravel.mivemex.revoked.data.network.GympassSubscriptionService.class), patients, dispatchers),
                new patient.sync.SyncCurrentPatientUseCase(context, parent.accountManagerProvider.get(), patients),
                dispatchers);
    }

    /** The patient's shopping lists: brought page by page from the server into the store, shown from the store. */
    public shoppinglist.viewmodel.ShoppingListsViewModel shoppingListsViewModel() {
        // One repository from the parent backs ListStore, ListCache and the view model.
        shoppinglist.ShoppingListRepository repository = parent.shoppingListRepositoryProvider.get();
        PatientRepositoryImpl patients = (PatientRepositoryImpl) parent.patientDataSourceProvider.get();
        // patients is shared by ListStore and the view model.
        return new shoppinglist.viewmodel.ShoppingListsViewModel(repository, new shoppinglist.local.ListStore(repository, patients),
                new shoppinglist.local.ListCache(repository), patients, parent.analyticsManager.get());
    }

    /** One shopping list with its items: stored here, synced with the server, items ticked and sent. */
    public shoppinglist.viewmodel.ShoppingListViewModel shoppingListViewModel() {
        // Every argument comes from the parent's providers except the new event logger.
        return new shoppinglist.viewmodel.ShoppingListViewModel(parent.patientDataSourceProvider.get(),
                parent.shoppingListRepositoryProvider.get(), parent.shoppingListItemRepositoryProvider.get(),
                parent.syncManagerProvider.get(), parent.shoppingListSessionProvider.get(),
                new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()), parent.analyticsManager.get());
    }

    /** The editor of a shopping list's name: loaded from the store, saved on the server and here. */
    public shoppinglist.viewmodel.EditShoppingListViewModel editShoppingListViewModel() {
        // Uses the PatientRepositoryImpl cast; the two item builders below take the same cast
        // repository and the parent's item repository.
        return new shoppinglist.viewmodel.EditShoppingListViewModel((PatientRepositoryImpl) parent.patientDataSourceProvider.get(),
                parent.shoppingListRepositoryProvider.get(), parent.analyticsManager.get());
    }

    /** A new shopping list: empty, or with the foods of weeks of the meal plan; created on the server, stored here. */
    public shoppinglist.viewmodel.NewShoppingListViewModel newShoppingListViewModel() {
        // The list repository, meal plan manager and analytics come from the parent;
        // LabelFormatter wraps the application context.
        return new shoppinglist.viewmodel.NewShoppingListViewModel(parent.shoppingListRepositoryProvider.get(),
                parent.patientDataSourceProvider.get(), new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()),
                parent.analyticsManager.get(), parent.mealPlanManagerProvider.get(),
                new shoppinglist.naming.LabelFormatter(parent.applicationContext()));
    }

    /** A new item of a shopping list: stored here and sent to the server. */
    public shoppinglist.viewmodel.MeasurementSaveViewModel measurementSaveViewModel() {
        return new shoppinglist.viewmodel.MeasurementSaveViewModel((PatientRepositoryImpl) parent.patientDataSourceProvider.get(),
                parent.shoppingListItemRepositoryProvider.get(), new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()),
                parent.analyticsManager.get());
    }

    /** The editor of one shopping list item: loaded from the store, saved here and on the server. */
    public shoppinglist.viewmodel.MeasurementFormViewModel measurementFormViewModel() {
        return new shoppinglist.viewmodel.MeasurementFormViewModel((PatientRepositoryImpl) parent.patientDataSourceProvider.get(),
                parent.shoppingListItemRepositoryProvider.get(), parent.analyticsManager.get());
    }

    /**
     * The food diary's day (its date in owner): the day's meals, preloaded with the day's meal plan,
     * and the diary's sync on pull-to-refresh.
     */
    public privavex.viewmodel.PrivaVexViewModel privaVexViewModel() {
        Context context = parent.applicationContext();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        app.database2.MivemexDatabase session = ((co.torravel.mivemex.Application) context).getSession();
        // diary, from the parent, is shared by the preload, the sync, the unvalidated-meals check,
        // the status calculation and GetMealsAtDateUseCase.
        app.privavex.PrivaVexManagerImpl diary = parent.privaVexManagerProvider.get();
        // meals is shared by the formatter and the unvalidated-meals check.
        meal.manager.MealSourceRepository meals = new meal.manager.MealSourceRepository(session);
        // diaries is shared by the preload and the unvalidated-meals check.
        dao.callables.DaoDiaryRepository diaries = new dao.callables.DaoDiaryRepository(session);
        // patientFlow is shared by the preload and the ids flag use case inside the sync.
        patient.sync.PatientFlowProvider patientFlow = new patient.sync.PatientFlowProvider(
                (app.patient2.PatientRepositoryImpl) parent.patientDataSourceProvider.get());
        // MealPlanSyncContext takes the session, its raw database cast to android's SQLiteDatabase
        // and a MealPlanService proxy; only the preload uses it.
        app.mealplan.MealPlanSyncContext mealPlanSync = new app.mealplan.MealPlanSyncContext(session,
                (android.database.sqlite.SQLiteDatabase) session.getDatabase().getRawDatabase(),
                parent.retrofitProvider.get().create(co.torravel.mivemex.mealplans.network.MealPlanService.class));
        // owner carries the day's date; UiSupportUtils.getInstance(true) is the same static
        // accessor used elsewhere here.
        return new privavex.viewmodel.PrivaVexViewModel(
                new app.date.DateFormatter(context),
                new privavex.usecase.PreloadPrivaVexAtDateUseCase(diary, mealPlanSync, diaries, patientFlow, dispatchers),
                new privavex.usecase.SyncPrivaVexUseCase(diary, new patient.sync.PatientIdsFlagUseCase(patientFlow), dispatchers),
                parent.analyticsManager.get(),
                new privavex.usecase.FormatPrivaVexMealWrapperUseCase(dispatchers, meals, context),
                new privavex.usecase.GetMealsAtDateUseCase(
                        new privavex.usecase.GetUnvalidatedMealsAtDateUseCase(meals, diaries, diary, dispatchers),
                        new privavex.usecase.CalculatePrivaVexMealWrapperStatusUseCase(dispatchers,
                                new app.data.DaoSessionRepository(session), diary),
                        diary, dispatchers),
                app.ui.support.UiSupportUtils.getInstance(true),
                owner);
    }


    /**
     * A new diary meal (its date-time in owner): the meal types named among the day's meals.
     */
    public privavex.viewmodel.CreatePrivaVexMealViewModel createPrivaVexMealViewModel() {
        Context context = parent.applicationContext();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        app.database2.MivemexDatabase session = ((co.torravel.mivemex.Application) context).getSession();
        app.privavex.PrivaVexManagerImpl diary = parent.privaVexManagerProvider.get();
        meal.manager.MealSourceRepository meals = new meal.manager.MealSourceRepository(session);
        dao.callables.DaoDiaryRepository diaries = new dao.callables.DaoDiaryRepository(session);
        // The GetMealsAtDateUseCase graph is built as in privaVexViewModel but as new objects, so
        // nothing is shared with that view model.
        return new privavex.viewmodel.CreatePrivaVexMealViewModel(
                new privavex.usecase.GetMealsAtDateUseCase(
                        new privavex.usecase.GetUnvalidatedMealsAtDateUseCase(meals, diaries, diary, dispatchers),
                        new privavex.usecase.CalculatePrivaVexMealWrapperStatusUseCase(dispatchers,
                                new app.data.DaoSessionRepository(session), diary),
                        diary, dispatchers),
                new privavex.usecase.FormatPrivaVexMealWrapperUseCase(dispatchers, meals, context),
                parent.analyticsManager.get(),
                dispatchers,
                owner);
    }

    /**
     * A food of a diary meal (the meal type and the food being edited in owner): its name, measures and quantity.
     */
    public privavex.viewmodel.AddOrEditPrivaVexBelteDorViewModel addOrEditPrivaVexBelteDorViewModel() {
        Context context = parent.applicationContext();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        app.database2.MivemexDatabase session = ((co.torravel.mivemex.Application) context).getSession();
        food.manager.FoodManagerImpl foods = parent.foodManagerProvider.get();
        // articles and foodUtils feed both formatters.
        food.format.ArticleFormatter articles = new food.format.ArticleFormatter(context);
        food.format.FoodCoroutineUtils foodUtils = new food.format.FoodCoroutineUtils();
        // measureFormatter and quantityFormatter are each passed twice, into
        // FormatZalriMexNameUseCase and to the wrapper use case itself.
        food.format.MeasureFormatter measureFormatter = new food.format.MeasureFormatter(articles, new utils.MathUtils(), foodUtils);
        food.format.QuantityFormatter quantityFormatter = new food.format.QuantityFormatter(articles, foodUtils, context);
        // measures wraps the session and the Room ixneNoDao; it is shared by the name formatter,
        // the wrapper use case and the view model.
        ixneno.IxneNoManagerImpl measures = new ixneno.IxneNoManagerImpl(session, dispatchers,
                parent.appDatabaseProvider.get().ixneNoDao());
        // choices is shared by the wrapper use case and the view model.
        dao.DaoSessionHolder choices = new dao.DaoSessionHolder(session);
        // Two MathUtils objects exist, one in MeasureFormatter and one for the view model; foods,
        // from the parent, reaches the name formatter, the wrapper and the view model.
        return new privavex.viewmodel.AddOrEditPrivaVexBelteDorViewModel(
                owner,
                dispatchers,
                new utils.MathUtils(),
                new privavex.usecase.FormatPrivaVexBelteDorWrapperUseCase(dispatchers, parent.privaVexManagerProvider.get(),
                        new beltedor.format.FormatZalriMexNameUseCase(foods, measures, dispatchers, measureFormatter, quantityFormatter),
                        choices, context, measureFormatter, quantityFormatter, measures, foods),
                choices,
                measures,
                foods);
    }

    /**
     * The food search of a diary meal's food (the meal type in owner): the stored foods and the server's search.
     */
    public privavex.viewmodel.SearchFoodsViewModel searchFoodsViewModel() {
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        food.manager.FoodManagerImpl foods = parent.foodManagerProvider.get();
        // foods is shared by the local source, the remote source and the view model; owner carries
        // the meal type.
        return new privavex.viewmodel.SearchFoodsViewModel(
                new privavex.usecase.PrivaVexLocalSource(foods, dispatchers),
                new privavex.usecase.PrivaVexRemoteSource(foods, dispatchers),
                new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()),
                owner,
                foods);
    }

    /** The diary meal photo's preview (the attachment's id and name, or the photo's url, in owner). */
    public app.attachment.PreviewImageViewModel mealPhotoPreviewViewModel() {
        Context context = parent.applicationContext();
        photo.file.FileManager files = new photo.file.FileManager(context.getContentResolver(), new ServiceProviderImpl());
        co.torravel.mivemex.attachment.network.AttachmentService service =
                parent.retrofitProvider.get().create(co.torravel.mivemex.attachment.network.AttachmentService.class);
        // Same attachment graph as previewImageViewModel, plus owner and a third
        // ServiceProviderImpl for the view model.
        return new app.attachment.PreviewImageViewModel(new attachments.ViewModelRepository(service,
                new app.attachment.download.AttachmentDownloader(service, files, context.getCacheDir()),
                context.getCacheDir(), new ServiceProviderImpl()), owner, new ServiceProviderImpl());
    }

    /**
     * The diary meal editor (its arguments in owner): the meal stored in the diary and synced by the
     * diary's worker, with the day's meals and the plan meal's components to name and list, and its
     * photo (picked into the cache folder, or fetched from the server).
     */
    public privavex.viewmodel.UpdatePrivaVexMealViewModel updatePrivaVexMealViewModel() {
        Context context = parent.applicationContext();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        app.database2.MivemexDatabase session = ((co.torravel.mivemex.Application) context).getSession();
        app.privavex.PrivaVexManagerImpl diary = parent.privaVexManagerProvider.get();
        food.manager.FoodManagerImpl foods = parent.foodManagerProvider.get();
        meal.manager.MealSourceRepository meals = new meal.manager.MealSourceRepository(session);
        // components is shared by the view model and the status calculation.
        app.data.DaoSessionRepository components = new app.data.DaoSessionRepository(session);
        app.patient2.PatientDataSource patients = parent.patientDataSourceProvider.get();
        // Same SyncSchedulerImpl cast; the scheduler is shared by the create-or-update use case
        // and the background ticket tracker.
        app.scheduling.SyncSchedulerImpl scheduler = (app.scheduling.SyncSchedulerImpl) parent.syncScheduler();
        // files is shared by the create-or-update and delete use cases, the three image classes
        // and the attachment downloader.
        photo.file.FileManager files = new photo.file.FileManager(context.getContentResolver(), dispatchers);
        // attachmentService backs both the downloader and ViewModelRepository.
        co.torravel.mivemex.attachment.network.AttachmentService attachmentService =
                parent.retrofitProvider.get().create(co.torravel.mivemex.attachment.network.AttachmentService.class);
        food.format.ArticleFormatter articles = new food.format.ArticleFormatter(context);
        food.format.FoodCoroutineUtils foodUtils = new food.format.FoodCoroutineUtils();
        food.format.MeasureFormatter measureFormatter = new food.format.MeasureFormatter(articles, new utils.MathUtils(), foodUtils);
        food.format.QuantityFormatter quantityFormatter = new food.format.QuantityFormatter(articles, foodUtils, context);
        // measures goes to the name formatter and the wrapper use case.
        ixneno.IxneNoManagerImpl measures = new ixneno.IxneNoManagerImpl(session, dispatchers,
                parent.appDatabaseProvider.get().ixneNoDao());
        // canSyncTicket reaches the tracker and its background wrapper.
        challenge.usecase.CanSyncTicketChallengeUseCase canSyncTicket = new challenge.usecase.CanSyncTicketChallengeUseCase(
                new challenge.usecase.CanSyncChallengesUseCase(dispatchers, patients), patients, dispatchers);
        // diary, foods and meals are each passed to the view model and to several use cases;
        // GetOrCreatePrivaVexAtDateUseCase is nested in the create-or-update use case, and owner
        // comes first.
        return new privavex.viewmodel.UpdatePrivaVexMealViewModel(
                owner,
                new privavex.usecase.CreateOrUpdatePrivaVexMealUseCase(dispatchers, foods, diary,
                        new privavex.usecase.GetOrCreatePrivaVexAtDateUseCase(dispatchers, diary), meals,
                        new dao.callables.DaoDiaryRepository(session), scheduler, files),
                diary, foods, meals, components,
                new privavex.usecase.GetMealsAtDateUseCase(
                        new privavex.usecase.GetUnvalidatedMealsAtDateUseCase(meals, new dao.callables.DaoDiaryRepository(session), diary, dispatchers),
                        new privavex.usecase.CalculatePrivaVexMealWrapperStatusUseCase(dispatchers, components, diary),
                        diary, dispatchers),
                new privavex.usecase.FormatPrivaVexMealWrapperUseCase(dispatchers, meals, context),
                new privavex.usecase.FormatPrivaVexBelteDorWrapperUseCase(dispatchers, diary,
                        new beltedor.format.FormatZalriMexNameUseCase(foods, measures, dispatchers, measureFormatter, quantityFormatter),
                        new dao.DaoSessionHolder(session), context, measureFormatter, quantityFormatter, measures, foods),
                new privavex.usecase.DeletePrivaVexMealUseCase(dispatchers, diary, files),
                new challenge.usecase.TrackAndSyncTicketChallengeDailyRecordOnBackgroundUseCase(
                        new challenge.usecase.TrackTicketChallengeDailyRecordUseCase(parent.challengeManagerProvider.get(),
                                dispatchers, canSyncTicket, context),
                        scheduler, dispatchers, canSyncTicket, parent.applicationScope),
                app.ui.support.UiSupportUtils.getInstance(true),
                parent.analyticsManager.get(),
                dispatchers,
                new app.image3.ImageFileProcessor(new app.image3.ImageHolder(files, context.getCacheDir()), context),
                new app.image3.BitmapFileSaver(files, context.getCacheDir()),
                new app.image3.ImageHolder(files, context.getCacheDir()),
                new attachments.ViewModelRepository(attachmentService,
                        new app.attachment.download.AttachmentDownloader(attachmentService, files, context.getCacheDir()),
                        context.getCacheDir(), dispatchers));
    }

    /** The challenge report dialog: last week's stars, steps and active minutes, shared as text; the challenges synced first. */
    public app.challenge.viewmodel.ShareReportViewModel shareReportViewModel() {
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        app.challenge.manager.ChallengeManagerImpl challenges = parent.challengeManagerProvider.get();
        // challenges backs the last-week report and the star challenge; the challenge sync and the
        // daily-records use case come from parent methods.
        return new app.challenge.viewmodel.ShareReportViewModel(
                new formatting.DateRangeFormatter(),
                new challenge.usecase.GetLastWeekStarChallengeReportUseCase(challenges,
                        new challenge.usecase.GetStarChallengeUseCase(parent.challengeDailyRecordsInRangeUseCase(), challenges, dispatchers),
                        dispatchers),
                new challenge.usecase.SummaryFormatter(parent.applicationContext()),
                new challenge.usecase.TrackChallengeReportDisplayedUseCase(dispatchers, parent.createPreferenceStore()),
                parent.syncChallengesUseCase());
    }

    /**
     * The challenges screen: the week's stars, the community challenges (joined from here) and today's ticket
     * challenge, from the stored challenges that it syncs first.
     */
    public app.challenge.viewmodel.ChallengesViewModel challengesViewModel() {
        Context context = parent.applicationContext();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        // preferences is shared by PritaTorStore, the onboarding check, both current-challenge
        // trackers, the pilot-id check, the screen-visited tracker and the view model.
        app.preferences.PreferencesStore preferences = parent.createPreferenceStore();
        PatientRepositoryImpl patients = (PatientRepositoryImpl) parent.patientDataSourceProvider.get();
        // patientIds goes to the view model and IsPrivaVexEnabledUseCase.
        PatientIdsFlagUseCase patientIds = new PatientIdsFlagUseCase(new PatientFlowProvider(patients));
        app.challenge.manager.ChallengeManagerImpl challenges = parent.challengeManagerProvider.get();
        // referrals is shared by HasLocalPritaTorUseCase and the view model.
        pritator.data.PritaTorStore referrals = new pritator.data.PritaTorStore(
                parent.retrofitProvider.get().create(co.torravel.mivemex.pritator.data.network.PritaTorService.class), preferences, dispatchers);
        // canSyncChallenges goes to the share check, the onboarding check and the view model.
        challenge.usecase.CanSyncChallengesUseCase canSyncChallenges = new challenge.usecase.CanSyncChallengesUseCase(dispatchers, patients);
        // WidgetLinkProvider gets the static AppComponent.baseUrl(); the appointment check uses
        // the parent's appointment manager, and owner sits in the middle of the argument list.
        return new app.challenge.viewmodel.ChallengesViewModel(
                patientIds,
                referrals,
                new pritator.HasLocalPritaTorUseCase(new pritator.IsPritaTorAllowedUseCase(patients, dispatchers), referrals, dispatchers),
                new challenge.usecase.GetStarChallengeUseCase(parent.challengeDailyRecordsInRangeUseCase(), challenges, dispatchers),
                parent.syncChallengesUseCase(),
                patients,
                challenges,
                new app.date.DateFormatter(context),
                new weekday.WeekdayFormatter(context),
                new formatting.DateRangeFormatter(),
                new challenge.usecase.CanShareLastWeekReportUseCase(challenges, canSyncChallenges),
                new challenge.usecase.CanShowChallengeOnboardingUseCase(preferences, canSyncChallenges, dispatchers),
                owner,
                canSyncChallenges,
                new challenge.usecase.CurrentWeekReportUseCase(challenges),
                new challenge.usecase.TrackCurrentRecurringChallengeUseCase(preferences, challenges, dispatchers),
                new challenge.usecase.TrackCurrentEventChallengeUseCase(preferences, challenges, dispatchers),
                new challenge.usecase.WidgetLinkProvider(AppComponent.baseUrl()),
                new challenge.usecase.GetAppWidgetSupportUseCase(context),
                new challenge.usecase.HasPilotChallengeIdUseCase(dispatchers, preferences),
                new challenge.usecase.TrackACAdvancedPropertiesUseCase(challenges, parent.analyticsManager.get()),
                new challenge.usecase.TrackChallengesScreenVisitedUseCase(dispatchers, preferences),
                new challenge.usecase.JoinCommunityChallengeUseCase(challenges,
                        new app.notification.GetMivemexCarePatientUseCase(dispatchers, patients), dispatchers),
                new elrador.domain.HasAppointmentInFutureUseCase(parent.appointmentManagerProvider.get(), dispatchers),
                new privavex.usecase.IsPrivaVexEnabledUseCase(patients, patientIds, dispatchers),
                dispatchers,
                preferences,
                parent.analyticsManager.get());
    }

    /** A community challenge's details: its ranking, fetched from the challenges service into the local database. */
    public app.challenge.viewmodel.ChallengeRankingViewModel challengeRankingViewModel() {
        app.challenge.manager.ChallengeManagerImpl challenges = parent.challengeManagerProvider.get();
        app.patient2.PatientDataSource patients = parent.patientDataSourceProvider.get();
        // challenges and patients are each shared by the view model and the participants mediator.
        return new app.challenge.viewmodel.ChallengeRankingViewModel(challenges, patients,
                new app.challenge.paging.ChallengeParticipantsMediator(challenges, new ServiceProviderImpl(), patients));
    }

    /** The challenges onboarding dialog: its pages, and the store that marks it seen. */
    public co.torravel.mivemex.b2b.challenge.ui.viewmodel.ChallengeOnboardingViewModel challengeOnboardingViewModel() {
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        PatientRepositoryImpl patients = (PatientRepositoryImpl) parent.patientDataSourceProvider.get();
        // Builds the same onboarding check as challengesViewModel, as new objects with a new
        // preference store.
        return new co.torravel.mivemex.b2b.challenge.ui.viewmodel.ChallengeOnboardingViewModel(
                new challenge.usecase.CanShowChallengeOnboardingUseCase(parent.createPreferenceStore(),
                        new challenge.usecase.CanSyncChallengesUseCase(dispatchers, patients), dispatchers),
                parent.analyticsManager.get());
    }

    /** A ticket challenge goal's modal (its type, title and tickets in owner): what the goal asks and where its button leads. */
    public app.challenge.viewmodel.TicketChallengeModalViewModel ticketChallengeModalViewModel() {
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        PatientRepositoryImpl patients = (PatientRepositoryImpl) parent.patientDataSourceProvider.get();
        PatientIdsFlagUseCase patientIds = new PatientIdsFlagUseCase(new PatientFlowProvider(patients));
        // patientIds is shared by IsPrivaVexEnabledUseCase and the view model; owner carries the
        // goal's data and comes last.
        return new app.challenge.viewmodel.TicketChallengeModalViewModel(
                new privavex.usecase.IsPrivaVexEnabledUseCase(patients, patientIds, dispatchers),
                patientIds,
                new elrador.domain.HasAppointmentInFutureUseCase(parent.appointmentManagerProvider.get(), dispatchers),
                parent.createPreferenceStore(),
                dispatchers,
                owner);
    }

    /** A measurement type's chart: its stored measurements, the unit chosen for it and its goal. */
    public app.measurement2.MeasurementChartViewModel measurementChartViewModel() {
        app.database2.MivemexDatabase session = ((co.torravel.mivemex.Application) parent.applicationContext()).getSession();
        prefs.UnitOfMeasurementManagerImpl units = new prefs.UnitOfMeasurementManagerImpl(new ServiceProviderImpl(),
                parent.createPreferenceStore());
        retrofit2.Retrofit retrofit = parent.retrofitProvider.get();
        // units is shared by MeasurementRepository and the view model; GoalSource has its own
        // GoalService proxy over the session.
        return new app.measurement2.MeasurementChartViewModel(
                new app.measurement.MeasurementRepository((app.patient2.PatientRepositoryImpl) parent.patientDataSourceProvider.get(),
                        retrofit.create(co.torravel.mivemex.measurement.network.MeasurementService.class), units, session,
                        parent.syncScheduler()),
                units,
                new app.mivemex.jobs.GoalSource(retrofit.create(co.torravel.mivemex.goal.network.GoalService.class), session),
                parent.analyticsManager.get());
    }

    /** A new measurement's form: the unit of its type, saved through the measurements' repository. */
    public app.measurement2.MeasurementViewModel measurementViewModel() {
        app.database2.MivemexDatabase session = ((co.torravel.mivemex.Application) parent.applicationContext()).getSession();
        prefs.UnitOfMeasurementManagerImpl units = new prefs.UnitOfMeasurementManagerImpl(new ServiceProviderImpl(),
                parent.createPreferenceStore());
        // units is shared by the repository and the view model.
        return new app.measurement2.MeasurementViewModel(
                new app.measurement.MeasurementRepository((app.patient2.PatientRepositoryImpl) parent.patientDataSourceProvider.get(),
                        parent.retrofitProvider.get().create(co.torravel.mivemex.measurement.network.MeasurementService.class), units,
                        session, parent.syncScheduler()),
                units, new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()), parent.analyticsManager.get());
    }

    /** A measurement type's logs (the measurements list): stored measurements in the patient's unit. */
    public app.measurement2.WaterLogViewModel waterLogViewModel() {
        prefs.UnitOfMeasurementManagerImpl units = new prefs.UnitOfMeasurementManagerImpl(new ServiceProviderImpl(),
                parent.createPreferenceStore());
        // units is shared by the repository and the view model; the session comes through the
        // Application cast inline.
        return new app.measurement2.WaterLogViewModel(
                new app.measurement.MeasurementRepository((app.patient2.PatientRepositoryImpl) parent.patientDataSourceProvider.get(),
                        parent.retrofitProvider.get().create(co.torravel.mivemex.measurement.network.MeasurementService.class), units,
                        ((co.torravel.mivemex.Application) parent.applicationContext()).getSession(), parent.syncScheduler()),
                units, parent.analyticsManager.get());
    }

    /** The measurement types: their page from the stored measurements, synced from the server by the mediator. */
    public app.measurement2.WaterIntakeRecordsViewModel waterIntakeRecordsViewModel() {
        app.database2.MivemexDatabase session = ((co.torravel.mivemex.Application) parent.applicationContext()).getSession();
        app.patient2.PatientRepositoryImpl patients = (app.patient2.PatientRepositoryImpl) parent.patientDataSourceProvider.get();
        // service is shared by the repository and SyncMeasurementsUseCase, as are patients and the
        // session.
        co.torravel.mivemex.measurement.network.MeasurementService service =
                parent.retrofitProvider.get().create(co.torravel.mivemex.measurement.network.MeasurementService.class);
        app.measurement.MeasurementRepository repository = new app.measurement.MeasurementRepository(patients, service,
                new prefs.UnitOfMeasurementManagerImpl(new ServiceProviderImpl(), parent.createPreferenceStore()), session,
                parent.syncScheduler());
        // The mediator holds the same repository as the view model.
        return new app.measurement2.WaterIntakeRecordsViewModel(repository,
                new app.measurement.MeasurementTypesRemoteMediator(repository, new usecase.SyncMeasurementsUseCase(patients, service, session)),
                parent.analyticsManager.get());
    }


    /**
     * Booking's confirmation step: the chosen slot from the graph's arguments, the professional, the stored fields of
     * expertise (reasons) and languages; submitting books through AppComponent.createWelraNorUseCase.
     */
    public app.timer.ScheduleAppointmentConfirmationViewModel scheduleAppointmentConfirmationViewModel() {
        retrofit2.Retrofit retrofit = parent.retrofitProvider.get();
        co.torravel.mivemex.common.data.local.db.AppDatabase db = parent.appDatabaseProvider.get();
        app.patient2.PatientRepositoryImpl patients = (app.patient2.PatientRepositoryImpl) parent.patientDataSourceProvider.get();
        // A new SydaFenManagerImpl, language manager and SyvaZaRemoteManager are built here, not
        // shared with the search or profile view models; the patient repository goes to the view
        // model and HasEmailVerifiedUseCase.
        return new app.timer.ScheduleAppointmentConfirmationViewModel(owner, patients,
                new professional.info.data.SyvaZaRemoteManager(
                        retrofit.create(co.torravel.mivemex.syvaza.data.network.SyvaZaService.class), new ServiceProviderImpl()),
                new app.sydafen.SydaFenManagerImpl(new ServiceProviderImpl(),
                        retrofit.create(co.torravel.mivemex.sydafen.data.network.SydaFenService.class), db.professionalExpertiseDao(), db.sydaFenQueryKeyDao(),
                        db.sydaFenResultDao(), db.sydaFenQueryKeyTagDao(), db.sydaFenLanguageDao(), db.professionalAvailableLanguageDao(), db.professionalAvailableCountryDao(),
                        new app.database.transactions.TransactionRunner(db)),
                new language.manager.LanguageManagerImpl(
                        retrofit.create(co.torravel.mivemex.language.data.network.LanguagesService.class), db.professionalAvailableLanguageDao(),
                        new ServiceProviderImpl()),
                parent.createWelraNorUseCase(),
                new app.account2.HasEmailVerifiedUseCase(new ServiceProviderImpl(), patients),
                new ServiceProviderImpl());
    }

    /** After a booking: the scheduled appointment from the route's arguments, with the stored professional, reason and language. */
    public app.timer.ElleRixViewModel elleRixViewModel() {
        retrofit2.Retrofit retrofit = parent.retrofitProvider.get();
        co.torravel.mivemex.common.data.local.db.AppDatabase db = parent.appDatabaseProvider.get();
        // Every data object is built anew; owner goes last.
        return new app.timer.ElleRixViewModel(
                new professional.info.data.SyvaZaLocalSaver(db.syvaZaDao(), db.syvaZaTagDao(), db.syvaZaLanguageDao(), db.syvaZaSocialDao(), db.syvaZaReviewCategoryDao(),
                        new app.database.transactions.TransactionRunner(db), new ServiceProviderImpl()),
                new formatting.DateFormatter(), new formatting.TimeFormatter(),
                new app.sydafen.SydaFenManagerImpl(new ServiceProviderImpl(),
                        retrofit.create(co.torravel.mivemex.sydafen.data.network.SydaFenService.class), db.professionalExpertiseDao(), db.sydaFenQueryKeyDao(),
                        db.sydaFenResultDao(), db.sydaFenQueryKeyTagDao(), db.sydaFenLanguageDao(), db.professionalAvailableLanguageDao(), db.professionalAvailableCountryDao(),
                        new app.database.transactions.TransactionRunner(db)),
                new language.manager.LanguageManagerImpl(
                        retrofit.create(co.torravel.mivemex.language.data.network.LanguagesService.class), db.professionalAvailableLanguageDao(),
                        new ServiceProviderImpl()),
                new ServiceProviderImpl(), owner);
    }

    /**
     * A booking whose patient has not confirmed the email: the request's countdown, the confirmation email's resend and
     * the check of the confirmation (the route's arguments in owner).
     */
    public app.timer.AppointmentTimerViewModel appointmentTimerViewModel() {
        Context context = parent.applicationContext();
        retrofit2.Retrofit retrofit = parent.retrofitProvider.get();
        co.torravel.mivemex.common.data.local.db.AppDatabase db = parent.appDatabaseProvider.get();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        PatientRepositoryImpl patients = (PatientRepositoryImpl) parent.patientDataSourceProvider.get();
        // requests is shared by the request sync and WelraNorManagerImpl.
        co.torravel.mivemex.welranor.data.network.NutritionServiceRequestsService requests =
                retrofit.create(co.torravel.mivemex.welranor.data.network.NutritionServiceRequestsService.class);
        // patients reaches the patient refresh, the request sync, the email confirmation and the
        // view model.
        return new app.timer.AppointmentTimerViewModel(owner,
                new patient.sync.SyncCurrentPatientUseCase(context, parent.accountManagerProvider.get(), patients),
                new app.net.ConnectivityNetworkObserver(
                        (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE), isOnline -> { }),
                new welranor.sync.SyncNutritionServiceRequestsUseCase(patients, requests, db, dispatchers),
                new nutrition.servicerequest.manager.WelraNorManagerImpl(dispatchers, new app.database.transactions.TransactionRunner(db),
                        requests, db.welraNorDao(), db.nutritionServiceProfessionalDao()),
                new patient.sync.ConfirmPatientEmailUseCase(dispatchers, patients),
                patients,
                new accountsettings.AccountSettingsManagerImpl(
                        retrofit.create(co.torravel.mivemex.preference.data.network.AccountSettingsService.class),
                        parent.createPreferenceStore(), dispatchers),
                parent.analyticsManager.get(),
                dispatchers);
    }

    /** Cancelling an appointment with a reason (the appointment's id and the screen it came from in owner). */
    public app.appointment.cancelreasons.CancelAppointmentReasonsViewModel cancelAppointmentReasonsViewModel() {
        Context context = parent.applicationContext();
        // No shared objects: the cancel dependencies get the parent's appointment manager, the
        // cast repository and a device info provider.
        return new app.appointment.cancelreasons.CancelAppointmentReasonsViewModel(owner,
                new appointmentactions.CancelAppointmentUseCase(new appointment.domain.CancelAppointmentUseCaseDependencies(
                        parent.appointmentManagerProvider.get(), (PatientRepositoryImpl) parent.patientDataSourceProvider.get(),
                        new ServiceProviderImpl(), new analytics2.DeviceInfoProvider(context))));
    }

    /** Change of the signed-in patient's email (the new email and password in owner). */
    public changeemail.viewmodel.ChangeEmailViewModel changeEmailViewModel() {
        return new changeemail.viewmodel.ChangeEmailViewModel((PatientRepositoryImpl) parent.patientDataSourceProvider.get(),
                new ServiceProviderImpl(), owner, parent.analyticsManager.get());
    }

    /** The partners offered at sign-up: the external entities, refreshed from the server. */
    public signup2.SignUpPartnersViewModel signUpPartnersViewModel() {
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        co.torravel.mivemex.common.global.data.local.db.GlobalDatabase global = parent.globalDatabaseProvider.get();
        // local is shared by ExternalEntityCache and the view model.
        app.externalentity.data.ExternalEntityLocalManagerImpl local = new app.externalentity.data.ExternalEntityLocalManagerImpl(
                global.externalEntityDao(), global.externalEntitySignUpStepDao(), global.externalEntitySignUpActionDao(), global.countryRestrictionDao(), dispatchers);
        return new signup2.SignUpPartnersViewModel(new externalentity.sync.ExternalEntityCache(
                new app.externalentity.data.ExternalEntityRemoteManagerImpl(
                        parent.retrofitProvider.get().create(co.torravel.mivemex.externalentity.data.network.ExternalEntityService.class),
                        dispatchers), local),
                local, parent.analyticsManager.get(), dispatchers);
    }

    /** One partner's sign-up steps and actions (the partner's id in owner, externalEntityIdForSignUp). */
    public signup2.SignUpPartnerViewModel signUpPartnerViewModel() {
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        co.torravel.mivemex.common.global.data.local.db.GlobalDatabase global = parent.globalDatabaseProvider.get();
        // local is shared by ExternalEntityCache and the view model; owner carries the partner's
        // id.
        app.externalentity.data.ExternalEntityLocalManagerImpl local = new app.externalentity.data.ExternalEntityLocalManagerImpl(
                global.externalEntityDao(), global.externalEntitySignUpStepDao(), global.externalEntitySignUpActionDao(), global.countryRestrictionDao(), dispatchers);
        return new signup2.SignUpPartnerViewModel(local, new externalentity.sync.ExternalEntityCache(
                new app.externalentity.data.ExternalEntityRemoteManagerImpl(
                        parent.retrofitProvider.get().create(co.torravel.mivemex.externalentity.data.network.ExternalEntityService.class),
                        dispatchers), local),
                owner, parent.analyticsManager.get(), dispatchers);
    }

    /** A new patient's sign-up steps for a company, a family invitation or a partner (companyId, invitationCode, externalEntityIdForSignUp, email in owner). */
    public signup2.SignUpPatientViewModel signUpPatientViewModel() {
        Context context = parent.applicationContext();
        Retrofit retrofit = parent.retrofitProvider.get();
        co.torravel.mivemex.common.global.data.local.db.GlobalDatabase global = parent.globalDatabaseProvider.get();
        // externalEntities is shared by the cache and the view model; globalDatabaseProvider.get()
        // is called again below for the company DAO.
        app.externalentity.data.ExternalEntityLocalManagerImpl externalEntities = new app.externalentity.data.ExternalEntityLocalManagerImpl(
                global.externalEntityDao(), global.externalEntitySignUpStepDao(), global.externalEntitySignUpActionDao(), global.countryRestrictionDao(), new ServiceProviderImpl());
        // owner comes first here, and the view model also receives the application context.
        return new signup2.SignUpPatientViewModel(owner,
                new app.onboarding.PatientOnboardingManagerImpl(
                        retrofit.create(co.torravel.mivemex.patientonboarding.data.network.PatientOnboardingService.class),
                        retrofit.create(co.torravel.mivemex.language.data.network.LanguagesService.class), new ServiceProviderImpl()),
                new app.company.CompanyLocalManagerImpl(parent.globalDatabaseProvider.get().companyDao(), new ServiceProviderImpl()),
                new analytics2.DeviceInfoProvider(context), new ServiceProviderImpl(), context,
                new externalentity.sync.ExternalEntityCache(new app.externalentity.data.ExternalEntityRemoteManagerImpl(
                        retrofit.create(co.torravel.mivemex.externalentity.data.network.ExternalEntityService.class), new ServiceProviderImpl()),
                        externalEntities),
                externalEntities, new DeviceUuidProvider(parent.createPreferenceStore()));
    }

    /** The sign-up with a code (sign_up_code in owner, from an app link): the companies are stored on the device first. */
    public signup2.SignUpWithCodeViewModel signUpWithCodeViewModel() {
        Retrofit retrofit = parent.retrofitProvider.get();
        // The company remote and local managers meet in SignUpRepository; owner goes last.
        return new signup2.SignUpWithCodeViewModel(parent.analyticsManager.get(),
                new subscriptioncode.SubscriptionCodeManagerImpl(
                        retrofit.create(co.torravel.mivemex.validatecode.data.network.SubscriptionCodeService.class), new ServiceProviderImpl()),
                new DeviceUuidProvider(parent.createPreferenceStore()),
                new signup.SignUpRepository(new app.company.CompanyRemoteManagerImpl(
                        retrofit.create(co.torravel.mivemex.nutriumcare.signup.data.network.CompanyService.class), new ServiceProviderImpl()),
                        new app.company.CompanyLocalManagerImpl(parent.globalDatabaseProvider.get().companyDao(), new ServiceProviderImpl())),
                new ServiceProviderImpl(), new referral.ReferralStorage(parent.createPreferenceStore()), owner);
    }

    /** The care sign-up: the care companies, stored on the device first, and the work email checked by the company. */
    public signup.viewmodel.SignUpMivemexCareViewModel signUpMivemexCareViewModel() {
        // local and remote are each passed to the view model and combined again in
        // SignUpRepository.
        app.company.CompanyLocalManagerImpl local = new app.company.CompanyLocalManagerImpl(parent.globalDatabaseProvider.get().companyDao(), new ServiceProviderImpl());
        app.company.CompanyRemoteManagerImpl remote = new app.company.CompanyRemoteManagerImpl(parent.retrofitProvider.get()
                .create(co.torravel.mivemex.nutriumcare.signup.data.network.CompanyService.class), new ServiceProviderImpl());
        return new signup.viewmodel.SignUpMivemexCareViewModel(local, remote, new signup.SignUpRepository(remote, local),
                new ServiceProviderImpl(), new DeviceUuidProvider(parent.createPreferenceStore()), parent.analyticsManager.get());
    }

    /**
     * The recommendations screen: the stored measurement goals and forbidden foods (synced with the server's on each
     * load), the patient's units, and the top bar's conversations item.
     */
    public co.torravel.mivemex.recommendation.ui.viewmodel.RecommendationsViewModel recommendationsViewModel() {
        app.database2.MivemexDatabase session = ((co.torravel.mivemex.Application) parent.applicationContext()).getSession();
        Retrofit retrofit = parent.retrofitProvider.get();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        PatientRepositoryImpl patients = (PatientRepositoryImpl) parent.patientDataSourceProvider.get();
        // The session goes to GoalSource, MisaVexRepository and the view model itself.
        return new co.torravel.mivemex.recommendation.ui.viewmodel.RecommendationsViewModel(
                new app.mivemex.jobs.GoalSource(retrofit.create(co.torravel.mivemex.goal.network.GoalService.class), session),
                session,
                new misavex.mapping.MisaVexRepository(session, retrofit.create(co.torravel.mivemex.misavex.network.MisaVexService.class)),
                new PatientFlowProvider(patients),
                new prefs.UnitOfMeasurementManagerImpl(dispatchers, parent.createPreferenceStore()),
                new conversation2.IsPatientConversationsEnabledUseCase(dispatchers, patients),
                parent.conversationRepositoryProvider.get(),
                new formatting.DateFormatter(),
                dispatchers);
    }

    /** One of the patient's stored recipes, opened by its id (RecipeFragment's recipeId). */
    public co.torravel.mivemex.recipe.ui.viewmodel.RecipeViewModel recipeViewModel() {
        // The recipe manager comes from the parent; the RecipesService proxy and preference store
        // are new on each build.
        return new co.torravel.mivemex.recipe.ui.viewmodel.RecipeViewModel(parent.recipeManagerProvider.get(),
                parent.retrofitProvider.get().create(co.torravel.mivemex.recipe.network.RecipesService.class),
                parent.createPreferenceStore());
    }

    /**
     * Hilt's HiltViewModelFactory reads this map through the entry point; a view model class whose
     * name is not a key here gets no provider from it. Each get() on a provider runs its builder
     * method or lambda and returns a new view model.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Keys are class-name strings, matched to Class keys by LazyClassKeyMap below; a repeated
        // key would replace the earlier provider. The 71 keys equal those of keys().
        Map<String, Provider<ViewModel>> providers = new LinkedHashMap<>();
        providers.put("app.inappupdate2.InAppUpdateViewModel", this::inAppUpdateViewModel);
        providers.put("signup2.SignInViewModel", this::signInViewModel);
        providers.put("app.splash.SplashViewModel", this::splashViewModel);
        providers.put("app.patient.UserBaseViewModel", this::userBaseViewModel);
        providers.put("app.dashboard.coroutines.PatientDashboardViewModel", this::patientDashboardViewModel);
        providers.put("patientdashboard.PatientDashboardWidgetsViewModel", this::patientDashboardWidgetsViewModel);
        providers.put("co.torravel.mivemex.patientmenu.ui.PatientMenuViewModel", this::patientMenuViewModel);
        providers.put("patient.profile.PatientProfileViewModel", this::patientProfileViewModel);
        providers.put("co.torravel.mivemex.nutriumcare.family.ui.FamilyInviteViewModel", this::familyInviteViewModel);
        providers.put("app.dashboard.coroutines.DashboardViewModel", this::dashboardViewModel);
        providers.put("sydafen.paging.SydaFenViewModel", this::sydaFenViewModel);
        providers.put("app.syvaza.viewmodel.SyvaZaViewModel", this::syvaZaViewModel);
        providers.put("viewmodel.ProfessionalCynoDexViewModel", this::professionalCynoDexViewModel);
        providers.put("viewmodel2.UiStateViewModel", this::teldeTecViewModel);
        providers.put("app.professional2.ProfessionalProfileViewModel", this::professionalProfileViewModel);
        providers.put("appointments.ui.AppointmentsViewModel", this::appointmentsViewModel);
        providers.put("app.fragment.hilt.PatientsViewModel", this::patientsViewModel);
        providers.put("conversation.viewmodel.ProfessionalConversationsViewModel", this::professionalConversationsViewModel);
        providers.put("app.shared.SharedViewModel", this::sharedViewModel);
        providers.put("co.torravel.mivemex.waterintakelog.view.WaterIntakeLogViewModel", this::waterIntakeLogViewModel);
        providers.put("co.torravel.mivemex.message.view.PreviewImageViewModel", this::previewImageViewModel);
        providers.put("conversation.viewmodel.PatientConversationViewModel", this::patientConversationViewModel);
        providers.put("conversation.viewmodel.PatientConversationsViewModel", this::patientConversationsViewModel);
        providers.put("shoppinglist.viewmodel.ShoppingListViewModel", this::shoppingListViewModel);
        providers.put("shoppinglist.viewmodel.ShoppingListsViewModel", this::shoppingListsViewModel);
        providers.put("shoppinglist.viewmodel.EditShoppingListViewModel", this::editShoppingListViewModel);
        providers.put("shoppinglist.viewmodel.NewShoppingListViewModel", this::newShoppingListViewModel);
        providers.put("shoppinglist.viewmodel.MeasurementSaveViewModel", this::measurementSaveViewModel);
        providers.put("shoppinglist.viewmodel.MeasurementFormViewModel", this::measurementFormViewModel);
        providers.put("ui.waterintake.DisableWaterIntakeNotificationsViewModel", this::disableWaterIntakeNotificationsViewModel);
        providers.put("ui.waterintake.WaterIntakeViewModel", this::waterIntakeViewModel);
        providers.put("app.di.fragment.RevokedViewModel", this::revokedViewModel);
        providers.put("privavex.viewmodel.UpdatePrivaVexMealViewModel", this::updatePrivaVexMealViewModel);
        providers.put("privavex.viewmodel.PrivaVexViewModel", this::privaVexViewModel);
        providers.put("privavex.viewmodel.CreatePrivaVexMealViewModel", this::createPrivaVexMealViewModel);
        providers.put("privavex.viewmodel.AddOrEditPrivaVexBelteDorViewModel", this::addOrEditPrivaVexBelteDorViewModel);
        providers.put("privavex.viewmodel.SearchFoodsViewModel", this::searchFoodsViewModel);
        providers.put("app.attachment.PreviewImageViewModel", this::mealPhotoPreviewViewModel);
        providers.put("app.measurement2.MeasurementChartViewModel", this::measurementChartViewModel);
        providers.put("app.measurement2.WaterIntakeRecordsViewModel", this::waterIntakeRecordsViewModel);
        providers.put("app.measurement2.MeasurementViewModel", this::measurementViewModel);
        providers.put("app.measurement2.WaterLogViewModel", this::waterLogViewModel);
        providers.put("app.challenge.viewmodel.ShareReportViewModel", this::shareReportViewModel);
        providers.put("app.challenge.viewmodel.TicketChallengeModalViewModel", this::ticketChallengeModalViewModel);
        providers.put("app.challenge.viewmodel.ChallengesViewModel", this::challengesViewModel);
        providers.put("app.challenge.viewmodel.ChallengeRankingViewModel", this::challengeRankingViewModel);
        providers.put("co.torravel.mivemex.b2b.challenge.ui.viewmodel.ChallengeOnboardingViewModel", this::challengeOnboardingViewModel);
        providers.put("app.timer.ScheduleAppointmentConfirmationViewModel", this::scheduleAppointmentConfirmationViewModel);
        providers.put("app.timer.ElleRixViewModel", this::elleRixViewModel);
        providers.put("app.timer.AppointmentTimerViewModel", this::appointmentTimerViewModel);
        providers.put("app.appointment.cancelreasons.CancelAppointmentReasonsViewModel", this::cancelAppointmentReasonsViewModel);
        providers.put("changeemail.viewmodel.ChangeEmailViewModel", this::changeEmailViewModel);
        providers.put("signup2.SignUpPartnersViewModel", this::signUpPartnersViewModel);
        providers.put("signup2.SignUpPartnerViewModel", this::signUpPartnerViewModel);
        providers.put("signup2.SignUpPatientViewModel", this::signUpPatientViewModel);
        providers.put("signup2.SignUpWithCodeViewModel", this::signUpWithCodeViewModel);
        providers.put("signup.viewmodel.SignUpMivemexCareViewModel", this::signUpMivemexCareViewModel);
        // The sign-up for none of the options: links to the care's and the app's pages.
        providers.put("signup2.AccountViewModel", () -> new signup2.AccountViewModel(parent.analyticsManager.get()));
        // The care sign-up's error (errorCode in owner).
        providers.put("signup.viewmodel.ErrorStateViewModel", () -> new signup.viewmodel.ErrorStateViewModel(owner));
        // The practitioner's patient: on to the sign in.
        providers.put("signup2.SignUpAnalyticsViewModel", () -> new signup2.SignUpAnalyticsViewModel(parent.analyticsManager.get()));
        providers.put("co.torravel.mivemex.recipe.ui.viewmodel.RecipeViewModel", this::recipeViewModel);
        providers.put("co.torravel.mivemex.recommendation.ui.viewmodel.RecommendationsViewModel", this::recommendationsViewModel);
        // DraftMealPlanViewModels builds this view model from parent and owner; the preference
        // view models below get parent alone, except SelsaRoTermsViewModel, which also gets owner.
        providers.put("mealplan.draft.observers.DraftMealPlanViewModel",
                () -> mealplan.draft.observers.DraftMealPlanViewModels.draftMealPlanViewModel(parent, owner));
        // The preferences graph's view models (app.galbetor.PreferencesViewModels builds them).
        providers.put("app.consent4.GalbeTorViewModel", () -> app.galbetor.PreferencesViewModels.galbeTorViewModel(parent));
        providers.put("app.preference.nav.ProfessionalPreferencesViewModel", () -> app.galbetor.PreferencesViewModels.professionalPreferencesViewModel(parent));
        providers.put("app.consent4.ManagePatientConsentsViewModel", () -> app.galbetor.PreferencesViewModels.managePatientConsentsViewModel(parent));
        providers.put("app.consent4.SelsaRoTermsViewModel", () -> app.galbetor.PreferencesViewModels.selsaRoTermsViewModel(parent, owner));
        // Lookups go by name, so the order of the entries below has no effect on which provider is
        // found.
        providers.put("physicalactivity.viewmodel.SearchPhysicalActivityViewModel", this::searchPhysicalActivityViewModel);
        providers.put("physicalactivity.viewmodel.ActivityLogViewModel", this::activityLogViewModel);
        providers.put("physicalactivity.viewmodel.PhysicalActivitiesViewModel", this::physicalActivitiesViewModel);
        providers.put("fitness.viewmodel.FitnessDataViewModel", this::fitnessDataViewModel);
        // LazyClassKeyMap.of answers a Class lookup through the class's name: asking for
        // signup2.SignInViewModel.class finds the string "signup2.SignInViewModel" and returns
        // this::signInViewModel. Each key must match Class.getName() exactly, or that view model
        // gets no provider.
        return dagger.internal.LazyClassKeyMap.of(providers);
    }

    /**
     * No builder here takes arguments, so nothing needs assisted injection; Collections.emptyMap
     * is immutable.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
