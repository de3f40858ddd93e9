/*
 * Replays a ProfileScreensKt.TopBarScreen call with a captured modifier, name-screen UI state,
 * partner name, intent callback and float state holder, letting Compose redraw that screen on its
 * own. invoke takes the Composer as its first argument and ignores the second.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import auth.ui.state.SignUpPatientUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import ui.state2.FloatStateHolder;

public final class PartnerFormContentLambda implements Function2 {
    public final Modifier $modifier;
    public final SignUpPatientUiState.NameUiState $uiState;
    public final Function1 $onFormIntent;
    public final String $partnerName;
    public final FloatStateHolder $topNavState;
    public final int $$changed;
    public final int $$default;

    /**
     * The name parameter comes before the callback here, while the fields list them the other way
     * round.
     */
    public PartnerFormContentLambda(Modifier modifier, SignUpPatientUiState.NameUiState uiState, String string, Function1 function1, FloatStateHolder floatStateHolder, int n, int n2) {
        this.$modifier = modifier;
        this.$uiState = uiState;
        this.$partnerName = string;
        this.$onFormIntent = function1;
        this.$topNavState = floatStateHolder;
        this.$$changed = n;
        this.$$default = n2;
    }

    @Override
    public final Object invoke(Object object, Object destructuringMarker) {
        SignUpPatientUiState.NameUiState uiState = this.$uiState;
        String string = this.$partnerName;
        Function1 function1 = this.$onFormIntent;
        FloatStateHolder floatStateHolder = this.$topNavState;
        // Lowest bit of the changed mask is set before the runtime normalises it; the default mask
        // is passed as given.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Composer composer = (Composer)object;
        ProfileScreensKt.TopBarScreen(this.$modifier, uiState, string, function1, floatStateHolder, composer, n, this.$$default);
        return Unit.INSTANCE;
    }
}
