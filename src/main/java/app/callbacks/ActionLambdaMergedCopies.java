/*
 * Acts as a one-argument function whose behaviour is chosen by kind. Each branch casts target and
 * the argument to the types that kind needs, performs a screen or data action, and usually returns
 * Unit. Default is listed first in the switch, but it is taken by any kind other than 0 to 11, and
 * it returns a new Jh.l_2 built from the water-intake view model. Kind 0 has an empty case that
 * leaves the switch and runs the challenges-dashboard tracking code after it. Kind 7 alone returns
 * a Boolean.
 */
package app.callbacks;

import C0.R1_2;

import analytics.events.VisitScreenChallengesDashboard;
import analytics.events2.AnalyticsTracker;
import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.lifecycle.ViewModelKt;
import app.consent.model.GalbeTorUiState;
import app.consent.ui2.MeasurementUnitOption;
import app.database.dao.BelteDorDaoImpl;
import app.database.dao.SyvaZaDao_Impl;
import app.fragment.hilt.PatientsFragment;
import app.lambdas.LocalDateUtils;
import app.waterintake3.WaterIntakeLogEntity;
import co.torravel.mivemex.b2b.challenge.ui.ChallengesFragment;
import co.torravel.mivemex.physicalactivity.ui.PhysicalActivityRecordActivity;
import co.torravel.mivemex.shoppinglist.ui.ShoppingListFragment;
import co.torravel.mivemex.util.restclient.RetrofitException;
import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import shoppinglist.ShoppingListEventHandler;
import shoppinglist.viewmodel.LoadStatesUpdatedAction;
import shoppinglist.viewmodel.ShoppingListViewModel;
import signup.navigation.SignInGraph;
import signup2.SignInGoogleResultCoroutine;
import signup2.SignInViewModel;
import ui.selection.SelectionSheet;
import ui.waterintake.WaterIntakeViewModel;
import z0.b0_2;

/*
 * The branches that R8 had merged into ActionLambda beside the water-intake screen's list load
 * states (kind 12), moved here unchanged: nothing in the build creates ActionLambda for them
 * (their screens are out of the build); each goes back when its builder joins. Not in the build.
 */
final class ActionLambdaMergedCopies implements Function1 {
    /**
     * Selects the branch. It is fixed at construction and read on each invoke.
     */
    public final int kind;
    public final Object target;

