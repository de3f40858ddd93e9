/*
 * Builds navigation destinations as a Function1 whose receiver is a NavGraphBuilder, choosing the
 * work by variant. Variant 0 registers one preferences destination wired to a GalbeTorFragment and
 * its NavHostController. Every other variant registers fourteen sign-up destinations sharing one
 * modifier, one state holder and one SignUpPatientViewModel. The three Object fields hold
 * different types per variant and are cast inside invoke, so callers must pair the variant with
 * matching arguments.
 */
package app.preference.nav;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.layout.g_2;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavGraphBuilder;

import app.actions.FragmentAction;
import app.callbacks.ValueSupplier;
import app.compose.ComposableContent;
import app.compose.ComposableLambdaFactory;
import app.listeners.FragmentCallback;
import app.navigation.Route;
import app.galbetor.GalbeTorNavGraph;
import app.ui.support.UiSupportUtils;

import co.torravel.mivemex.preference.ui.GalbeTorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import layout.ContentPadding;
import layout.PaddingModifiers;

import androidx.navigation.NavHostController;

import navigation.compose.NavGraphDestinations;

import signup.navigation.SignUpFormComposable;
import signup.navigation.SignUpNameContent;
import signup.navigation.SignUpWelcomeContent;
import signup.navigation.SignUpBodyMeasurementsScreen;
import signup.navigation.SignUpFormEffectContent;
import signup.navigation.SignUpBirthdateScreen;
import signup.navigation.SignUpCountryScreen;
import signup.navigation.SignUpCompanyScreen;
import signup.navigation.SignUpCountryErrorScreen;
import signup.navigation.SignUpGenderScreen;
import signup.navigation.SignUpMainConcernScreen;
import signup.navigation.SignUpPatientGraphRoute;
import signup.navigation.SignUpCredentialsScreen;
import signup.navigation.ObjectivesScreen;
import signup.navigation.RestrictionsAndDiseasesScreen;

import signup2.SignUpPatientViewModel;

import ui.state2.FloatStateHolder;

/** Builds either the patient preferences graph (variant 0) or the sign-up patient graph. */
public final class NavGraphLambda implements Function1 {

    /**
     * 0 selects the preferences graph; any other value selects the sign-up graph.
     */
    public final int variant;

    /**
     * A ContentPadding for variant 0, otherwise a Modifier.
     */
    public final Object first;

    /**
     * A GalbeTorFragment for variant 0, otherwise a SignUpPatientViewModel.
     */
    public final Object second;

    /**
     * An NavHostController for variant 0, otherwise a FloatStateHolder.
     */
    public final Object third;

