/*
 * Fills the injected fields of each app activity from the app-wide AppComponent, building
 * per-screen objects such as error handlers, image stores and conversation dependencies at call
 * time. Each overridden inject method takes one activity type and reads app-level services through
 * singletonComponent. The dashboard and professional preferences screens also receive a
 * TrackerService through cachedProvider. One component exists per Activity and
 * RetainedComponentImpl pair, and it passes itself down to the view builder and the tracker
 * provider so both see the same activity. It also supplies the view model class-name keys that the
 * Hilt view model factory is built from.
 */
package app.di;

import android.app.Activity;
import android.content.Context;

import app.di2.ServiceProviderImpl;
import app.image3.BitmapFileSaver;
import app.image3.ImageCacheWriter;
import app.image3.ImageFileProcessor;
import app.image3.ImageHolder;
import app.message.ConversationDependencies;
import app.message.MessageDependencies;
import co.torravel.mivemex.MainActivity;
import co.torravel.mivemex.MivemexActivity;
import co.torravel.mivemex.conversation.view.ProfessionalConversationActivity;
import co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity;
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.mivemex.measurement.view.MeasurementsActivity;
import co.torravel.mivemex.message.view.PreviewImageActivity;
import co.torravel.mivemex.patient.view.PatientActivity;
import co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity;
import co.torravel.mivemex.physicalactivity.ui.PhysicalActivityRecordActivity;
import co.torravel.mivemex.physicalactivity.ui.SearchPhysicalActivityActivity;
import co.torravel.mivemex.preference.ProfessionalPreferencesActivity;
import co.torravel.mivemex.recommendation.ui.RecommendationsWrapperActivity;
import co.torravel.mivemex.session.ui.SignInWithPatientExampleActivity;
import co.torravel.mivemex.shoppinglist.ui.ShoppingListActivity;
import co.torravel.mivemex.util.activity.InAppBrowserActivity;
import co.torravel.mivemex.util.restclient.ErrorHandler;
import co.torravel.mivemex.waterintake.view.DisableWaterIntakeNotificationsDialogActivity;
import co.torravel.mivemex.waterintake.view.WaterIntakeActivity;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;
import notifications.NotificationSettingsHolder;
import notifications.NotificationsHolder;
import app.tracking.TrackerService;

public final class ActivityComponentImpl extends BaseActivityInjection {

    /**
     * App-wide component; every inject method and both builders draw their services from here.
     */
    public final AppComponent singletonComponent;
    /**
     * Kept only to hand on to the view and service component builders.
     */
    public final RetainedComponentImpl activityRetainedComponent;
    /**
     * Field initialisers run before the constructor body, so self is already set when the
     * constructor hands it to ViewModelProvider.
     */
    public final ActivityComponentImpl self = this;
    /**
     * The concrete activity this component serves; ViewModelProvider passes it into every
     * TrackerService it builds.
     */
    public final Activity activity;
    /**
     * Declared for TrackerService, which fixes the type that the unchecked cast in
     * ViewModelProvider.get() must produce.
     */
    public final dagger.internal.Provider<TrackerService> cachedProvider;

    public ActivityComponentImpl(
            AppComponent singletonComponent,
            RetainedComponentImpl activityRetainedComponent,
            Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        // Assigned before the provider below is created, because ViewModelProvider reads this
        // field when it builds a TrackerService.
        this.activity = activity;
        // The same singletonComponent reaches the provider both directly and through self. So the
        // alarm manager, job scheduler and both preference stores all come from one AppComponent.
        this.cachedProvider = dagger.internal.DoubleCheck.a(new ViewModelProvider<>(singletonComponent, self));
    }

    @Override
    public void injectInto(DisableWaterIntakeNotificationsDialogActivity activity) {
        activity.errorHandler = errorHandler();
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = singletonComponent.createFirebaseAnalytics();
        activity.patientRepository = singletonComponent.createPatientRepository();
        AppComponent.provideReviewManager(singletonComponent);
    }

    @Override
    public void injectRecordWaterIntakeActivity(RecordWaterIntakeActivity activity) {
        activity.errorHandler = errorHandler();
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = singletonComponent.createFirebaseAnalytics();
        activity.patientRepository = singletonComponent.createPatientRepository();
        AppComponent.provideReviewManager(singletonComponent);
    }

    @Override
    public void injectInto(WaterIntakeActivity activity) {
        activity.errorHandler = errorHandler();
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = singletonComponent.createFirebaseAnalytics();
        activity.patientRepository = singletonComponent.createPatientRepository();
        AppComponent.provideReviewManager(singletonComponent);
    }

