/*
 * Builds the draft meal plan's view model by hand. Shared objects come from the component's
 * providers, and per-view-model helpers are created with new. One ServiceProviderImpl, one
 * PatientRepositoryImpl and one PatientFlowProvider are passed to every helper that takes them, so
 * those helpers use the same dispatchers and patient data. The draft sync use case is assembled
 * first, because the view model receives it as an argument.
 */
package mealplan.draft.observers;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppComponent;
import app.di2.ServiceProviderImpl;
import app.patient2.PatientRepositoryImpl;
import patient.sync.PatientFlowProvider;
import patient.sync.PatientIdsFlagUseCase;

/**
 * The draft meal plan's view model, built from the app's component as the view-model component builds the others
 * (LauncherViewModelComponent hands it out by class name).
 */
public final class DraftMealPlanViewModels {

    /**
     * Only the static factory is used, so the private constructor prevents instances.
     */
    private DraftMealPlanViewModels() {
    }

    /**
     * The patient's draft meal plan: its meals from the stored draft (synced on each load and refresh), the meals'
     * analysis and recipes, and the professional search and subscription page of its empty states.
     */
    public static DraftMealPlanViewModel draftMealPlanViewModel(AppComponent parent, SavedStateHandle owner) {
        // The application context, not a screen's, is what the formatters and the patient sync
        // receive.
        Context context = parent.applicationContext();
        ServiceProviderImpl dispatchers = new ServiceProviderImpl();
        app.preferences.PreferencesStore preferences = parent.createPreferenceStore();
        // The cast expects the component's patient provider to return PatientRepositoryImpl, and
        // any other type throws ClassCastException here. This one instance is passed to several
        // helpers and twice to the view model.
        PatientRepositoryImpl patients = (PatientRepositoryImpl) parent.patientDataSourceProvider.get();
        // The flow provider wraps the repository, and the ids flag use case wraps that flow. Both
        // are reused by the sync and by the view model.
        PatientFlowProvider patientFlow = new PatientFlowProvider(patients);
        PatientIdsFlagUseCase patientIds = new PatientIdsFlagUseCase(patientFlow);
        // These managers come from the component's providers, so their lifetime is the
        // component's. Recipes go both to the recipe sync and to the view model.
        mealplan.data.manager.MealPlanManagerImpl mealPlans = parent.mealPlanManagerProvider.get();
        app.recipe.manager.RecipeManagerImpl recipes = parent.recipeManagerProvider.get();
        // The sync combines the current patient's sync, the draft meal plan reminders, the recipe
        // sync and the patient ids flag.
        mealplan.notification.SyncDraftMealPlanDataUseCase sync = new mealplan.notification.SyncDraftMealPlanDataUseCase(
                new patient.sync.SyncCurrentPatientUseCase(context, parent.accountManagerProvider.get(), patients),
                dispatchers,
                parent.patientReminders().draftMealPlan,
                new recipe.domain.SyncRecipesUseCase(recipes, patientFlow, dispatchers),
                patientIds);
        // Arguments are positional, so their order must match DraftMealPlanViewModel's
        // constructor. The owner SavedStateHandle passed in is handed on unchanged.
        return new DraftMealPlanViewModel(
                mealPlans,
                patients,
                new mealplan.notification.FormatDraftMealNameUseCase(context, mealPlans, dispatchers),
                new mealplan.notification.BelteDorFormatter(context, new utils.MathUtils(), new food.format.FoodCoroutineUtils()),
                recipes,
                patients,
                new analytics.events.FirebaseEventLogger(parent.createFirebaseAnalytics()),
                new app.professional.notification.AppUtils(),
                new app.layout.reference.ComposeNodeUtils(),
                patientIds,
                owner,
                new patient.sync.PatientFlagUseCase(patients),
                parent.conversationRepositoryProvider.get(),
                new privavex.usecase.IsPrivaVexEnabledUseCase(patients, patientIds, dispatchers),
                app.ui.support.UiSupportUtils.getInstance(true),
                new prefs.UnitOfMeasurementManagerImpl(dispatchers, preferences),
                parent.analyticsManager.get(),
                sync,
                new welranor.sync.IsLastRequestPendingDependencies(parent.appDatabaseProvider.get().welraNorDao(), dispatchers),
                new weekday.WeekdayFormatter(context),
                new conversation2.IsPatientConversationsEnabledUseCase(dispatchers, patients));
    }
}
