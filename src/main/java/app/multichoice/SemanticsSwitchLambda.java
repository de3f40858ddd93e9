/*
 * One Function1 class serves many unrelated call sites. The int given to the constructor picks a
 * branch of invoke, and each branch casts the argument to the type its site uses. A branch either
 * only validates the argument and returns Unit, configures a builder or semantics scope in place,
 * or extracts a value. So the type of the returned Object depends on the chosen branch, and a
 * caller must know which case it built.
 */
package app.multichoice;

import scaffold.SignUpScope;
import semantics.ComposeSettingsScope;
import semantics.CustomCallbacksKey;
import semantics.SemanticsSetters;
import kotlin.Unit;
import factories.DefaultFactories;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.focus.FocusState;
import app.form.SignUpFormLambdaHolder;
import app.paging.CombinedLoadStates;
import app.ui.callbacks.ConstantProvider;
import app.ui.button.DefaultSettingsProvider;
import app.bundle.UpdatePrivaVexMealGraph;
import app.meal.intent.MealEditEvent;
import auth.ui.state.ExpertiseGoalState;
import auth.ui.state.ExpertiseInputState;
import food.diary.MealEntry;
import patientdashboard.PatientDashboardWidgetsViewModel;
import schedule.action.CalendarAction;
import signup.navigation.CompanyDepartmentEventNavType;
import ui.state.UiState;

import androidx.navigation.NavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

public final /* synthetic */ class SemanticsSwitchLambda implements Function1 {
    public final /* synthetic */ int $switch_field;

    public /* synthetic */ SemanticsSwitchLambda(int i) {
        this.$switch_field = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit2 = Unit.INSTANCE;
        // Any value without its own case, including negatives and anything above 15, takes the
        // default branch.
        switch (this.$switch_field) {
            // Cases 0, 4 and 11 unbox a Boolean and ignore it. Their only effect is to throw on a
            // null or non-Boolean argument.
            case 0:
                ((Boolean) obj).booleanValue();
                return unit2;
            case 1:
                ComposeSettingsScope clearAndSetSemantics = (ComposeSettingsScope) obj;
                Intrinsics.checkNotNullParameter(clearAndSetSemantics, "$this$semantics");
                // Sets the scope's custom callbacks to one key built from ConstantProvider(2),
                // DefaultSettingsProvider(1) and false.
                SemanticsSetters.setCustomCallbacks(clearAndSetSemantics, new CustomCallbacksKey(new ConstantProvider(2), new DefaultSettingsProvider(1), false));
                return unit2;
            case 2:
                // Cases 2, 3, 7 and 10 only cast and null-check the argument, then return Unit.
                Intrinsics.checkNotNullParameter((Placeable.PlacementScope) obj, "$this$layout");
                return unit2;
            case 3:
                Intrinsics.checkNotNullParameter((FocusState) obj, "it");
                return unit2;
            case 4:
                ((Boolean) obj).booleanValue();
                return unit2;
            case 5:
                MealEntry it = (MealEntry) obj;
                DefaultFactories defaultFactories = MealEntry.defaultFactories;
                Intrinsics.checkNotNullParameter(it, "it");
                // Returns the meal entry's time itself rather than Unit.
                return it.getTime();
            case 6:
                NavArgumentBuilder navArgument = (NavArgumentBuilder) obj;
                UpdatePrivaVexMealGraph source = UpdatePrivaVexMealGraph.graph;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                NavType defaultNavType = NavType.i;
                NavArgument.Builder aVar = navArgument.a;
                // The getClass call throws NullPointerException on a null builder before the nav
                // type is assigned.
                aVar.getClass();
                aVar.a = (NavType<Object>) (NavType) defaultNavType;
                // Passes Boolean.FALSE to navArgument.a after NavType.i has been stored in the
                // inner builder.
                navArgument.a(Boolean.FALSE);
                return unit2;
            case 7:
                Intrinsics.checkNotNullParameter((MealEditEvent.PhotoEvent) obj, "it");
                return unit2;
            case 8:
                UiState uiState = (UiState) obj;
                PatientDashboardWidgetsViewModel.MealOrderComparator comparator = PatientDashboardWidgetsViewModel.MealOrderComparator.instance;
                Intrinsics.checkNotNullParameter(uiState, "widget");
                // Returns a boxed Boolean that is true only when the widget state is an
                // AppointmentsUiState.
                return uiState instanceof UiState.AppointmentsUiState;
            case 9:
                // There is no null check here, so a null load-states object or a null source
                // throws NullPointerException.
                return ((CombinedLoadStates) obj).source.state;
            case 10:
                Intrinsics.checkNotNullParameter((CalendarAction) obj, "it");
                return unit2;
            case 11:
                ((Boolean) obj).booleanValue();
                return unit2;
            case 12:
                NavArgumentBuilder navArgument2 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(navArgument2, "$this$navArgument");
                CompanyDepartmentEventNavType compositionLocalOf$default = CompanyDepartmentEventNavType.INSTANCE;
                NavArgument.Builder aVar3 = navArgument2.a;
                aVar3.getClass();
                // Follows the same builder pattern as case 6, but uses the department-event nav
                // type and passes null to a. It then also sets the inner builder's b field to
                // true.
                aVar3.a = (NavType<Object>) (NavType) compositionLocalOf$default;
                navArgument2.a(null);
                aVar3.b = true;
                return unit2;
            case 13:
                ExpertiseInputState.Expertise it2 = (ExpertiseInputState.Expertise) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Case 13 and the default branch both return an expertise id, and case 15 returns
                // a goal id.
                return it2.id;
            case 14:
                SignUpScope contentWithPadding = (SignUpScope) obj;
                Intrinsics.checkNotNullParameter(contentWithPadding, "$this$SignUpPatientScaffold");
                // Adds one item to the scaffold scope with null for its first two arguments and
                // the shared sign-up lambda as content.
                contentWithPadding.item(null, null, SignUpFormLambdaHolder.signUpLambda);
                return unit2;
            case 15:
                ExpertiseGoalState.Goal it3 = (ExpertiseGoalState.Goal) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                return it3.id;
            default:
                ExpertiseInputState.Expertise it4 = (ExpertiseInputState.Expertise) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                return it4.id;
        }
    }
}
