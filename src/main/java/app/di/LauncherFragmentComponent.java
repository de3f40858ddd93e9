/*
 * Hilt fragment component for the screens the launcher's activity component serves. Each inject
 * method calls injectBase, which sets BaseFragment's analytics manager and app-settings logger
 * from the app-wide AppComponent. Of the fragments injected here, only ConversationsFragment gets
 * anything more, namely the conversation repository. The constructor keeps the singleton and
 * retained components. The view-model factory is built from the same
 * LauncherViewModelComponent.keys() and ServiceComponentBuilder as in LauncherActivityComponent,
 * so a fragment resolves Hilt view models the same way as its host activity.
 */
package app.di;

import androidx.fragment.app.Fragment;

import analytics.events.FirebaseEventLogger;
import app.mivemex.injection.ProfessionalConversationsFragment;
import app.ui2.BaseFragment;
import appointments.ui.AppointmentsFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment component of the screens that LauncherActivityComponent serves: the part of the
 * fragment injectors that FragmentInjectionBase gathers whose fragments are in the build (the
 * professional dashboard's pages), and the fragments' view-model factory. It stands in for the
 * fragment component until the fragments of every part are in the build.
 */
public final class LauncherFragmentComponent implements FragmentComponent, app.shopping.directions.ShoppingListsFragmentInjector,
        app.shopping.directions.ShoppingListFragmentInjector,
        app.shopping.directions.EditShoppingListFragmentInjector,
        app.shopping.directions.NewShoppingListFragmentInjector,
        app.shopping.directions.NewShoppingListItemFragmentInjector,
        app.shopping.directions.EditShoppingListItemFragmentInjector,
        app.mivemex.injection.FragmentInjector, app.conversation.injection.FragmentComponent, appointments.ui.FragmentInjector, app.fragment.hilt.FragmentInjector,
        app.di.fragment.RevokedFragmentInjector, app.consent3.ConsentFragmentInjector, app.consent2.ConsentInjector,
        privavex.ui.host.PrivaVexFragmentInjector, privavex.ui.host.UpdatePrivaVexMealInjector,
        privavex.ui.host.CreatePrivaVexMealInjector,
        sydafen.hilt.SydaFenInjector, co.torravel.mivemex.syvaza.ui.SyvaZaInjector, app.hilt.FragmentComponentInjector,
        co.torravel.mivemex.teldetec.ui.TeldeTecInjector, co.torravel.mivemex.changeemail.ui.ChangeEmailInjector, app.recommendation.RecommendationsFragmentInjector,
        app.professional2.ProfessionalProfileInjector,
        form.ScheduleAppointmentInjector, co.torravel.mivemex.appointment.ui.CancelAppointmentReasonsInjector, app.measurement.view.MeasurementTypesInjector,
        app.measurement.view.NewMeasurementInjector, app.measurement.view.MeasurementTypeDetailsInjector,
        app.measurement.view.MeasurementsFragmentInjector,
        patientdashboard.FragmentInjector,
        app.recipe.inject.RecipeFragmentInjector, app.recipe.inject.InjectableFragmentInjector,
        app.recipe.inject.InjectableSheetInjector, app.patientmenu.PatientMenuInjector,
        app.preference.nav.GalbeTorInjector, patient.profile.PatientProfileFragmentInjector,
        co.torravel.mivemex.b2b.challenge.ui.ChallengesFragmentInjector, app.family.MivemexCareFamilyFragmentInjector,
        co.torravel.mivemex.b2b.challenge.ui.ChallengeDetailsFragmentInjector,
        mealplan.draft.observers.DraftMealPlanFragmentInjector,
        patient.profile.ConversationsFragmentInjector, patient.profile.PatientInformationInjector,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {

    // Source of the analytics provider, the Firebase analytics factory and the conversation
    // repository used below.
    public final AppComponent singletonComponent;
    // Used only to build the ServiceComponentBuilder for the view-model factory.
    public final RetainedComponentImpl activityRetainedComponent;
    // The inject methods write into the fragment passed to them, not into this field.
    public final Fragment fragment;

    public LauncherFragmentComponent(
            AppComponent singletonComponent,
            RetainedComponentImpl activityRetainedComponent,
            Fragment fragment) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.fragment = fragment;
    }

    /** BaseFragment's injected fields. */
    private void injectBase(BaseFragment fragment) {
        fragment.analytics = singletonComponent.analyticsManager.get();
        fragment.setAppSettings$mivemex(new FirebaseEventLogger(singletonComponent.createFirebaseAnalytics()));
    }

    @Override
    public void inject(co.torravel.mivemex.preference.ui.GalbeTorFragment fragment) {
        // Like most fragments here, the preferences fragment needs only BaseFragment's fields.
        injectBase(fragment);
    }

    @Override
    public void injectFragment(ProfessionalConversationsFragment fragment) {
        // The professional's and the patient's conversation lists both need only BaseFragment's
        // fields.
        injectBase(fragment);
    }

    @Override
    public void injectFragment(co.torravel.mivemex.conversation.view.ui.patient.PatientConversationsFragment fragment) {
        injectBase(fragment);
    }

    /** The patient screen's conversations tab: BaseFragment's fields and the conversations. */
    @Override
    public void inject(patient.profile.ConversationsFragment fragment) {
        injectBase(fragment);
        // The conversations tab is the only fragment here with a field beyond BaseFragment's; it
        // reads the same repository provider as the conversation activities.
        fragment.conversationRepository = singletonComponent.conversationRepositoryProvider.get();
    }

    @Override
    public void injectInto(AppointmentsFragment fragment) {
        // The appointments, patients and revoked fragments need only BaseFragment's fields.
        injectBase(fragment);
    }

    @Override
    public void injectPatientsFragment(app.fragment.hilt.PatientsFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void injectRevokedFragment(co.torravel.mivemex.revoked.ui.RevokedFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void injectShoppingListsFragment(co.torravel.mivemex.shoppinglist.ui.ShoppingListsFragment fragment) {
        // Each of the six shopping-list fragments needs only BaseFragment's fields; the patient
        // store comes from their host activity's injection, not from here.
        injectBase(fragment);
    }

    @Override
    public void injectShoppingListFragment(co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void injectEditShoppingListFragment(co.torravel.mivemex.shoppinglist.ui.EditShoppingListFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void injectNewShoppingListFragment(co.torravel.mivemex.shoppinglist.ui.NewShoppingListFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void injectNewShoppingListItemFragment(co.torravel.mivemex.shoppinglist.ui.NewShoppingListItemFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void injectEditShoppingListItemFragment(co.torravel.mivemex.shoppinglist.ui.EditShoppingListItemFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void injectPrivaVexFragment(co.torravel.mivemex.privavex.ui.PrivaVexFragment fragment) {
        // The three PrivaVex fragments (list, update, create) share BaseFragment injection and
        // nothing else.
        injectBase(fragment);
    }

    @Override
    public void injectUpdatePrivaVexMealFragment(co.torravel.mivemex.privavex.ui.UpdatePrivaVexMealFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void injectCreatePrivaVexMealFragment(co.torravel.mivemex.privavex.ui.CreatePrivaVexMealFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void inject(co.torravel.mivemex.sydafen.ui.SydaFenFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void inject(co.torravel.mivemex.syvaza.ui.SyvaZaFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void inject(co.torravel.mivemex.cynodex.ui.ProfessionalCynoDexFragment fragment) {
        // The professional CynoDex fragment shares its injection with the SydaFen, SyvaZa and
        // TeldeTec fragments around it.
        injectBase(fragment);
    }

    @Override
    public void inject(co.torravel.mivemex.teldetec.ui.TeldeTecFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void inject(co.torravel.mivemex.changeemail.ui.ChangeEmailFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void injectProfessionalProfile(co.torravel.mivemex.professional.view.ProfessionalProfileFragment fragment) {
        // The profile, recommendations, appointment, patient menu and patient profile fragments
        // each need only BaseFragment's fields.
        injectBase(fragment);
    }

    @Override
    public void inject(co.torravel.mivemex.recommendation.ui.RecommendationsFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void inject(co.torravel.mivemex.scheduleappointment.ui.ScheduleAppointmentFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void inject(co.torravel.mivemex.appointment.ui.CancelAppointmentReasonsFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void inject(co.torravel.mivemex.patientmenu.ui.PatientMenuFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void inject(co.torravel.mivemex.patient.view.PatientProfileFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void inject(co.torravel.mivemex.nutriumcare.family.ui.MivemexCareFamilyFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void inject(co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment fragment) {
        // The challenges list and the challenge details are injected alike, with no
        // challenge-specific service.
        injectBase(fragment);
    }

    @Override
    public void inject(co.torravel.mivemex.b2b.challenge.ui.ChallengeDetailsFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void injectFragment(co.torravel.mivemex.elrador.ui.PatientDashboardWidgetsFragment fragment) {
        // The patient dashboard widgets are injected here as a plain BaseFragment.
        injectBase(fragment);
    }

    @Override
    public void injectRecipeFragment(co.torravel.mivemex.recipe.ui.RecipeFragment fragment) {
        // The recipe fragment, the draft meal plan and the recipe's information and checklist
        // pages all need only BaseFragment's fields.
        injectBase(fragment);
    }

    @Override
    public void injectDraftMealPlanFragment(co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void injectRecipeInformationFragment(app.recipe.inject.RecipeInformationFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void injectRecipeCheckListFragment(app.recipe.inject.RecipeCheckListFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void inject(co.torravel.mivemex.measurement.view.MeasurementTypesFragment fragment) {
        // The four measurement fragments take no patient store here; only MeasurementsActivity
        // receives one.
        injectBase(fragment);
    }

    @Override
    public void inject(co.torravel.mivemex.measurement.view.NewMeasurementFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void inject(co.torravel.mivemex.measurement.view.MeasurementTypeDetailsFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public void inject(co.torravel.mivemex.measurement.view.MeasurementsFragment fragment) {
        injectBase(fragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds its key map directly rather than through a getViewModelKeys method, from the same
        // LauncherViewModelComponent.keys() as the activity component. It pairs the map with a new
        // ServiceComponentBuilder on each call, so Hilt builds the same view-model classes for
        // fragments as for their activities.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                dagger.internal.LazyClassKeyMap.of(LauncherViewModelComponent.keys()),
                new ServiceComponentBuilder(singletonComponent, activityRetainedComponent));
    }
}
