/*
 * Restart lambda for SignInContent. It holds the sign-in ui state, the intent callback, the
 * modifier and two masks, and invoke repeats the call with the Composer it is handed.
 */
package app.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import auth.ui.state.SignInUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpFormContent implements Function2 {
    public final SignInUiState uiState;
    public final Function1 onIntent;
    public final Modifier modifier;
    public final int changed;
    /**
     * This is the default mask of the original call and is passed through unchanged; only changed
     * gets its lowest bit set.
     */
    public final int defaults;

    public SignUpFormContent(SignInUiState signInUiState, Function1 onIntent, Modifier modifier, int i, int i2) {
        this.uiState = signInUiState;
        this.onIntent = onIntent;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SignInUiState signInUiState = this.uiState;
        Intrinsics.checkNotNullParameter(signInUiState, "$uiState");
        Function1 function1 = this.onIntent;
        Intrinsics.checkNotNullParameter(function1, "$onIntent");
        // Unlike uiState and onIntent, the modifier is forwarded without a null check.
        // SignInContent receives it alongside the defaults mask.
        SignInScreenKt.SignInContent(signInUiState, function1, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