    /**
     * Target comes first, then kind.
     */
    ActionLambdaMergedCopies(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                WaterIntakeViewModel waterIntakeViewModel = (WaterIntakeViewModel)this.target;
                WaterIntakeLogEntity waterIntakeLogEntity = (WaterIntakeLogEntity)object;
                // disposable.getClass() acts as a null check: it throws NullPointerException
                // before the Jh.l_2 is built when the disposable is null. The handler wraps the
                // incoming entity together with code 2.
                Jh.a_2 disposable = waterIntakeViewModel.disposable;
                ShoppingListEventHandler shoppingListEventHandler = new ShoppingListEventHandler(waterIntakeLogEntity, 2);
                disposable.getClass();
                return new Jh.l_2<>(disposable, shoppingListEventHandler);
            }
            case 11: {
                ShoppingListFragment shoppingListFragment = (ShoppingListFragment)this.target;
                androidx.paging.CombinedLoadStates combinedLoadStates = (androidx.paging.CombinedLoadStates)object;
                int n = ShoppingListFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(shoppingListFragment, "this$0");
                Intrinsics.checkNotNullParameter(combinedLoadStates, "loadStates");
                ShoppingListViewModel shoppingListViewModel = shoppingListFragment.getViewModel();
                // The list counts as empty when it is not loading and has no items. With 0 items
                // and an a state that is not Loading, hasItems is false and bl2 is true. While the
                // a state is Loading, bl2 is false whatever the count.
                boolean hasItems = shoppingListFragment.adapter.getItemCount() > 0;
                boolean bl = combinedLoadStates.a instanceof androidx.paging.LoadState.Loading;
                boolean bl2 = !bl && !hasItems;
                // The three flags are handed to LoadStatesUpdatedAction in a coroutine launched in
                // the view model's scope.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(shoppingListViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadStatesUpdatedAction(shoppingListViewModel, hasItems, bl2, bl, null));
                // A reload is requested only when the a state of mediator e is a LoadState.Error
                // whose cause is a RetrofitException reporting a network error. A missing
                // mediator, any other state, or any other cause leads to no reload.
                app.paging.P_2 mediator = combinedLoadStates.e;
                androidx.paging.LoadState mediatorRefresh = mediator != null ? mediator.a : null;
                androidx.paging.LoadState.Error errorState = mediatorRefresh instanceof androidx.paging.LoadState.Error ? (androidx.paging.LoadState.Error)mediatorRefresh : null;
                Throwable throwable = errorState != null ? errorState.b : null;
                RetrofitException retrofitException = throwable instanceof RetrofitException ? (RetrofitException)throwable : null;
                if (retrofitException != null && retrofitException.isNetworkError()) {
                    shoppingListViewModel.reloadShoppingList();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                SignInViewModel signInViewModel = (SignInViewModel)this.target;
                ActivityResult activityResult = (ActivityResult)object;
                Intrinsics.checkNotNullParameter(signInViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // The activity result and the view model are passed to
                // SignInGoogleResultCoroutine, which is launched in the view model's scope.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(signInViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SignInGoogleResultCoroutine(activityResult, signInViewModel, null));
                return Unit.INSTANCE;
            }
            case 9: {
                SignInGraph.SignInRoute.SignInArgs signInArgs = (SignInGraph.SignInRoute.SignInArgs)this.target;
                androidx.navigation.NavArgumentBuilder navArgumentBuilder = (androidx.navigation.NavArgumentBuilder)object;
                Intrinsics.checkNotNullParameter(signInArgs, "$defaultSignInArgs");
                Intrinsics.checkNotNullParameter(navArgumentBuilder, "$this$navArgument");
                // The builder's a field is set to the navigation type p_2.i. The default args'
                // value is then passed to a on the navigation argument builder.
                androidx.navigation.p_2 navType = androidx.navigation.p_2.i;
                androidx.navigation.b_2.a_2 builder = navArgumentBuilder.a;
                builder.getClass();
                builder.a = (androidx.navigation.p_2<Object>)(androidx.navigation.p_2)navType;
                navArgumentBuilder.a(signInArgs.value);
                return Unit.INSTANCE;
            }
            case 8: {
                R1_2 focusRequester = (R1_2)this.target;
                Intrinsics.checkNotNullParameter((KeyboardActionScope)object, "$this$KeyboardActions");
                // A null focus requester is allowed; the keyboard action then does nothing.
                if (focusRequester != null) {
                    focusRequester.b();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                GalbeTorUiState galbeTorUiState = (GalbeTorUiState)this.target;
                MeasurementUnitOption measurementUnitOption = (MeasurementUnitOption.DistanceUnit)object;
                Intrinsics.checkNotNullParameter(galbeTorUiState, "$galbeTorUiState");
                Intrinsics.checkNotNullParameter(measurementUnitOption, "it");
                // Compares by identity with the selected distance unit. With no distance
                // preference the reference is null, so only an option whose unit is null matches.
                // Example: selected unit X against option unit X gives true; against option unit Y
                // it gives false.
                GalbeTorUiState.UnitPreference.Distance distance = galbeTorUiState.distanceUnitOfMeasurement;
                Object unitOfMeasurement = distance != null ? distance.unitOfMeasurement : null;
                if (measurementUnitOption.unit == unitOfMeasurement) {
                    return true;
                }
                return false;
            }
            case 6: {
                PhysicalActivityRecordActivity physicalActivityRecordActivity = (PhysicalActivityRecordActivity)this.target;
                Long l = (Long)object;
                int n = PhysicalActivityRecordActivity.$r8$clinit;
                Intrinsics.checkNotNullParameter(physicalActivityRecordActivity, "this$0");
                // A null Long throws here. Otherwise the milliseconds become a LocalDate, which is
                // set as the view model's date.
                Intrinsics.checkNotNull(l);
                LocalDate localDate = LocalDateUtils.toLocalDate(l);
                physicalActivityRecordActivity.getViewModel().setDate(localDate);
                return Unit.INSTANCE;
            }
            case 5: {
                PatientsFragment patientsFragment = (PatientsFragment)this.target;
                // The emitted string is ignored; any emission refreshes the patient list.
                String string = (String)object;
                int n = PatientsFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(patientsFragment, "this$0");
                patientsFragment.refreshPatients();
                return Unit.INSTANCE;
            }
            case 4: {
                Function0 function0 = (Function0)this.target;
                // The chosen option is only null-checked; the stored function runs for any choice.
                Intrinsics.checkNotNullParameter((SelectionSheet.Option.Choice)object, "it");
                function0.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                b0_2 placeable = (b0_2)this.target;
                b0_2.a_2 placementScope = (b0_2.a_2)object;
                Intrinsics.checkNotNullParameter(placeable, "$placeable");
                Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
                // Places the measured placeable at offset 0, 0.
                b0_2.a_2.d(placementScope, placeable, 0, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                SyvaZaDao_Impl syvaZaDao_Impl = (SyvaZaDao_Impl)this.target;
                // Both DAO kinds pass the argument to their fetchRelationship and return Unit.
                syvaZaDao_Impl.fetchRelationship((r.q_2)object);
                return Unit.INSTANCE;
            }
            case 1: {
                BelteDorDaoImpl belteDorDao2 = (BelteDorDaoImpl)this.target;
                belteDorDao2.fetchRelationship((r.q_2)object);
                return Unit.INSTANCE;
            }
            // An empty case with no return, so control leaves the switch and runs the tracking
            // code below.
            case 0: 
        }
        ChallengesFragment challengesFragment = (ChallengesFragment)this.target;
        ((Boolean)object).getClass();
        int n = ChallengesFragment.$r8$clinit;
        Intrinsics.checkNotNullParameter(challengesFragment, "this$0");
        // The Boolean argument is only null-checked. Every call records the challenges-dashboard
        // visit event with null extras and the value 6, passed exactly as written.
        AnalyticsTracker.DefaultImpls.track(challengesFragment.getAnalytics(), VisitScreenChallengesDashboard.INSTANCE, null, null, 6);
        return Unit.INSTANCE;
    }
}
