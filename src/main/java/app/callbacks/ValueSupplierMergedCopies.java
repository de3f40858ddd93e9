/*
 * Produces one value on demand for a lazy or callback site, with the work chosen by the actionType
 * given at construction. invoke casts target to the type its case needs and calls one private
 * helper. Some helpers build an object, such as a pager adapter, a paging source or text-field
 * state, while the others send an event or navigation to target and return Unit. Values without a
 * case of their own, 4 among them, reach the default branch, which reads target as a
 * ShoppingListsViewModel. Each call repeats its work, since nothing is kept between invocations.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import co.torravel.mivemex.b2b.challenge.ui.ChallengeOnboardingFragment;

import java.util.ArrayList;
import java.util.List;

import app.appointment.paging.AppointmentPageStore;
import app.challenge.ui.ChallengePagerAdapter;
import app.challenge.viewmodel.ChallengeRankingViewModel;
import app.meal.intent.MealEditEvent;
import privavex.viewmodel.UpdatePrivaVexMealViewModel;
import androidx.navigation.NavHostController;
import patient.paging.PatientPagerHolder;
import patient.paging.PatientPagingSource;
import app.patient2.PatientRepositoryImpl;
import signup2.SignUpPatientViewModel;
import auth.ui.state.ExpertiseInputState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import physicalactivity.viewmodel.SearchPhysicalActivityViewModel;
import shoppinglist.ShoppingList;
import shoppinglist.viewmodel.ShoppingListsViewModel;
import signupevents.AcceptRoleEvent;

/**
 * A Function0 that returns a value chosen by actionType. Target must be the type cast in that
 * case, or invoke throws ClassCastException.
 *
 * The suppliers that R8 had merged into ValueSupplier beside the professional conversation's photo
 * picker (type 4, the settings snackbar), moved here unchanged: the builders of the other types are
 * out of the build (the navigation graph's type 6 among them); each goes back when its builder joins.
 * Not in the build.
 */
final class ValueSupplierMergedCopies implements Function0 {
    /**
     * The values of actionType that invoke switches on; each constant names the helper its case
     * calls.
     */
    private static final int TYPE_CREATE_FRAGMENT_ADAPTER = 0;
    private static final int TYPE_LOAD_CURRENT_PATIENT = 1;
    private static final int TYPE_NAVIGATE_UP_MEAL_EDIT = 2;
    private static final int TYPE_CREATE_PATIENT_PAGING_SOURCE = 3;
    private static final int TYPE_SHOW_SETTINGS_SNACKBAR = 4;
    private static final int TYPE_TRACK_SEARCH = 5;
    private static final int TYPE_NAVIGATE_UP = 6;
    private static final int TYPE_LOAD_FROM_STORE = 7;
    private static final int TYPE_CLOSE_FILTER_BOTTOM_SHEET = 8;
    private static final int TYPE_ACCEPT_ROLE = 9;
    private static final int TYPE_CUSTOM_EXPERTISE = 10;
    /**
     * Receiver for the chosen helper; its runtime type is fixed by actionType, for example a List
     * for TYPE_CUSTOM_EXPERTISE.
     */
    public final Object target;
    public final int actionType;

    ValueSupplierMergedCopies(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Every case returns at once, so exactly one helper runs per call.
        switch (actionType) {
            case TYPE_CREATE_FRAGMENT_ADAPTER:
                return createFragmentAdapter((ChallengeOnboardingFragment) target);
            case TYPE_LOAD_CURRENT_PATIENT:
                return loadCurrentPatient((ChallengeRankingViewModel) target);
            case TYPE_NAVIGATE_UP_MEAL_EDIT:
                return navigateUpFromMealEdit((UpdatePrivaVexMealViewModel) target);
            case TYPE_CREATE_PATIENT_PAGING_SOURCE:
                return invokePatientsPagingSource((PatientPagerHolder) target);
            case TYPE_TRACK_SEARCH:
                return trackSearch((SearchPhysicalActivityViewModel) target);
            case TYPE_NAVIGATE_UP:
                return navigateUp((NavHostController) target);
            case TYPE_LOAD_FROM_STORE:
                return loadRefreshAdapterList((AppointmentPageStore) target);
            case TYPE_CLOSE_FILTER_BOTTOM_SHEET:
                return invokeUiEvent((Function0) target);
            case TYPE_ACCEPT_ROLE:
                return acceptRole((SignUpPatientViewModel) target);
            case TYPE_CUSTOM_EXPERTISE:
                return extractCustomExpertise((List) target);
            default:
                return createShoppingListsPagingSource((ShoppingListsViewModel) target);
        }
    }

