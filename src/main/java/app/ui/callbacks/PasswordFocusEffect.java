/*
 * Holds three single-argument callbacks, chosen by kind. Kinds 0 and 1 handle password focus
 * changes for the edit-email and sign-up credentials forms. Each latches a focused flag in a
 * shared MutableState and sends a validate-password intent once the flag is set and text is
 * present. The remaining kind fills a lazy list with a title, a subtitle and one row per goal of a
 * loaded objectives state. The first constructor serves the focus kinds with a MutableState, while
 * the second fixes kind 2 and carries the goal state instead.
 */
package app.ui.callbacks;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.MutableState;

import app.form.ComposableLambdas1;
import app.form.FormComposables.FormItemBinder;
import app.form.FormComposables.FormItemContent;
import app.form.FormComposables.FormItemKeyStub;
import app.login.LoginEvent;
import app.multichoice.SemanticsSwitchLambda;
import app.events3.SignUpEvent;

import auth.ui.state.ExpertiseGoalState;
import auth.ui.state.SignUpPatientUiState;

import editemail.EditEmailUiState;

import androidx.compose.ui.focus.FocusState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ti.StringsKt;

import kotlin.Unit;

import java.util.List;

public final class PasswordFocusEffect implements Function1 {
    /**
     * 0 and 1 select the focus branches. 2 and any other value run the goal-list branch.
     */
    public final int kind;
    public final Object primary;
    public final Function1 callback;
    /**
     * Holds a MutableState with a Boolean value for the focus kinds and an ExpertiseGoalState for
     * the list kind. invoke casts it to match.
     */
    public final Object secondary;

    public PasswordFocusEffect(Object obj, Function1 function1, MutableState mutableState, int i) {
        this.kind = i;
        this.primary = obj;
        this.callback = function1;
        this.secondary = mutableState;
    }

    /**
     * Sets kind 2 itself, so callers of this constructor always get the goal-list branch.
     */
    public PasswordFocusEffect(SignUpPatientUiState.ObjectivesUiState objectivesUiState, ExpertiseGoalState expertiseGoalState, Function1 function1) {
        this.kind = 2;
        this.primary = objectivesUiState;
        this.secondary = expertiseGoalState;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Function1 function1 = this.callback;
        Object obj2 = this.secondary;
        Object obj3 = this.primary;
        switch (i) {
            case 0:
                EditEmailUiState uiState = (EditEmailUiState) obj3;
                MutableState passwordAlreadyFocused = (MutableState) obj2;
                FocusState it = (FocusState) obj;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                Intrinsics.checkNotNullParameter(function1, "$onIntent");
                Intrinsics.checkNotNullParameter(passwordAlreadyFocused, "$passwordAlreadyFocused$delegate");
                Intrinsics.checkNotNullParameter(it, "it");
                // The flag only turns from false to true, because the old value is OR-ed with
                // it.isFocused(). Later calls never reset it.
                passwordAlreadyFocused.setValue(Boolean.valueOf(((Boolean) passwordAlreadyFocused.getValue()).booleanValue() || it.isFocused()));
                // Validate only once the field has been focused and is not blank
                if (((Boolean) passwordAlreadyFocused.getValue()).booleanValue() && !StringsKt.isBlank(uiState.password.getText())) {
                    // Once latched, this fires on every later focus change too, including focus
                    // loss, as long as the password is not blank.
                    function1.invoke(LoginEvent.ValidatePassword.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                SignUpPatientUiState.CredentialsUiState uiState2 = (SignUpPatientUiState.CredentialsUiState) obj3;
                MutableState passwordAlreadyFocused2 = (MutableState) obj2;
                FocusState it2 = (FocusState) obj;
                Intrinsics.checkNotNullParameter(uiState2, "$uiState");
                Intrinsics.checkNotNullParameter(function1, "$onFormIntent");
                Intrinsics.checkNotNullParameter(passwordAlreadyFocused2, "$passwordAlreadyFocused$delegate");
                Intrinsics.checkNotNullParameter(it2, "it");
                passwordAlreadyFocused2.setValue(Boolean.valueOf(((Boolean) passwordAlreadyFocused2.getValue()).booleanValue() || it2.isFocused()));
                // Checks length rather than blankness, so a password of only spaces still sends
                // ValidatePassword here, while the edit-email branch would send nothing.
                if (((Boolean) passwordAlreadyFocused2.getValue()).booleanValue() && uiState2.password.getText().length() > 0) {
                    function1.invoke(SignUpEvent.ValidatePassword.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                SignUpPatientUiState.ObjectivesUiState uiState3 = (SignUpPatientUiState.ObjectivesUiState) obj3;
                ExpertiseGoalState goalState = (ExpertiseGoalState) obj2;
                LazyListScope scaffoldScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(uiState3, "$uiState");
                Intrinsics.checkNotNullParameter(function1, "$onFormIntent");
                Intrinsics.checkNotNullParameter(scaffoldScope, "$this$SignUpPatientScaffold");
                // The title and subtitle rows are added before the goals, so they sit at indices 0
                // and 1 and the first goal at index 2.
                scaffoldScope.item(null, null, ComposableLambdas1.titleItem);
                scaffoldScope.item(null, null, ComposableLambdas1.subtitleItem);
                // The state must be the Loaded variant. Any other ObjectivesUiState makes this
                // cast throw ClassCastException.
                SignUpPatientUiState.ObjectivesUiState.Loaded loaded = (SignUpPatientUiState.ObjectivesUiState.Loaded) uiState3;
                SemanticsSwitchLambda keySelector = new SemanticsSwitchLambda(15);
                List<ExpertiseGoalState.Goal> goals = loaded.goals;
                int size = goals.size();
                // Unlike the consent list, this object is passed in the key slot, so rows are
                // keyed through it rather than by position.
                FormItemKeyStub itemKey = new FormItemKeyStub(goals, keySelector);
                FormItemBinder itemContentType = new FormItemBinder(goals);
                // Each row's content receives the goals list, the goal state and the form-intent
                // callback.
                FormItemContent itemContent = new FormItemContent(goals, goalState, function1);
                Object composableLambdaHolder = Z.b_2.a;
                scaffoldScope.items(size, itemKey, itemContentType, new ComposableLambdaImpl(-632812321, true, itemContent));
                return Unit.INSTANCE;
        }
    }
}
