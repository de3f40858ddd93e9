/*
 * Packs eight unrelated one-argument callbacks into a single Function1. The case index given at
 * construction picks the callback, and the type of each of the two captured values depends on that
 * case. invoke casts the captures and its argument to the types that case expects and null-checks
 * most of them. It then performs one side effect and returns Unit. The callbacks measure a button
 * height, stack two placeables with a spacer across their seam, and mirror paging load states into
 * two view models. Others handle a keyboard search action, a dialog discard, a checkbox toggle and
 * queued permission requests, and one registers the sign-in and sign-up navigation destinations.
 */
package app.scheduling.callbacks;

import app.shopping.adapter.GroupListAdapter;
import androidx.compose.ui.Modifier;
import app.lambdas.ArgumentLambda;
import app.events3.AuthEvent;
import co.torravel.mivemex.shoppinglist.ui.ShoppingListsFragment;
import composables.ComposableLambda;
import composables.ComposableLambdaFactory;
import app.callbacks.ConfigurationLambda;
import app.callbacks.ResultLambda;
import app.mivemex.injection.ConversationListAdapter;
import app.mivemex.injection.ProfessionalConversationsFragment;
import app.mivemex.injection.ProfessionalConversationsUiState;
import conversation.viewmodel.ProfessionalConversationsViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.focus.FocusManager;
import app.meal.intent.FoodSearchEvent;
import app.meal.intent.MealEditEvent;
import iterables.Iterables;
import java.time.LocalDateTime;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import layout.LayoutCoordinates;
import androidx.compose.ui.layout.Placeable;
import lists.ListFactory;
import navargs.NavArguments;
import navcompose.NavDestinations;
import navigation.NamedNavArgument;
import androidx.navigation.NavGraphBuilder;
import app.multichoice.ConfigLambda;
import app.multichoice.OptionLambda;
import app.multichoice.SemanticsSwitchLambda;
import app.multichoice.SwitchLambda;
import app.paging.CombinedLoadStates;
import app.paging.LoadState;
import paging.LoadStates;
import permission.PermissionController;
import platform.KeyboardController;
import androidx.compose.runtime.MutableState;
import app.dialog.ScreenLambda;
import datepicker.ui.MultiLambda;
import datepicker.ui.SemanticsConfigurer;
import shoppinglist.viewmodel.ShoppingListsViewModel;
import shoppinglist.state.ShoppingListsState;
import signup.navigation.NavArgumentConfigurer;
import signin.PatientSignUpScreen;
import signup.navigation.SignInComposable;
import signup.navigation.SignInGraph;
import signin.SignUpCareErrorScreen;
import signin.SignUpCareScreen;
import signup.navigation.SignUpComposable;
import signup.navigation.SignUpOptionsScreen;
import signup.navigation.SignUpPartnerScreen;
import signup.navigation.SignUpPartnersScreen;
import signup.navigation.SignUpPractitionerScreen;
import signup.navigation.SignUpWithCodeScreen;
import signup.navigation.ViewModelScreenRoute;
import snapshots.PendingPermissionRequests;
import app.lambdas2.TaggedFunction1;
import textinput.KeyboardActionScope;
import units.Density;
import units.Dp;
import java.util.ArrayList;
import java.util.List;

/**
 * A capture whose type does not match caseIndex is not caught at construction; it fails with a
 * ClassCastException only when invoke runs that case.
 */