    /**
     * Builds a new PatientPagingSource on every call, seeded with the holder's current lastQuery,
     * so a query changed between calls reaches the next source.
     */
    private PatientPagingSource invokePatientsPagingSource(PatientPagerHolder receiver) {
        return new PatientPagingSource(receiver.patientsManager, receiver.lastQuery);
    }

    /**
     * Delegates to the store's own supplier and returns whatever it yields unchanged.
     */
    private Object loadRefreshAdapterList(AppointmentPageStore receiver) {
        return receiver.store.invoke();
    }

    private ChallengePagerAdapter createFragmentAdapter(ChallengeOnboardingFragment receiver) {
        Fragment fragment = receiver;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        // getViewLifecycleOwner throws when the fragment has no view, so this supplier must only
        // be invoked between onCreateView and onDestroyView.
        Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
        return new ChallengePagerAdapter(childFragmentManager, lifecycle);
    }

    private Object loadCurrentPatient(ChallengeRankingViewModel receiver) {
        // The repository is cast to PatientRepositoryImpl, so any other implementation throws
        // ClassCastException; the loaded patient is passed with null into a further call whose
        // result is returned.
        return Cd.a_2.m(new Ci.h(((PatientRepositoryImpl) receiver.repository).loadCurrentPatient(), null));
    }

    /**
     * Runs the given callback only for its effect; whatever it returns is dropped in favour of
     * Unit.
     */
    private Unit invokeUiEvent(Function0 receiver) {
        receiver.invoke();
        return Unit.INSTANCE;
    }

    private Unit navigateUpFromMealEdit(UpdatePrivaVexMealViewModel receiver) {
        // Navigation goes through the view model as an intent rather than straight to a
        // controller.
        receiver.handleIntent(MealEditEvent.NavigateUp.INSTANCE);
        return Unit.INSTANCE;
    }

    private Unit trackSearch(SearchPhysicalActivityViewModel receiver) {
        // Fires the tracker with no arguments; no search text is passed along.
        receiver.analytics.tracker.track();
        return Unit.INSTANCE;
    }

    private Unit navigateUp(NavHostController receiver) {
        androidx.navigation.e_2 navController = receiver;
        // navigateUp returns whether anything was popped, and that boolean is dropped here.
        navController.navigateUp();
        return Unit.INSTANCE;
    }

    private Unit acceptRole(SignUpPatientViewModel receiver) {
        // Acceptance is sent as an event, leaving the view model to decide what follows.
        receiver.onEvent(AcceptRoleEvent.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Uses the first Custom entry's value, or empty text when there is none or its value is null;
     * for example, a list holding a non-Custom entry, then Custom "yoga", then Custom "tai chi"
     * yields "yoga".
     */
    private Object extractCustomExpertise(List expertises) {
        Intrinsics.checkNotNullParameter(expertises, "$expertises");
        Iterable iterable = (Iterable) expertises;
        ArrayList destination = new ArrayList();
        for (Object element : iterable) {
            if (element instanceof ExpertiseInputState.Custom) {
                destination.add(element);
            }
        }
        // firstOrNull returns null for an empty filtered list, so a list with no Custom entry does
        // not throw.
        ExpertiseInputState.Custom custom = (ExpertiseInputState.Custom) kotlin.collections.CollectionsKt.firstOrNull(destination);
        String value = "";
        String customValue = custom != null ? custom.value : null;
        if (customValue != null) {
            value = customValue;
        }
        // The chosen text becomes a TextFieldValue, which is passed with Compose's structural
        // equality policy into a further call whose result is returned.
        return A.N_2.y(new androidx.compose.ui.text.input.TextFieldValue(value, 0L, 6), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    private app.paging.J0_2<Integer, ShoppingList> createShoppingListsPagingSource(ShoppingListsViewModel receiver) {
        Intrinsics.checkNotNullParameter(receiver, "this$0");
        // Asks the pager's factory for a new paging source on each call instead of reusing one
        // already held by the pager.
        app.paging.J0_2<Integer, ShoppingList> pagingSource = receiver.pager.pagingSourceFactory.invoke();
        return pagingSource;
    }
}
