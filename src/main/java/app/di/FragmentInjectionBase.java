package app.di;

import action.ActionInjector;

import analytics.ui.AnalyticsFragmentInjector;

import app.activity.form.FormFragmentInjector;

import app.callbacks.ChallengeCallback;
import app.callbacks.ChallengeDetailsCallback;
import app.callbacks.OnboardingCallback;
import app.callbacks.ResultCallback;
import app.callbacks.ShareReportCallback;
import app.callbacks.TicketDialogCallback;

import app.conversation.injection.FragmentInjectionTarget;

import app.consent2.ConsentInjector;
import app.consent3.ConsentFragmentInjector;

import app.family.MivemexCareFamilyFragmentInjector;

import app.hilt.FragmentComponentInjector;

import app.measurement.view.MeasurementTypeDetailsInjector;
import app.measurement.view.MeasurementTypesInjector;
import app.measurement.view.MeasurementsFragmentInjector;
import app.measurement.view.NewMeasurementInjector;

import app.patientmenu.PatientMenuInjector;

import app.preference.nav.GalbeTorInjector;

import app.professional2.ProfessionalProfileInjector;

import app.recipe.inject.InjectableFragmentInjector;
import app.recipe.inject.InjectableSheetInjector;
import app.recipe.inject.RecipeFragmentInjector;

import app.recommendation.RecommendationsFragmentInjector;

import app.di.fragment.RevokedFragmentInjector;

import app.shopping.directions.EditShoppingListFragmentInjector;
import app.shopping.directions.EditShoppingListItemFragmentInjector;
import app.shopping.directions.NewShoppingListFragmentInjector;
import app.shopping.directions.NewShoppingListItemFragmentInjector;
import app.shopping.directions.ShoppingListFragmentInjector;
import app.shopping.directions.ShoppingListsFragmentInjector;

import challenge.ChallengeFragmentInjector;

import privavex.ui.host.CreatePrivaVexMealInjector;
import privavex.ui.host.PrivaVexFragmentInjector;
import privavex.ui.host.UpdatePrivaVexMealInjector;

import mealplan.draft.observers.DraftMealPlanFragmentInjector;

import patient.profile.ConversationsFragmentInjector;
import patient.profile.PatientProfileFragmentInjector;
import patient.profile.PatientProfileInjector;

import sydafen.hilt.SydaFenInjector;

import appointments.AppointmentsFragmentInjector;

/**
 * Gathers every fragment injector and the callback interfaces into one abstract type, so a
 * component of this type can be cast to any of them. A fragment whose injector is not listed here
 * cannot be cast from such a component; the cast throws ClassCastException. Several simple names
 * repeat across packages: FragmentInjector exists in app.mivemex.injection, patientdashboard,
 * app.fragment.hilt and appointments.ui. Those are written fully qualified, since importing two of
 * them by the same simple name would not compile. Adding a new fragment injector means adding it
 * to this list.
 */
public abstract class FragmentInjectionBase implements
        ChallengeFragmentInjector, ChallengeDetailsCallback, OnboardingCallback,
        ResultCallback, ChallengeCallback, ShareReportCallback,
        TicketDialogCallback, AnalyticsFragmentInjector, app.mivemex.injection.FragmentInjector,
        FragmentInjectionTarget,
        CreatePrivaVexMealInjector,
        PrivaVexFragmentInjector, UpdatePrivaVexMealInjector,
        DraftMealPlanFragmentInjector, MeasurementTypeDetailsInjector,
        MeasurementTypesInjector, MeasurementsFragmentInjector,
        NewMeasurementInjector, MivemexCareFamilyFragmentInjector,
        PatientProfileInjector, ConversationsFragmentInjector,
        PatientProfileFragmentInjector, ConsentInjector,
        patientdashboard.FragmentInjector, PatientMenuInjector, app.fragment.hilt.FragmentInjector,
        FragmentComponentInjector, GalbeTorInjector, ProfessionalProfileInjector,
        appointments.ui.FragmentInjector, AppointmentsFragmentInjector,
        ActionInjector, SydaFenInjector,
        RecipeFragmentInjector, InjectableFragmentInjector,
        InjectableSheetInjector, RecommendationsFragmentInjector,
        RevokedFragmentInjector, FormFragmentInjector, EditShoppingListFragmentInjector,
        EditShoppingListItemFragmentInjector, NewShoppingListFragmentInjector,
        NewShoppingListItemFragmentInjector, ShoppingListFragmentInjector,
        ShoppingListsFragmentInjector, ConsentFragmentInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
