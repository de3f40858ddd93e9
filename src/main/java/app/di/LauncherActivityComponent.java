/*
 * Hilt activity component for the launcher and the screens it leads to: each inject method fills a
 * screen's fields from the app-wide AppComponent. Some services come from that component's
 * providers, and others (error handlers, event loggers, tracker services, image stores) are built
 * new on every call. The constructor keeps the singleton and retained components.
 * fragmentComponentBuilder, getHiltInternalFactoryFactory and getViewModelComponentBuilder pass
 * both on, so fragments and view models of these screens draw from the same graph. The view-model
 * key set comes from LauncherViewModelComponent.keys() in both getViewModelKeys and the factory.
 */
package app.di;

import android.app.Activity;

import java.util.Map;

import analytics.events.FirebaseEventLogger;
import app.dashboard.observe.DashboardInjectTarget;
import co.torravel.mivemex.MivemexActivity;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivityInjector;
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity;
import co.torravel.mivemex.util.restclient.ErrorHandler;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Activity component of the launcher, MivemexActivity: the part of ActivityComponentImpl that the
 * launcher reaches (its injection and its view-model factory). It stands in for
 * ActivityComponentImpl until the screens that class names are in the build.
 */
public final class LauncherActivityComponent implements ActivityComponent, app.shopping.directions.ShoppingListActivityInjector, MivemexActivityInjector, MainActivityInjector,
        co.torravel.mivemex.message.view.PreviewImageActivityInjector, app.mivemex.injection.ConversationActivityInjector, patient.profile.PatientActivityInjector,
        app.conversation.injection.ActivityComponent,
        physicalactivity.observer.SearchActivityInjector, physicalactivity.observer.RecordActivityInjector, physicalactivity.observer.PhysicalActivityInjector, RecordWaterIntakeActivityInjector, ui.waterintake.DisableNotificationsInjector, ui.waterintake.WaterIntakeInjector,
        app.dashboard.observe.ProfessionalDashboardActivityInjector, app.preferences.ProfessionalPreferencesInjector, app.measurement.view.MeasurementsActivityInjector,
        app.recommendation.RecommendationsActivityInjector,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, DashboardInjectTarget,
        DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        GeneratedComponent {

    /**
     * Source of every provider, factory method and application context used below; it is also
     * handed to the fragment and view-model builders.
     */
    public final AppComponent singletonComponent;
    /**
     * Not read by any inject method here; it is only forwarded to the fragment component builder
     * and to each ServiceComponentBuilder.
     */
    public final RetainedComponentImpl activityRetainedComponent;
    /**
     * The inject methods write into the activity passed to them, not into this field.
     */
    public final Activity activity;

    public LauncherActivityComponent(
            AppComponent singletonComponent,
            RetainedComponentImpl activityRetainedComponent,
            Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    @Override
    public void injectMivemexActivity(MivemexActivity activity) {
        // The launcher gets only the analytics manager; whether it shares that instance with other
        // screens depends on the scope of the provider behind analyticsManager.
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
    }

    /** The activity that notifications and links open, as ActivityComponentImpl injects it. */
    @Override
    public void injectMainActivity(co.torravel.mivemex.MainActivity activity) {
        // Built from the application context rather than this activity, so the handler is tied to
        // the app and not to the screen; a new one is made on each injection.
        activity.errorHandler = new ErrorHandler(singletonComponent.applicationContext());
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        // Each call wraps a fresh createFirebaseAnalytics() result in a new logger, so no two
        // screens share a logger object.
        activity.firebaseAnalyticsService = new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
        activity.accountManager = singletonComponent.accountManagerProvider.get();
        // Obtained through a static provider method that takes the whole singleton component, not
        // through a Provider field like the other services.
        activity.appUpdateManager = AppComponent.provideAppUpdater(singletonComponent);
    }

    /** The patient's dashboard, as ActivityComponentImpl injects it: its base's services and the patient store. */
    @Override
    public void inject(PatientDashboardActivity activity) {
        activity.errorHandler = new ErrorHandler(singletonComponent.applicationContext());
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
        // The patient store comes from the singleton's provider; several screens and the
        // dashboard's fragments read it through the same provider.
        activity.patientManager = singletonComponent.patientDataSourceProvider.get();
    }

    /**
     * The professional's dashboard, as ActivityComponentImpl injects it: its base's services, the
     * tracker service that watches its lifecycle and the account manager.
     */
    @Override
    public void inject(ProfessionalDashboardActivity activity) {
        activity.errorHandler = new co.torravel.mivemex.util.restclient.ErrorHandler(singletonComponent.applicationContext());
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = new analytics.events.FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
        // Fetched once so that both system-service lookups below use the application context.
        android.content.Context context = singletonComponent.applicationContext();
        // The tracker takes this activity as its first argument, while the alarm and job services
        // come from the application context. Each of the two holders gets its own
        // createPreferenceStore() result. getSystemService returns null for a service the device
        // lacks, and casting null succeeds, so the tracker may receive null for either one.
        activity.trackerService = new app.tracking.TrackerService(activity,
                (android.app.AlarmManager) context.getSystemService(android.content.Context.ALARM_SERVICE),
                new notifications.NotificationSettingsHolder(singletonComponent.createPreferenceStore()),
                new notifications.NotificationsHolder(singletonComponent.createPreferenceStore()),
                (android.app.job.JobScheduler) context.getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE));
        // Set after the tracker; the tracker does not receive the account manager.
        activity.accountManager = singletonComponent.accountManagerProvider.get();
    }

    /**
     * The professional's preferences, as ActivityComponentImpl injects them: its base's services and
     * the tracker service whose exact-alarm permission enables the notifications switch.
     */
    @Override
    public void inject(co.torravel.mivemex.preference.ProfessionalPreferencesActivity activity) {
        activity.errorHandler = new ErrorHandler(singletonComponent.applicationContext());
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
        android.content.Context context = singletonComponent.applicationContext();
        // Built exactly as for the professional dashboard, but as a separate instance, and it
        // lands in the permission observer field. The two screens therefore never share one
        // tracker.
        activity.scheduleAlarmNotificationPermissionObserverDelegate = new app.tracking.TrackerService(activity,
                (android.app.AlarmManager) context.getSystemService(android.content.Context.ALARM_SERVICE),
                new notifications.NotificationSettingsHolder(singletonComponent.createPreferenceStore()),
                new notifications.NotificationsHolder(singletonComponent.createPreferenceStore()),
                (android.app.job.JobScheduler) context.getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE));
    }

    /** The professional's patient screen, as ActivityComponentImpl injects it: its base's services and the database. */
    @Override
    public void injectPatientActivity(co.torravel.mivemex.patient.view.PatientActivity activity) {
        activity.errorHandler = new ErrorHandler(singletonComponent.applicationContext());
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
        // Requires the application class to be co.torravel.mivemex.Application; with any other
        // class the cast throws ClassCastException during injection. The database is the session
        // that getSession() returns.
        activity.mivemexDatabase = ((co.torravel.mivemex.Application) singletonComponent.applicationContext()).getSession();
    }

    /** The image preview, as ActivityComponentImpl injects it: its base's services. */
    @Override
    public void injectPreviewImageActivity(co.torravel.mivemex.message.view.PreviewImageActivity activity) {
        activity.errorHandler = new ErrorHandler(singletonComponent.applicationContext());
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
    }

    /**
     * The professional's conversation, as ActivityComponentImpl injects it: its base's services (with the
     * patient store), the conversations and the three image stores of its photo picker (each on its own file manager).
     */
    @Override
    public void injectActivity(co.torravel.mivemex.conversation.view.ProfessionalConversationActivity activity) {
        // Read once and reused for the error handler and for every file manager's content resolver
        // and cache directory below.
        android.content.Context context = singletonComponent.applicationContext();
        activity.errorHandler = new ErrorHandler(context);
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
        // A second logger, separate from firebaseAnalyticsService even though both wrap a
        // createFirebaseAnalytics() result.
        activity.analytics = new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
        activity.patientManager = singletonComponent.patientDataSourceProvider.get();
        activity.conversationRepository = singletonComponent.conversationRepositoryProvider.get();
        // Each of the three stores gets its own FileManager and ServiceProviderImpl, so no state
        // is shared among them. All three work under the application's cache directory.
        activity.messageStore = new app.image3.BitmapFileSaver(new photo.file.FileManager(context.getContentResolver(), new app.di2.ServiceProviderImpl()), context.getCacheDir());
        activity.patientStore = new app.image3.ImageHolder(new photo.file.FileManager(context.getContentResolver(), new app.di2.ServiceProviderImpl()), context.getCacheDir());
        // The attachment store is an ImageFileProcessor over a new ImageHolder, plus the context;
        // it does not reuse the patientStore's holder from the line above.
        activity.attachmentStore = new app.image3.ImageFileProcessor(new app.image3.ImageHolder(
                new photo.file.FileManager(context.getContentResolver(), new app.di2.ServiceProviderImpl()), context.getCacheDir()), context);
    }

    /**
     * The patient's conversation, as ActivityComponentImpl injects it: its base's services (with the
     * patient store), the conversations, the message and conversation syncs, and the image stores of
     * its photo picker (each on its own file manager).
     */
    @Override
    public void injectActivity(co.torravel.mivemex.conversation.view.ui.patient.PatientConversationActivity activity) {
        // As in the professional conversation, one application context feeds the error handler,
        // the sync dependencies and every file manager.
        android.content.Context context = singletonComponent.applicationContext();
        activity.errorHandler = new ErrorHandler(context);
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
        activity.patientManager = singletonComponent.patientDataSourceProvider.get();
        // A logger separate from firebaseAnalyticsService, built the same way.
        activity.analyticsService = new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
        activity.conversationManager = singletonComponent.conversationRepositoryProvider.get();
        // The message sync builds its own ConversationDependencies inside it. That object is
        // distinct from the syncConversationUseCase one assigned next, so the two syncs hold
        // separate conversation dependencies and separate ServiceProviderImpl instances.
        activity.syncMessageUseCase = new app.message.MessageDependencies(context,
                new app.message.ConversationDependencies(context, new app.di2.ServiceProviderImpl()), new app.di2.ServiceProviderImpl());
        activity.syncConversationUseCase = new app.message.ConversationDependencies(context, new app.di2.ServiceProviderImpl());
        // conversationPreferences receives a BitmapFileSaver, the same type the professional
        // screen uses as its messageStore.
        activity.conversationPreferences = new app.image3.BitmapFileSaver(new photo.file.FileManager(context.getContentResolver(), new app.di2.ServiceProviderImpl()), context.getCacheDir());
        activity.messageStore = new app.image3.ImageHolder(new photo.file.FileManager(context.getContentResolver(), new app.di2.ServiceProviderImpl()), context.getCacheDir());
        // patientStore and attachmentStore are built the same way but as two independent
        // processors, each over its own ImageHolder and FileManager.
        activity.patientStore = new app.image3.ImageFileProcessor(new app.image3.ImageHolder(
                new photo.file.FileManager(context.getContentResolver(), new app.di2.ServiceProviderImpl()), context.getCacheDir()), context);
        activity.attachmentStore = new app.image3.ImageFileProcessor(new app.image3.ImageHolder(
                new photo.file.FileManager(context.getContentResolver(), new app.di2.ServiceProviderImpl()), context.getCacheDir()), context);
    }

    /** The fragments of the screens above (the professional dashboard's pages). */
    @Override
    public LauncherFragmentComponentBuilder fragmentComponentBuilder() {
        // The builder gets the singleton and retained components but not the activity. A
        // LauncherFragmentComponent it builds therefore holds only its own fragment.
        return new LauncherFragmentComponentBuilder(singletonComponent, activityRetainedComponent);
    }

    @Override
    public void injectRecordWaterIntakeActivity(RecordWaterIntakeActivity activity) {
        // The water-intake record screen needs only the three base services.
        activity.errorHandler = new ErrorHandler(singletonComponent.applicationContext());
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
    }

    /** The physical activity search: its base's services and the patient store. */
    @Override
    public void inject(co.torravel.mivemex.physicalactivity.ui.SearchPhysicalActivityActivity activity) {
        activity.errorHandler = new ErrorHandler(singletonComponent.applicationContext());
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
        activity.patientManager = singletonComponent.patientDataSourceProvider.get();
    }

    /** The physical activity record form: its base's services and the patient store. */
    @Override
    public void inject(co.torravel.mivemex.physicalactivity.ui.PhysicalActivityRecordActivity activity) {
        activity.errorHandler = new ErrorHandler(singletonComponent.applicationContext());
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
        activity.patientManager = singletonComponent.patientDataSourceProvider.get();
    }

    /** The week's physical activities: its base's services, the patient store and the preferences. */
    @Override
    public void inject(co.torravel.mivemex.physicalactivity.ui.PhysicalActivitiesActivity activity) {
        activity.errorHandler = new ErrorHandler(singletonComponent.applicationContext());
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
        activity.patientManager = singletonComponent.patientDataSourceProvider.get();
        // Each call asks the singleton for a preference store, so this screen's sharedPreferences
        // is whatever createPreferenceStore() returns at injection time.
        activity.sharedPreferences = singletonComponent.createPreferenceStore();
    }

    /** The day's water intake: its base's services and the patient store. */
    @Override
    public void injectInto(co.torravel.mivemex.waterintake.view.WaterIntakeActivity activity) {
        activity.errorHandler = new ErrorHandler(singletonComponent.applicationContext());
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
        activity.patientManager = singletonComponent.patientDataSourceProvider.get();
    }

    /** The dialog that turns the water-intake reminders off: its base's services and the patient store. */
    @Override
    public void injectInto(co.torravel.mivemex.waterintake.view.DisableWaterIntakeNotificationsDialogActivity activity) {
        activity.errorHandler = new ErrorHandler(singletonComponent.applicationContext());
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
        activity.patientManager = singletonComponent.patientDataSourceProvider.get();
    }

    /** The shopping lists' activity, as ActivityComponentImpl injects it: its base's services and the patient store. */
    @Override
    public void injectShoppingListActivity(co.torravel.mivemex.shoppinglist.ui.ShoppingListActivity activity) {
        activity.errorHandler = new ErrorHandler(singletonComponent.applicationContext());
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
        activity.patientManager = singletonComponent.patientDataSourceProvider.get();
    }

    /** The measurements' activity, as ActivityComponentImpl injects it: its base's services and the analytics log. */
    @Override
    public void inject(co.torravel.mivemex.measurement.view.MeasurementsActivity activity) {
        activity.errorHandler = new ErrorHandler(singletonComponent.applicationContext());
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        activity.firebaseAnalyticsService = new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
        activity.patientManager = singletonComponent.patientDataSourceProvider.get();
        // The measurements screen holds two loggers: firebaseAnalyticsService and this separate
        // analyticsService.
        activity.analyticsService = new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
    }

    /** The recommendations' activity, as ActivityComponentImpl injects it: its base's services. */
    @Override
    public void inject(co.torravel.mivemex.recommendation.ui.RecommendationsWrapperActivity activity) {
        activity.errorHandler = new ErrorHandler(singletonComponent.applicationContext());
        activity.mivemexAnalytics = singletonComponent.analyticsManager.get();
        // Like the preview image screen, the recommendations wrapper needs only the three base
        // services.
        activity.firebaseAnalyticsService = new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Hilt's view-model factory receives the key map and a new ServiceComponentBuilder. A view
        // model whose class is in the map is built through a view-model component from that
        // builder; any other class is left to the default factory.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(), new ServiceComponentBuilder(singletonComponent, activityRetainedComponent));
    }

    /** The view models that Hilt builds; any other class goes to the default factory. */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // The keys come from LauncherViewModelComponent.keys(), the same source the fragment
        // component uses, so an activity and its fragments agree on which view models Hilt builds.
        return dagger.internal.LazyClassKeyMap.of(LauncherViewModelComponent.keys());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder on each call; it carries only the singleton and retained components, as in
        // getHiltInternalFactoryFactory.
        return new ServiceComponentBuilder(singletonComponent, activityRetainedComponent);
    }
}