    @Override
    public void injectInto(PreviewImageActivity activity) {
        activity.errorHandler = errorHandler();
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = singletonComponent.createFirebaseAnalytics();
    }

    @Override
    public void injectMivemexActivity(MivemexActivity activity) {
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
        activity.errorHandler = errorHandler();
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = singletonComponent.createFirebaseAnalytics();
        // On top of the common error handler and analytics, the main activity gets the session
        // from sessionProvider and an app update manager.
        activity.accountManager = singletonComponent.sessionProvider.get();
        singletonComponent.createNotificationManager();
        activity.appUpdateManager = AppComponent.provideAppUpdater(singletonComponent);
        singletonComponent.createJobScheduler();
    }

    @Override
    public void injectActivity(PatientConversationActivity activity) {
        activity.errorHandler = errorHandler();
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = singletonComponent.createFirebaseAnalytics();
        activity.patientRepository = singletonComponent.createPatientRepository();
        AppComponent.provideReviewManager(singletonComponent);
        activity.analyticsService = singletonComponent.createFirebaseAnalytics();
        activity.conversationManager = singletonComponent.createConversationService();
        // Every dependency object below is built from the application context, never from the
        // activity passed in.
        Context messageContext = singletonComponent.applicationContextModule.applicationContext;
        Ai.v_2.g(messageContext);
        Context conversationContext = singletonComponent.applicationContextModule.applicationContext;
        Ai.v_2.g(conversationContext);
        // The nested ConversationDependencies uses conversationContext. messageContext and
        // conversationContext are both the application context, read twice.
        activity.syncMessageUseCase = new MessageDependencies(messageContext, new ConversationDependencies(conversationContext, new ServiceProviderImpl()), new ServiceProviderImpl());
        Context syncContext = singletonComponent.applicationContextModule.applicationContext;
        Ai.v_2.g(syncContext);
        // This is a separate ConversationDependencies with its own ServiceProviderImpl, not the
        // one nested inside syncMessageUseCase.
        activity.syncConversationUseCase = new ConversationDependencies(syncContext, new ServiceProviderImpl());
        // Each image object gets its own createMediaStoreSource() and createCacheDirectory()
        // calls, one pair per constructor.
        activity.conversationPreferences = new BitmapFileSaver(singletonComponent.createMediaStoreSource(), singletonComponent.createCacheDirectory());
        activity.messageStore = new ImageHolder(singletonComponent.createMediaStoreSource(), singletonComponent.createCacheDirectory());
        // A second ImageHolder, distinct from the one stored in messageStore; it serves only as
        // input to the ImageFileProcessor held in patientStore.
        ImageHolder imageHolder = new ImageHolder(singletonComponent.createMediaStoreSource(), singletonComponent.createCacheDirectory());
        Context processorContext = singletonComponent.applicationContextModule.applicationContext;
        Ai.v_2.g(processorContext);
        activity.patientStore = new ImageFileProcessor(imageHolder, processorContext);
        activity.attachmentStore = new ImageCacheWriter(singletonComponent.createMediaStoreSource(), singletonComponent.createCacheDirectory());
    }

    @Override
    public void injectActivity(ProfessionalConversationActivity activity) {
        activity.errorHandler = errorHandler();
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = singletonComponent.createFirebaseAnalytics();
        activity.analytics = singletonComponent.createFirebaseAnalytics();
        activity.conversationRepository = singletonComponent.createConversationService();
        activity.messageStore = new BitmapFileSaver(singletonComponent.createMediaStoreSource(), singletonComponent.createCacheDirectory());
        activity.patientStore = new ImageHolder(singletonComponent.createMediaStoreSource(), singletonComponent.createCacheDirectory());
        ImageHolder imageHolder = new ImageHolder(singletonComponent.createMediaStoreSource(), singletonComponent.createCacheDirectory());
        Context processorContext = singletonComponent.applicationContextModule.applicationContext;
        Ai.v_2.g(processorContext);
        activity.attachmentStore = new ImageFileProcessor(imageHolder, processorContext);
    }

    @Override
    public void injectPatientActivity(PatientActivity activity) {
        activity.errorHandler = errorHandler();
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = singletonComponent.createFirebaseAnalytics();
        // The field named appComponent receives the value from daoSessionProvider, not an
        // AppComponent.
        activity.appComponent = singletonComponent.daoSessionProvider.get();
    }

    @Override
    public void inject(InAppBrowserActivity activity) {
        // The only field set for this screen; it is filled from analyticsManager, the same source
        // that fills mivemexAnalytics elsewhere.
        activity.viewModelStore = singletonComponent.analyticsManager.get();
    }

