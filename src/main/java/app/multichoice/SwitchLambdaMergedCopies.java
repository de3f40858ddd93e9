/*
 * Acts as a one-argument Kotlin function whose behaviour is fixed by the int given to the
 * constructor: invoke switches on it on every call. Most branches only check or unbox their
 * argument and return Unit. Case 6 returns a Boolean and case 9 returns a language id. Cases 4, 12
 * and 13 write to a navigation argument builder, and case 7 and the default add one item to a
 * sign-up scope. A value with no case, such as 5 or 14, takes the default branch, so its argument
 * must be a SignUpScope or the cast throws ClassCastException.
 */
package app.multichoice;

import scaffold.SignUpScope;
import events.ScreenEvent;
import semantics.ComposeSettingsScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import schedule.action.CalendarAction;
import ui.state.UiState;
import androidx.compose.ui.focus.FocusState;
import app.compose.invoke.HomeComposables;
import app.bundle.PrivaVexBelteDorNavType;
import app.bundle.UpdatePrivaVexMealGraph;
import app.form.SignUpLambdaHolder;
import patientdashboard.PatientDashboardWidgetsViewModel;
import sydafen.SydaFenUiState;

import androidx.navigation.NavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import java.util.HashMap;

/**
 * The branches that R8 had merged into SwitchLambda beside the measurement chart's goal value (its
 * case 5), moved here unchanged: the sign-up, settings, focus, navigation argument, dashboard,
 * calendar and language call sites, whose screens are not built yet. Not in the build (README).
 */
final /* synthetic */ class SwitchLambdaMergedCopies implements Function1 {
    /**
     * Set once at construction, so an instance runs the same branch on every call.
     */
    public final /* synthetic */ int $switch_field;

    SwitchLambdaMergedCopies(int i) {
        this.$switch_field = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch except 6 and 9 returns this Unit, which is what a Kotlin caller expecting
        // Unit receives.
        Unit unit2 = Unit.INSTANCE;
        // Read on every call but used only by cases 12 and 13.
        final NavType defaultNavType = NavType.k;
        switch (this.$switch_field) {
            // Unboxing only, and the value is discarded: a null argument throws
            // NullPointerException and a non-Boolean one throws ClassCastException.
            case 0:
                ((Boolean) obj).booleanValue();
                return unit2;
            case 1:
                ((Integer) obj).intValue();
                return unit2;
            case 2:
                ComposeSettingsScope clearAndSetSemantics = (ComposeSettingsScope) obj;
                // Throws when the receiver is null and names it in the message; otherwise the
                // receiver is not used.
                Intrinsics.checkNotNullParameter(clearAndSetSemantics, "$this$clearAndSetSemantics");
                return unit2;
            case 3:
                Intrinsics.checkNotNullParameter((FocusState) obj, "it");
                return unit2;
            case 4:
                NavArgumentBuilder navArgument = (NavArgumentBuilder) obj;
                final UpdatePrivaVexMealGraph source = UpdatePrivaVexMealGraph.graph;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                PrivaVexBelteDorNavType defaultNavType2 = PrivaVexBelteDorNavType.INSTANCE;
                // Here navArgument.a(null) runs before b is set, while cases 12 and 13 set b
                // first.
                NavArgument.Builder aVar = navArgument.a;
                // getClass() is called only to throw NullPointerException if navArgument.a is
                // null, and it does so before any field is written.
                aVar.getClass();
                aVar.a = (NavType<Object>) (NavType) defaultNavType2;
                navArgument.a(null);
                aVar.b = true;
                return unit2;
            case 6:
                UiState uiState = (UiState) obj;
                PatientDashboardWidgetsViewModel.MealOrderComparator comparator = PatientDashboardWidgetsViewModel.MealOrderComparator.instance;
                Intrinsics.checkNotNullParameter(uiState, "widget");
                // True only for NewsUiState widgets; every other UiState gives false.
                return uiState instanceof UiState.NewsUiState;
            case 7:
                SignUpScope contentWithPadding2 = (SignUpScope) obj;
                Intrinsics.checkNotNullParameter(contentWithPadding2, "$this$SignUpPatientScaffold");
                contentWithPadding2.item(null, null, HomeComposables.contentLambda);
                return unit2;
            case 8:
                Intrinsics.checkNotNullParameter((CalendarAction) obj, "it");
                return unit2;
            case 9:
                SydaFenUiState.LanguageUiState languageUiState = (SydaFenUiState.LanguageUiState) obj;
                // A null entry throws before its id is read; unlike most branches, the result here
                // is a value rather than Unit.
                Intrinsics.checkNotNullParameter(languageUiState, "it");
                // Maps a language entry to its id.
                return languageUiState.id;
            case 10:
                Intrinsics.checkNotNullParameter((ScreenEvent) obj, "it");
                return unit2;
            case 11:
                ((Boolean) obj).booleanValue();
                return unit2;
            case 12:
                NavArgumentBuilder navArgument2 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(navArgument2, "$this$navArgument");
                NavArgument.Builder aVar4 = navArgument2.a;
                aVar4.getClass();
                // defaultNavType is the NavType.k read at the top of invoke, so cases 12 and 13
                // write the same value.
                aVar4.a = (NavType<Object>) (NavType) defaultNavType;
                aVar4.b = true;
                navArgument2.a(null);
                return unit2;
            // Identical to case 12.
            case 13:
                NavArgumentBuilder navArgument3 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(navArgument3, "$this$navArgument");
                NavArgument.Builder aVar5 = navArgument3.a;
                aVar5.getClass();
                aVar5.a = (NavType<Object>) (NavType) defaultNavType;
                aVar5.b = true;
                navArgument3.a(null);
                return unit2;
            // Reached by 5, by any value above 13 and by negative values, since none of them has a
            // case.
            default:
                // Same shape as case 7 but adds SignUpLambdaHolder.signUpLambda as the item
                // content.
                SignUpScope contentWithPadding = (SignUpScope) obj;
                Intrinsics.checkNotNullParameter(contentWithPadding, "$this$SignUpPatientScaffold");
                contentWithPadding.item(null, null, SignUpLambdaHolder.signUpLambda);
                return unit2;
        }
    }
}
