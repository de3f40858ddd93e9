/*
 * Restarts SignUpWithCodeScreen with a captured UI state, intent callback, navigate-up callback
 * and modifier, plus two masks. invoke supplies the Composer it receives and returns Unit.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import auth.ui.state.SignUpWithCodeUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {
    public final /* synthetic */ Function0 $onNavigateUp;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ Function1 $onIntent;
    public final /* synthetic */ SignUpWithCodeUiState $uiState;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$changed1;

    public ScreenComposable(SignUpWithCodeUiState signUpWithCodeUiState, Function1 function1, Function0 function0, Modifier modifier, int i, int i2) {
        this.$uiState = signUpWithCodeUiState;
        this.$onIntent = function1;
        this.$onNavigateUp = function0;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first mask gets bit 0 set and goes through updateChangedFlags. $$changed1 is
        // passed raw, so with masks 0 and 8 the call gets updateChangedFlags(1) and 8.
        SignUpWithCodeScreenKt.SignUpWithCodeScreen(this.$uiState, this.$onIntent, this.$onNavigateUp, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
