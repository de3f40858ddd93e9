package app.tasks2;

import kotlin.Unit;

import app.events3.AuthEvent;
import app.galrotra.UpdatePrivaVexMealUiState;
import app.meal.intent.MealEditEvent;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * The branches that R8 had merged into DispatchTask (kind 1, an intent callback and a meal
 * component, and any other kind, a focus manager and an auth callback), moved here unchanged:
 * nothing in the program builds a DispatchTask of these kinds (only BackgroundTask builds one,
 * kind 0). Not in the build.
 */
final class DispatchTaskMergedCopies {
    public final int kind;

    public final Object argument;
    public final Object owner;

    DispatchTaskMergedCopies(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    public final Object invoke() {
        int kind = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (kind) {
            case 1:
                kotlin.jvm.functions.Function1 onIntent = (kotlin.jvm.functions.Function1) owner;
                UpdatePrivaVexMealUiState.Component component = (UpdatePrivaVexMealUiState.Component) argument;
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                Intrinsics.checkNotNullParameter(component, "$item");
                onIntent.invoke(new MealEditEvent.MealDetailEvent.OnBelteDorLongClick(component));
                return Unit.INSTANCE;
            default:
                FocusManager focusManager = (FocusManager) owner;
                kotlin.jvm.functions.Function1 onAuthIntent = (kotlin.jvm.functions.Function1) argument;
                Intrinsics.checkNotNullParameter(focusManager, "$focusManager");
                Intrinsics.checkNotNullParameter(onAuthIntent, "$onIntent");
                // clearFocus(false) on the focus manager runs before OnDontHaveAccount is dispatched.
                focusManager.clearFocus(false);
                onAuthIntent.invoke(AuthEvent.OnDontHaveAccount.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