public final class ScreenCallbacks implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 through 7 have their own cases, and any other value
     * falls into the shopping-list branch.
     */
    public final int caseIndex;
    /**
     * Its meaning and type depend on caseIndex. For example, it is a Density in case 0, a
     * conversations fragment in case 2 and a shopping-lists fragment in the default case.
     */
    public final Object firstCapture;
    public final Object secondCapture;

    /**
     * Stores the captures as given; type and null checks are deferred to invoke, so a bad capture
     * surfaces only on the first call.
     */
    public ScreenCallbacks(int caseIndex, Object firstCapture, Object secondCapture) {
        this.caseIndex = caseIndex;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    @Override
    public final Object invoke(Object it) {
        Object first = this.firstCapture;
        Object second = this.secondCapture;
        switch (this.caseIndex) {
            // Receives the node's LayoutCoordinates and records its measured height in a Compose
            // state.
            case 0: {
                Density localDensity = (Density) first;
                MutableState floatingActionButtonHeight$delegate = (MutableState) second;
                LayoutCoordinates coordinates = (LayoutCoordinates) it;
                Intrinsics.checkNotNullParameter(localDensity, "$localDensity");
                Intrinsics.checkNotNullParameter(floatingActionButtonHeight$delegate, "$floatingActionButtonHeight$delegate");
                Intrinsics.checkNotNullParameter(coordinates, "coordinates");
                // the lower 32 bits of the packed size hold the height
                float height = localDensity.toDp((int) (coordinates.size() & 4294967295L));
                // The pixel height is turned into Dp through the current density before it is
                // stored, e.g. 168 px at density 2.0 becomes 84 dp. Writing the state notifies
                // every reader of the height.
                floatingActionButtonHeight$delegate.setValue(new Dp(height));
                return Unit.INSTANCE;
            }
            case 1: {
                // Needs at least two measured placeables in the list; with fewer, get throws
                // IndexOutOfBoundsException.
                List items = (List) first;
                Placeable spacerPlaceable = (Placeable) second;
                Placeable.PlacementScope layout = (Placeable.PlacementScope) it;
                Intrinsics.checkNotNullParameter(items, "$items");
                Intrinsics.checkNotNullParameter(spacerPlaceable, "$spacerPlaceable");
                Intrinsics.checkNotNullParameter(layout, "$this$layout");
                // The first item sits at the top-left corner, and the second starts directly below
                // it at the first item's height.
                layout.place((Placeable) items.get(0), 0, 0, 0f);
                layout.place((Placeable) items.get(1), 0, ((Placeable) items.get(0)).getHeight(), 0f);
                // Centres the spacer on the seam between the two items. With a 100 px first item
                // and a 9 px spacer, y = 100 - 9/2 = 96 by integer division, so the spacer covers
                // 96 to 105. It is placed after both items, so at equal z it draws over them.
                layout.place(spacerPlaceable, 0, ((Placeable) items.get(0)).getHeight() - (spacerPlaceable.getHeight() / 2), 0f);
                return Unit.INSTANCE;
            }
            case 2: {
                ProfessionalConversationsFragment this$0 = (ProfessionalConversationsFragment) first;
                ConversationListAdapter this_apply = (ConversationListAdapter) second;
                CombinedLoadStates loadStates = (CombinedLoadStates) it;
                int initialIndex = ProfessionalConversationsFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(loadStates, "it");
                // The view model's state is updated from the adapter's current row count and the
                // latest combined load states.
                ProfessionalConversationsViewModel viewModel = this$0.getViewModel();
                int itemCount = this_apply.getItemCount();
                MutableStateFlow mutableStateFlow;
                Object value;
                // Compare-and-set loop: it reads the current state, builds a copy with the loading
                // flag, the has-items flag and the archived setting, and retries if another writer
                // replaced the value in between, so no concurrent update is lost.
                do {
                    mutableStateFlow = viewModel.uiState;
                } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                        ProfessionalConversationsUiState.copy((ProfessionalConversationsUiState) value, loadStates.refresh instanceof LoadState.LoadStateActive, itemCount > 0, null, viewModel.showArchived, 9)));
                // Errors are taken only from the mediator's refresh state. A null mediator or a
                // refresh that is not an error leaves the view model's error untouched.
                LoadStates mediator = loadStates.mediator;
                if (mediator != null) {
                    LoadState refresh = mediator.refresh;
                    if (refresh instanceof LoadState.LoadStateError) {
                        viewModel.setError(((LoadState.LoadStateError) refresh).error);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 onIntent = (Function1) first;
                KeyboardController keyboardController = (KeyboardController) second;
                KeyboardActionScope KeyboardActions = (KeyboardActionScope) it;
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                Intrinsics.checkNotNullParameter(KeyboardActions, "$this$KeyboardActions");
                // The fixed tag marks the remote search as started from the keyboard action, not
                // from another control.
                onIntent.invoke(new FoodSearchEvent.RemoteSearchIntent("keyboard"));
                // keyboardController is not null-checked with the other captures, so when it is
                // absent the search is still sent and only the hiding is skipped.
                if (keyboardController != null) {
                    keyboardController.hide();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Function1 onIntent = (Function1) first;
                MutableState currentDialog$delegate = (MutableState) second;
                ((Integer) it).intValue();
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                Intrinsics.checkNotNullParameter(currentDialog$delegate, "$currentDialog$delegate");
                // The integer argument is unboxed but otherwise ignored, so any value closes the
                // dialog. The dialog state is cleared before the discard event is sent.
                currentDialog$delegate.setValue(null);
                onIntent.invoke(MealEditEvent.MealDiscarded.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                PendingPermissionRequests pendingPermissionRequests = (PendingPermissionRequests) first;
                MutableState openPreferenceDialog$delegate = (MutableState) second;
                List<PermissionController> permissions = (List) it;
                Intrinsics.checkNotNullParameter(pendingPermissionRequests, "$pendingPermissionRequests");
                Intrinsics.checkNotNullParameter(openPreferenceDialog$delegate, "$openPreferenceDialog$delegate");
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                // Clearing first makes the pending list hold only this batch, so any requests
                // still queued from an earlier call are dropped.
                pendingPermissionRequests.clear();
                // Builds one timestamped pair per permission, in list order. Each pair calls now()
                // separately, so times within one batch can differ slightly, and an empty list
                // leaves the pending requests empty.
                ArrayList<Pair<LocalDateTime, PermissionController>> requests = new ArrayList<>(Iterables.sizeOrDefault(permissions));
                for (PermissionController permission : permissions) {
                    requests.add(new Pair<>(LocalDateTime.now(), permission));
                }
                pendingPermissionRequests.addAll(requests);
                // Clearing this state dismisses the preference dialog once the new requests are
                // queued.
                openPreferenceDialog$delegate.setValue(null);
                return Unit.INSTANCE;
            }
            case 6: {
                Modifier modifier = (Modifier) first;
                SignInGraph.SignInRoute.SignInArgs defaultSignInArgs = (SignInGraph.SignInRoute.SignInArgs) second;
                NavGraphBuilder navigation = (NavGraphBuilder) it;
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                Intrinsics.checkNotNullParameter(defaultSignInArgs, "$defaultSignInArgs");
                Intrinsics.checkNotNullParameter(navigation, "$this$navigation");
                // The route is the base sign-in route followed by query placeholders in braces,
                // which navigation fills from the named arguments declared below.
                String signInRoute = SignInGraph.SignInRoute.INSTANCE.route + "?partnerExternalId={partnerExternalId}&email={email}&companyId={companyId}&externalEntityIdForSignUp={externalEntityIdForSignUp}&externalCountryCode={externalCountryCode}&faqUrl={faqUrl}&password={password}&sign_in_with_email_and_password={sign_in_with_email_and_password}&company_and_department_event={company_and_department_event}&show_toast={show_toast}";
                // Each named argument gets its own configurer lambda. Only the first two also
                // capture defaultSignInArgs; the rest are built from a numeric selector alone.
                List signInArguments = ListFactory.listOf(new NamedNavArgument[]{NavArguments.navArgument("authentication_token", new NavArgumentConfigurer(defaultSignInArgs, 1)), NavArguments.navArgument("session_activity.subscription_dialog", new ResultLambda(defaultSignInArgs, 11)), NavArguments.navArgument("partnerExternalId", new TaggedFunction1(14)), NavArguments.navArgument("email", new ScreenLambda(17)), NavArguments.navArgument("companyId", new SemanticsConfigurer(9)), NavArguments.navArgument("externalEntityIdForSignUp", new OptionLambda(14)), NavArguments.navArgument("externalCountryCode", new ConfigLambda(18)), NavArguments.navArgument("password", new SwitchLambda(12)), NavArguments.navArgument("sign_in_with_email_and_password", new ArgumentLambda(8)), NavArguments.navArgument("company_and_department_event", new SemanticsSwitchLambda(12)), NavArguments.navArgument("show_toast", new ConfigurationLambda(13))});
                // Every screen composable in this graph is built around the same captured
                // modifier, so all destinations share it.
                SignInComposable signInComposable = new SignInComposable(modifier);
                Object composableLambdaFactory = ComposableLambdaFactory.instance;
                // Registers the sign-in destination with its argument list. The trailing flag is
                // 124 for destinations that pass arguments and 126 for those that pass null.
                NavDestinations.composable(navigation, signInRoute, signInArguments, new ComposableLambda(-733599124, signInComposable, true), 124);
                String signUpRoute = SignInGraph.SignUpRoute.INSTANCE.route;
                SignUpOptionsScreen signUpOptionsScreen = new SignUpOptionsScreen(modifier);
                NavDestinations.composable(navigation, signUpRoute, null, new ComposableLambda(-1454335254, signUpOptionsScreen, true), 126);
                String practitionerRoute = SignInGraph.SignUpPractitionerRoute.INSTANCE.route;
                SignUpPractitionerScreen signUpPractitionerScreen = new SignUpPractitionerScreen(modifier);
                NavDestinations.composable(navigation, practitionerRoute, null, new ComposableLambda(-401649965, signUpPractitionerScreen, true), 126);
                String noneRoute = SignInGraph.SignUpNoneRoute.INSTANCE.route;
                ViewModelScreenRoute viewModelScreenRoute = new ViewModelScreenRoute(modifier);
                NavDestinations.composable(navigation, noneRoute, null, new ComposableLambda(-1438766542, viewModelScreenRoute, true), 126);
                String partnersRoute = SignInGraph.SignUpPartnersRoute.INSTANCE.route;
                SignUpPartnersScreen signUpPartnersScreen = new SignUpPartnersScreen(modifier);
                NavDestinations.composable(navigation, partnersRoute, null, new ComposableLambda(1656068368, signUpPartnersScreen, true), 126);
                // The partner screen declares only this one query parameter.
                String partnerRoute = SignInGraph.SignUpPartnerRoute.INSTANCE.route + "?externalEntityIdForSignUp={externalEntityIdForSignUp}";
                List partnerArguments = ListFactory.listOf(NavArguments.navArgument("externalEntityIdForSignUp", new ArgumentLambda(7)));
                SignUpPartnerScreen signUpPartnerScreen = new SignUpPartnerScreen(modifier);
                NavDestinations.composable(navigation, partnerRoute, partnerArguments, new ComposableLambda(-395070131, signUpPartnerScreen, true), 124);
                // The with-code screen takes the sign-up code as its only query parameter.
                String withCodeRoute = SignInGraph.SignUpWithCodeRoute.INSTANCE.route + "?sign_up_code={sign_up_code}";
                List withCodeArguments = ListFactory.listOf(NavArguments.navArgument("sign_up_code", new ConfigurationLambda(14)));
                SignUpWithCodeScreen signUpWithCodeScreen = new SignUpWithCodeScreen(modifier);
                NavDestinations.composable(navigation, withCodeRoute, withCodeArguments, new ComposableLambda(-1559409944, signUpWithCodeScreen, true), 124);
                String familyErrorRoute = SignInGraph.SignUpWithCodeFamilyErrorRoute.INSTANCE.route;
                SignUpComposable signUpComposable = new SignUpComposable(modifier);
                NavDestinations.composable(navigation, familyErrorRoute, null, new ComposableLambda(-1925487996, signUpComposable, true), 126);
                String careRoute = SignInGraph.SignUpCareRoute.INSTANCE.route;
                SignUpCareScreen signUpCareScreen = new SignUpCareScreen(modifier);
                NavDestinations.composable(navigation, careRoute, null, new ComposableLambda(1435651304, signUpCareScreen, true), 126);
                // The care error screen receives its error code through this query parameter.
                String careErrorRoute = SignInGraph.SignUpCareErrorRoute.INSTANCE.route + "?errorCode={errorCode}";
                List careErrorArguments = ListFactory.listOf(NavArguments.navArgument("errorCode", new ArgumentLambda(9)));
                SignUpCareErrorScreen signUpCareErrorScreen = new SignUpCareErrorScreen(modifier);
                NavDestinations.composable(navigation, careErrorRoute, careErrorArguments, new ComposableLambda(-781929472, signUpCareErrorScreen, true), 124);
                // The patient sign-up route repeats the first six sign-in query parameters but
                // takes invitationCode in place of the password, sign-in mode, company event and
                // toast parameters.
                String patientSignUpRoute = SignInGraph.PatientSignUpRoute.INSTANCE.route + "?partnerExternalId={partnerExternalId}&email={email}&companyId={companyId}&externalEntityIdForSignUp={externalEntityIdForSignUp}&externalCountryCode={externalCountryCode}&faqUrl={faqUrl}&invitationCode={invitationCode}";
                List patientSignUpArguments = ListFactory.listOf(new NamedNavArgument[]{NavArguments.navArgument("partnerExternalId", new MultiLambda(13)), NavArguments.navArgument("email", new TaggedFunction1(15)), NavArguments.navArgument("companyId", new ScreenLambda(18)), NavArguments.navArgument("externalEntityIdForSignUp", new SemanticsConfigurer(10)), NavArguments.navArgument("externalCountryCode", new OptionLambda(15)), NavArguments.navArgument("faqUrl", new ConfigLambda(19)), NavArguments.navArgument("invitationCode", new SwitchLambda(13))});
                PatientSignUpScreen patientSignUpScreen = new PatientSignUpScreen(modifier);
                NavDestinations.composable(navigation, patientSignUpRoute, patientSignUpArguments, new ComposableLambda(966125760, patientSignUpScreen, true), 124);
                return Unit.INSTANCE;
            }
            case 7: {
                FocusManager focusManager = (FocusManager) first;
                Function1 onIntent = (Function1) second;
                // Unboxing the argument throws if the caller passes null, before any other work
                // happens.
                boolean checked = (Boolean) it;
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                // Focus is cleared without forcing before the event is sent, so a text field that
                // is being edited loses focus when the box is toggled.
                focusManager.clearFocus(false);
                onIntent.invoke(new AuthEvent.OnCheckTermsAndPrivacy(checked));
                return Unit.INSTANCE;
            }
            default: {
                // Handles every caseIndex outside 0 to 7 and mirrors paging state into the
                // shopping-lists view model.
                ShoppingListsFragment fragment = (ShoppingListsFragment) first;
                GroupListAdapter adapter = (GroupListAdapter) second;
                CombinedLoadStates loadStates = (CombinedLoadStates) it;
                int zero = ShoppingListsFragment.zero;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$this_apply");
                Intrinsics.checkNotNullParameter(loadStates, "loadStates");
                ShoppingListsViewModel viewModel = fragment.getViewModel();
                boolean hasItems = adapter.getItemCount() > 0;
                boolean isLoading = loadStates.refresh instanceof LoadState.LoadStateActive;
                // The empty view shows only when refresh has finished and the adapter has no rows.
                // Loading with 0 rows gives false, idle with 0 rows gives true, and idle with 3
                // rows gives false.
                boolean showEmpty = !isLoading && !hasItems;
                MutableStateFlow mutableStateFlow;
                Object value;
                // The same compare-and-set retry as the conversations case. Only the empty,
                // has-items and loading values come from here; the other arguments go to copy
                // unchanged.
                do {
                    mutableStateFlow = viewModel.state;
                } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                        ShoppingListsState.copy((ShoppingListsState) value, null, null, null, null, showEmpty, hasItems, null, isLoading, 79)));
                return Unit.INSTANCE;
            }
        }
    }
}