    /**
     * Arguments are stored uncast; a type that does not match the variant only shows up as a
     * ClassCastException when invoke runs.
     */
    public NavGraphLambda(int variant, Object first, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object receiver) {
        // Fields are copied into locals before the switch; both branches return Unit.INSTANCE once
        // their destinations are added.
        int variant = this.variant;
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (variant) {
            case 0:
                ContentPadding innerPadding = (ContentPadding) firstArg;
                GalbeTorFragment galbeTorFragment = (GalbeTorFragment) secondArg;
                NavHostController navController = (NavHostController) thirdArg;
                NavGraphBuilder navGraphBuilder = (NavGraphBuilder) receiver;
                // Each check throws when its value is null, naming the captured value in the
                // message; the receiver is checked the same way.
                Intrinsics.checkNotNullParameter(innerPadding, "$innerPadding");
                Intrinsics.checkNotNullParameter(galbeTorFragment, "this$0");
                Intrinsics.checkNotNullParameter(navController, "$navController");
                Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
                // The graph object supplies its own route as the second string at registration
                // below.
                Route route = GalbeTorNavGraph.graph;
                // innerPadding is used twice, once to build the base modifier and again through
                // PaddingModifiers.apply, and the result then passes through
                // UiSupportUtils.withSemanticsClip.
                Modifier modifierWithSemanticsClip = UiSupportUtils.withSemanticsClip(PaddingModifiers.apply(f_2.e(g_2.c, innerPadding), innerPadding));
                // The fragment action and callback both get the fragment and code 10, and the
                // value supplier gets the nav controller and code 6; these become the handlers in
                // the preferences content.
                FragmentAction fragmentAction = new FragmentAction(galbeTorFragment, 10);
                FragmentCallback fragmentCallback = new FragmentCallback(galbeTorFragment, 10);
                ValueSupplier valueSupplier = new ValueSupplier(navController, 6);
                // getClass throws NullPointerException if GalbeTorNavGraph.graph is null, before
                // anything is registered.
                route.getClass();
                Intrinsics.checkNotNullParameter(modifierWithSemanticsClip, "modifier");
                String str = GalbeTorNavGraph.GalbeTorRoute.route16.route;
                // The fully qualified name is needed because this class shares the simple name
                // NavGraphLambda with the one in app.galbetor.
                app.galbetor.NavGraphLambda preferencesContent = new app.galbetor.NavGraphLambda(fragmentCallback, modifierWithSemanticsClip, fragmentAction, valueSupplier);
                // One destination is added with route16's route and the graph's route as its two
                // strings, null, the content lambda and 252, passed unchanged.
                NavGraphDestinations.addDialogBuilder(navGraphBuilder, str, route.route, null, preferencesContent, 252);
                return Unit.INSTANCE;
            default:
                // Every non-zero variant lands here, including negative values.
                Modifier modifier = (Modifier) firstArg;
                SignUpPatientViewModel signUpPatientViewModel = (SignUpPatientViewModel) secondArg;
                FloatStateHolder floatStateHolder = (FloatStateHolder) thirdArg;
                NavGraphBuilder signUpGraphBuilder = (NavGraphBuilder) receiver;
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                Intrinsics.checkNotNullParameter(signUpPatientViewModel, "$signUpPatientViewModel");
                Intrinsics.checkNotNullParameter(floatStateHolder, "$topNavState");
                Intrinsics.checkNotNullParameter(signUpGraphBuilder, "$this$navigation");
                // Each step below reads a route string, builds its screen content from the shared
                // values, wraps it in ComposableContent with a fixed int key and true, and adds it
                // with null and 126, the same for all fourteen routes.
                String welcomeRoute = SignUpPatientGraphRoute.WelcomeRoute.ROUTE.route;
                SignUpWelcomeContent signUpWelcomeContent = new SignUpWelcomeContent(modifier, floatStateHolder, signUpPatientViewModel);
                Object lambdaFactory = ComposableLambdaFactory.instance;
                // The int key passed to ComposableContent is different for every route in this
                // branch.
                NavGraphDestinations.addDialogDestination(signUpGraphBuilder, welcomeRoute, null, new ComposableContent(206572304, signUpWelcomeContent, true), 126);
                String nameRoute = SignUpPatientGraphRoute.NameRoute.ROUTE.route;
                SignUpNameContent signUpNameContent = new SignUpNameContent(modifier, floatStateHolder, signUpPatientViewModel);
                NavGraphDestinations.addDialogDestination(signUpGraphBuilder, nameRoute, null, new ComposableContent(1979265469, signUpNameContent, true), 126);
                String genderRoute = SignUpPatientGraphRoute.GenderRoute.ROUTE.route;
                SignUpGenderScreen signUpGenderScreen = new SignUpGenderScreen(modifier, floatStateHolder, signUpPatientViewModel);
                NavGraphDestinations.addDialogDestination(signUpGraphBuilder, genderRoute, null, new ComposableContent(637798663, signUpGenderScreen, true), 126);
                String countryRoute = SignUpPatientGraphRoute.CountryRoute.ROUTE.route;
                SignUpCountryScreen signUpCountryScreen = new SignUpCountryScreen(modifier, floatStateHolder, signUpPatientViewModel);
                NavGraphDestinations.addDialogDestination(signUpGraphBuilder, countryRoute, null, new ComposableContent(834252860, signUpCountryScreen, true), 126);
                String countryErrorRoute = SignUpPatientGraphRoute.CountryErrorRoute.ROUTE.route;
                // The country error screen takes only the view model and the modifier, in that
                // order, and no state holder.
                SignUpCountryErrorScreen signUpCountryErrorScreen = new SignUpCountryErrorScreen(signUpPatientViewModel, modifier);
                NavGraphDestinations.addDialogDestination(signUpGraphBuilder, countryErrorRoute, null, new ComposableContent(643389197, signUpCountryErrorScreen, true), 126);
                String companyRoute = SignUpPatientGraphRoute.CompanyRoute.ROUTE.route;
                SignUpCompanyScreen signUpCompanyScreen = new SignUpCompanyScreen(modifier, floatStateHolder, signUpPatientViewModel);
                NavGraphDestinations.addDialogDestination(signUpGraphBuilder, companyRoute, null, new ComposableContent(2017694997, signUpCompanyScreen, true), 126);
                String nutritionistWelcomeRoute = SignUpPatientGraphRoute.NutritionistWelcomeRoute.ROUTE.route;
                // The nutritionist welcome route is backed by SignUpFormEffectContent.
                SignUpFormEffectContent signUpFormEffectContent = new SignUpFormEffectContent(modifier, floatStateHolder, signUpPatientViewModel);
                NavGraphDestinations.addDialogDestination(signUpGraphBuilder, nutritionistWelcomeRoute, null, new ComposableContent(-752242398, signUpFormEffectContent, true), 126);
                String birthdateRoute = SignUpPatientGraphRoute.BirthdateRoute.ROUTE.route;
                SignUpBirthdateScreen signUpBirthdateScreen = new SignUpBirthdateScreen(modifier, floatStateHolder, signUpPatientViewModel);
                NavGraphDestinations.addDialogDestination(signUpGraphBuilder, birthdateRoute, null, new ComposableContent(-1681384091, signUpBirthdateScreen, true), 126);
                String objectivesRoute = SignUpPatientGraphRoute.ObjectivesRoute.ROUTE.route;
                ObjectivesScreen objectivesScreen = new ObjectivesScreen(modifier, floatStateHolder, signUpPatientViewModel);
                NavGraphDestinations.addDialogDestination(signUpGraphBuilder, objectivesRoute, null, new ComposableContent(-1726675890, objectivesScreen, true), 126);
                String bodyMeasurementsRoute = SignUpPatientGraphRoute.BodyMeasurementsRoute.ROUTE.route;
                SignUpBodyMeasurementsScreen signUpBodyMeasurementsScreen = new SignUpBodyMeasurementsScreen(modifier, floatStateHolder, signUpPatientViewModel);
                NavGraphDestinations.addDialogDestination(signUpGraphBuilder, bodyMeasurementsRoute, null, new ComposableContent(98099215, signUpBodyMeasurementsScreen, true), 126);
                String mainConcernRoute = SignUpPatientGraphRoute.MainConcernRoute.ROUTE.route;
                SignUpMainConcernScreen signUpMainConcernScreen = new SignUpMainConcernScreen(modifier, floatStateHolder, signUpPatientViewModel);
                NavGraphDestinations.addDialogDestination(signUpGraphBuilder, mainConcernRoute, null, new ComposableContent(378516011, signUpMainConcernScreen, true), 126);
                String restrictionsAndDiseasesRoute = SignUpPatientGraphRoute.RestrictionsAndDiseasesRoute.ROUTE.route;
                RestrictionsAndDiseasesScreen restrictionsAndDiseasesScreen = new RestrictionsAndDiseasesScreen(modifier, floatStateHolder, signUpPatientViewModel);
                NavGraphDestinations.addDialogDestination(signUpGraphBuilder, restrictionsAndDiseasesRoute, null, new ComposableContent(58595467, restrictionsAndDiseasesScreen, true), 126);
                String healthConditionsRoute = SignUpPatientGraphRoute.HealthConditionsRoute.ROUTE.route;
                // The health conditions route is backed by SignUpFormComposable.
                SignUpFormComposable signUpFormComposable = new SignUpFormComposable(modifier, floatStateHolder, signUpPatientViewModel);
                NavGraphDestinations.addDialogDestination(signUpGraphBuilder, healthConditionsRoute, null, new ComposableContent(658648052, signUpFormComposable, true), 126);
                String credentialsRoute = SignUpPatientGraphRoute.CredentialsRoute.ROUTE.route;
                SignUpCredentialsScreen signUpCredentialsScreen = new SignUpCredentialsScreen(modifier, floatStateHolder, signUpPatientViewModel);
                NavGraphDestinations.addDialogDestination(signUpGraphBuilder, credentialsRoute, null, new ComposableContent(-2122245962, signUpCredentialsScreen, true), 126);
                // Destinations are added in this order, welcome first and credentials last.
                return Unit.INSTANCE;
        }
    }
}
