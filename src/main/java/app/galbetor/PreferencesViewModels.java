/*
 * Builds each view model of the preferences graph by hand, as one static method per view model.
 * Each method takes the app's component, creates fresh helpers such as its own
 * ServiceProviderImpl, and pulls shared services through the component's providers and factory
 * methods. Within one method, a single helper instance is passed to every collaborator that needs
 * it, so those collaborators work on the same object. Separate calls build separate view models
 * and separate helpers.
 */
package app.galbetor;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppComponent;
import app.di2.ServiceProviderImpl;
import app.patient2.PatientRepositoryImpl;
import patient.sync.PatientFlowProvider;
import patient.sync.PatientIdsFlagUseCase;

/**
 * The view models of the preferences graph (GalbeTorNavGraph), built from the app's component as
 * the view-model component builds the others (LauncherViewModelComponent hands them out by class name).
 */
public final class PreferencesViewModels {

    /**
     * The private constructor keeps the class from being instantiated, since it only holds static
     * factories.
     */
    private PreferencesViewModels() {
    }

    /**
     * The patient's preferences: notifications and their reminders (meal plan, messages, water
     * intake, challenges), units of measurement and the water container, each stored on the device
     * and sent with the account settings.
     */
    public static app.consent4.GalbeTorViewModel galbeTorViewModel(AppComponent parent) {
        Context context = parent.applicationContext();
        // This one dispatcher provider is handed to every collaborator below that takes one, so
        // all of them share the same instance.
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        // The same preference store is passed to the unit, container, reminder, notification and
        // alarm helpers, so they read and write through one object.
        app.preferences.PreferencesStore preferences = parent.createPreferenceStore();
        // The cast fails with ClassCastException if the provider returns any other implementation.
        // The same repository also feeds the patient-id flag, the notification status and the two
        // later use cases.
        PatientRepositoryImpl patients = (PatientRepositoryImpl) parent.patientDataSourceProvider.get();
        PatientIdsFlagUseCase patientIds = new PatientIdsFlagUseCase(new PatientFlowProvider(patients));
        app.waterintake.ScheduleDailyUseCase waterIntakeReminders = parent.waterIntakeReminders();
        // The unit manager goes both into the volume label provider and straight into the view
        // model.
        prefs.UnitOfMeasurementManagerImpl units = new prefs.UnitOfMeasurementManagerImpl(dispatchers, preferences);
        // The container source is shared by the label provider, the container-type use case and
        // the view model itself.
        datasource.CachedSourceImpl liquidContainers = new datasource.CachedSourceImpl(preferences);
        firstappointment.feedback.FeedbackBannerSource followsMealPlan = new firstappointment.feedback.FeedbackBannerSource(preferences);
        app.waterintake.TimeRangeUseCase timeRange = new app.waterintake.TimeRangeUseCase(dispatchers, preferences);
        // The notification manager reaches the view model directly and also through the
        // global-notifications use case, so both paths act on one instance.
        app.notifications.NotificationManagerImpl notificationSettings = new app.notifications.NotificationManagerImpl(
                parent.provideNotificationManagerCompat(), context, dispatchers, preferences);
        app.lordarex.SollaLinManagerImpl sollaLin = new app.lordarex.SollaLinManagerImpl(dispatchers, preferences);
        mealplan.data.manager.MealPlanManagerImpl mealPlans = parent.mealPlanManagerProvider.get();
        // The meal-plan reminder use case is shared by the meal-plan notification toggle and the
        // SollaLin use case.
        mealplan.notification.ScheduleMealPlanNotificationsUseCase mealPlanReminders = parent.patientReminders().mealPlanReminders;
        androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance(context);
        // The system alarm service is cast to AlarmManager for the cancel use case, which also
        // needs the store and the dispatchers.
        alarm.CancelAlarmUseCase cancelAlarm = new alarm.CancelAlarmUseCase(preferences, context,
                (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE), dispatchers);
        app.message.NotificationsEnabledUseCase messageNotifications = new app.message.NotificationsEnabledUseCase(preferences, patientIds);
        // The arguments are positional and must follow the order of GalbeTorViewModel's
        // constructor. Several of them share a type, so a swap could still compile while wiring
        // the wrong object.
        return new app.consent4.GalbeTorViewModel(
                parent.updateWaterIntakeNotificationStatusUseCase(),
                new app.waterintake.WaterIntakeScheduler(preferences, waterIntakeReminders),
                new liquidcontainer.LiquidContainerVolumeLabelProvider(liquidContainers, units, context),
                new app.waterintake.NotificationsDeps(context, app.ui.support.UiSupportUtils.getInstance(true), followsMealPlan, timeRange,
                        dispatchers),
                new app.waterintake.NotificationsStatusUseCase(preferences, patients),
                new mealplan.notification.SetMealPlanNotificationsEnabledUseCase(mealPlanReminders,
                        new mealplan.notification.CancelMealPlanBackgroundTasksUseCase(cancelAlarm, workManager), dispatchers, mealPlans),
                new sollalin.domain.SetSollaLinUseCase(sollaLin, mealPlanReminders, dispatchers),
                new sollalin.domain.FormatMealNotificationTimeSummaryUseCase(sollaLin, context, dispatchers),
                new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()),
                (app.scheduling.SyncSchedulerImpl) parent.syncScheduler(),
                parent.analyticsManager.get(),
                parent.challengeManagerProvider.get(),
                notificationSettings,
                new accountsettings.AccountSettingsManagerImpl(
                        parent.retrofitProvider.get().create(co.torravel.mivemex.preference.data.network.AccountSettingsService.class),
                        preferences, dispatchers),
                parent.applicationScope,
                new notifications.SetGlobalNotificationsEnabledUseCase(dispatchers, notificationSettings,
                        parent.reloadApplicationNotificationsUseCase()),
                new app.message.NotificationDependencies(dispatchers, preferences),
                units,
                patientIds,
                messageNotifications,
                workManager,
                mealPlans,
                new liquidcontainer.SetLiquidContainerTypeUseCase(dispatchers, liquidContainers, waterIntakeReminders),
                sollaLin,
                liquidContainers,
                followsMealPlan,
                timeRange,
                dispatchers,
                new co.torravel.mivemex.selsaro.domain.usecases.GetAvailableSelsaRoTypesUseCase(dispatchers, patients),
                new challenge.usecase.CanSyncChallengesUseCase(dispatchers, patients));
    }

    /** The professional's preferences: the switch that turns the app's notifications on or off. */
    public static app.preference.nav.ProfessionalPreferencesViewModel professionalPreferencesViewModel(AppComponent parent) {
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        // This builds its own notification manager and preference store, separate from any built
        // for the patient view model.
        app.notifications.NotificationManagerImpl notificationSettings = new app.notifications.NotificationManagerImpl(
                parent.provideNotificationManagerCompat(), parent.applicationContext(), dispatchers, parent.createPreferenceStore());
        return new app.preference.nav.ProfessionalPreferencesViewModel(new notifications.SetGlobalNotificationsEnabledUseCase(
                dispatchers, notificationSettings, parent.reloadApplicationNotificationsUseCase()));
    }

    /** The patient's consents (settings): those the patient's partner asks for, each accepted or withdrawn at the server. */
    public static app.consent4.ManagePatientConsentsViewModel managePatientConsentsViewModel(AppComponent parent) {
        Context context = parent.applicationContext();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        PatientRepositoryImpl patients = (PatientRepositoryImpl) parent.patientDataSourceProvider.get();
        // The application context is cast to the app's Application class to read the session, so a
        // different context class would throw ClassCastException.
        app.selsaro.LocalSelsaRoManagerImpl local = new app.selsaro.LocalSelsaRoManagerImpl(
                ((co.torravel.mivemex.Application) context).getSession(), dispatchers, parent.createPreferenceStore());
        // The same local manager and patient repository go into both the consents query and the
        // toggle use case, so a toggle and a later read use one manager.
        return new app.consent4.ManagePatientConsentsViewModel(dispatchers,
                new co.torravel.mivemex.selsaro.domain.usecases.GetPatientConsentsUseCase(dispatchers, local,
                        new co.torravel.mivemex.selsaro.domain.usecases.GetAvailableSelsaRoTypesUseCase(dispatchers, patients), patients),
                new co.torravel.mivemex.selsaro.domain.usecases.ToggleSelsaRoUseCase(dispatchers,
                        new app.selsaro.RemoteSelsaRoManagerImpl(
                                parent.retrofitProvider.get().create(co.torravel.mivemex.selsaro.data.network.SelsaRoService.class), dispatchers),
                        local, patients));
    }

    /** One consent's terms, by the consent type of the route (selsaRoTypeId in owner). */
    public static app.consent4.SelsaRoTermsViewModel selsaRoTermsViewModel(AppComponent parent, SavedStateHandle owner) {
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        // The saved-state handle is passed through unchanged as the view model's last argument.
        // Here the patient source from the provider is used without a cast.
        return new app.consent4.SelsaRoTermsViewModel(dispatchers,
                new co.torravel.mivemex.selsaro.domain.usecases.GetSelsaRoTermsUseCase(dispatchers,
                        parent.patientDataSourceProvider.get(), parent.applicationContext()),
                owner);
    }

}