    @Override
    public void inject(PhysicalActivitiesActivity activity) {
        activity.errorHandler = errorHandler();
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = singletonComponent.createFirebaseAnalytics();
        activity.patientRepository = singletonComponent.createPatientRepository();
        AppComponent.provideReviewManager(singletonComponent);
        // Beyond the common patient set, this screen also gets the preference store as
        // sharedPreferences.
        activity.sharedPreferences = singletonComponent.createPreferenceStore();
    }

    @Override
    public void inject(ProfessionalDashboardActivity activity) {
        activity.errorHandler = errorHandler();
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = singletonComponent.createFirebaseAnalytics();
        // A TrackerService tied to this component's activity; see ViewModelProvider.get() for how
        // it is assembled.
        activity.trackerService = cachedProvider.get();
        activity.accountManager = singletonComponent.sessionProvider.get();
    }

    @Override
    public void inject(ProfessionalPreferencesActivity activity) {
        activity.errorHandler = errorHandler();
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = singletonComponent.createFirebaseAnalytics();
        singletonComponent.createFirebaseAnalytics();
        singletonComponent.createJobScheduler();
        // Receives a TrackerService from cachedProvider, the same type the two dashboards get.
        activity.scheduleAlarmNotificationPermissionObserverDelegate = cachedProvider.get();
    }

    @Override
    public void inject(RecommendationsWrapperActivity activity) {
        activity.errorHandler = errorHandler();
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = singletonComponent.createFirebaseAnalytics();
    }

    @Override
    public void inject(ShoppingListActivity activity) {
        activity.errorHandler = errorHandler();
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = singletonComponent.createFirebaseAnalytics();
        activity.patientRepository = singletonComponent.createPatientRepository();
        AppComponent.provideReviewManager(singletonComponent);
    }

    @Override
    public void inject(SignInWithPatientExampleActivity activity) {
        activity.errorHandler = errorHandler();
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = singletonComponent.createFirebaseAnalytics();
    }

    @Override
    public void inject(PatientDashboardActivity activity) {
        activity.errorHandler = errorHandler();
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = singletonComponent.createFirebaseAnalytics();
        activity.patientRepository = singletonComponent.createPatientRepository();
        AppComponent.provideReviewManager(singletonComponent);
        // The patient dashboard combines the common patient set with the preference store and a
        // TrackerService.
        activity.preferenceStore = singletonComponent.createPreferenceStore();
        activity.trackerService = cachedProvider.get();
    }

    @Override
    public void inject(MeasurementsActivity activity) {
        activity.errorHandler = errorHandler();
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = singletonComponent.createFirebaseAnalytics();
        activity.patientRepository = singletonComponent.createPatientRepository();
        AppComponent.provideReviewManager(singletonComponent);
        // analyticsService is filled by a separate createFirebaseAnalytics() call from the one
        // behind firebaseAnalyticsService.
        activity.analyticsService = singletonComponent.createFirebaseAnalytics();
    }

    @Override
    public void inject(PhysicalActivityRecordActivity activity) {
        activity.errorHandler = errorHandler();
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = singletonComponent.createFirebaseAnalytics();
        activity.patientRepository = singletonComponent.createPatientRepository();
        AppComponent.provideReviewManager(singletonComponent);
    }

    @Override
    public void inject(SearchPhysicalActivityActivity activity) {
        activity.errorHandler = errorHandler();
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = singletonComponent.createFirebaseAnalytics();
        activity.patientRepository = singletonComponent.createPatientRepository();
        AppComponent.provideReviewManager(singletonComponent);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
        // Passing self lets views created under this activity reach this component, and through it
        // the activity and cachedProvider.
        return new ViewComponentBuilder(singletonComponent, activityRetainedComponent, self);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Built from the singleton and retained components only; this activity component is not
        // passed on.
        return new ServiceComponentBuilder(singletonComponent, activityRetainedComponent);
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory viewModelComponentBuilder() {
        // viewModelKeys() runs on every call here and builds a new key map each time. The factory
        // is paired with a ServiceComponentBuilder for the same two parent components.
        return new dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory(viewModelKeys(), new ServiceComponentBuilder(singletonComponent, activityRetainedComponent));
    }

    public static final class ProviderIndex {
        public static final int index = 0;
    }

    /**
     * Assembles the TrackerService behind cachedProvider from this component's activity and
     * app-level services.
     */
    public static final class ViewModelProvider<T> implements dagger.internal.Provider<T> {
        public final AppComponent singletonComponent;
        public final ActivityComponentImpl activityComponent;

        public ViewModelProvider(AppComponent singletonComponent, ActivityComponentImpl activityComponent) {
            this.singletonComponent = singletonComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            // Each call constructs a new TrackerService, and the two notification holders each get
            // their own createPreferenceStore() result. The cast is unchecked, so the result fits
            // only when T is TrackerService, as cachedProvider declares it.
            return (T) (
            new TrackerService(activityComponent.activity, singletonComponent.createAlarmManager(), new NotificationSettingsHolder(activityComponent.singletonComponent.createPreferenceStore()), new NotificationsHolder(activityComponent.singletonComponent.createPreferenceStore()), singletonComponent.createJobScheduler()));
        }
    }

    /**
     * Shared by nearly every inject method. Each call builds a new ErrorHandler on the application
     * context, so no two activities share one and none is given the activity itself.
     */
    public ErrorHandler errorHandler() {
        Context context = singletonComponent.applicationContextModule.applicationContext;
        Ai.v_2.g(context);
        return new ErrorHandler(context);
    }

    // Keys are the class names of the view models, looked up by name at runtime (LazyClassKeyMap);
    // a key still in short form names a view model whose class has not been renamed yet.
    @Override
    @SuppressWarnings("unchecked")
    public nh.b_2 viewModelKeys() {
        // The 75 given as expected size equals the number of keys added below; change both
        // together when a view model is added or removed.
        Ii.l_2.h(75, "expectedSize");
        jf.m_2.a_2 builder = new jf.m_2.a_2<>(75);
        // Every key maps to this same Boolean.TRUE, so entries differ only by their class-name
        // string.
        Boolean value = Boolean.TRUE;
        // Nothing in this method checks a key string against an existing class, so a mistyped name
        // passes here unnoticed.
        builder.b("t6.d", value);
        builder.b("lb.c", value);
        builder.b("I3.g", value);
        builder.b("Z3.k", value);
        builder.b("Z3.o", value);
        builder.b("Z3.x", value);
        builder.b("k4.e", value);
        builder.b("lb.l", value);
        builder.b("t6.h", value);
        builder.b("kc.h", value);
        builder.b("g7.F", value);
        builder.b("Gb.a", value);
        builder.b("Gb.c", value);
        builder.b("co.torravel.mivemex.nutriumcare.family.ui.b", value);
        builder.b("X5.a", value);
        builder.b("t6.k", value);
        builder.b("app.inappupdate2.InAppUpdateViewModel", value);
        builder.b("z9.d", value);
        builder.b("w7.s", value);
        builder.b("w7.u", value);
        builder.b("w7.w", value);
        builder.b("w7.x", value);
        builder.b("Gb.k", value);
        builder.b("Gb.m", value);
        builder.b("z9.f", value);
        builder.b("q5.c", value);
        builder.b("q5.p", value);
        builder.b("C5.a", value);
        builder.b("x8.n", value);
        builder.b("co.torravel.mivemex.patientmenu.ui.c", value);
        builder.b("z9.h", value);
        builder.b("n8.t", value);
        builder.b("M8.o", value);
        builder.b("g9.l", value);
        builder.b("g9.n", value);
        builder.b("P3.b", value);
        builder.b("co.torravel.mivemex.message.view.o", value);
        builder.b("L9.k", value);
        builder.b("q5.G", value);
        builder.b("C5.q", value);
        builder.b("X9.a", value);
        builder.b("n9.a", value);
        builder.b("u9.e", value);
        builder.b("G9.f", value);
        builder.b("la.e", value);
        builder.b("ya.h", value);
        builder.b("Pa.c", value);
        builder.b("Ua.A", value);
        builder.b("co.torravel.mivemex.waterintakelog.view.a", value);
        builder.b("Ya.g", value);
        builder.b("lb.o", value);
        builder.b("fb.d", value);
        builder.b("t6.x", value);
        builder.b("g9.F", value);
        builder.b("Z3.Z", value);
        builder.b("w7.y", value);
        builder.b("Yb.m", value);
        builder.b("Gb.y", value);
        builder.b("Gb.U", value);
        builder.b("signup2.SignInViewModel", value);
        builder.b("xb.g", value);
        builder.b("xb.h", value);
        builder.b("c8.a", value);
        builder.b("c8.f", value);
        builder.b("xb.j", value);
        builder.b("xb.n", value);
        builder.b("xb.w", value);
        builder.b("xb.C", value);
        builder.b("xb.D", value);
        builder.b("xb.G", value);
        builder.b("Hb.b", value);
        builder.b("Z3.b0", value);
        builder.b("t6.B", value);
        builder.b("Nb.p", value);
        builder.b("kc.s", value);
        // The finished keys are wrapped in nh.b_2 and handed by viewModelComponentBuilder() to
        // InternalFactoryFactory.
        jf.v_2 keys = builder.a();
        return new nh.b_2<>(keys);
    }
}
