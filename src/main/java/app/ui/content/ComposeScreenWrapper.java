/*
 * Replays one of three composable calls, chosen by id. Id 0 calls ProgressComponents.Header with a
 * UI state and modifier, and id 1 calls SignUpScreensKt.SignUpOptionButton with a text and click
 * callback. Any other id calls SignUpComponents.ScreenScaffold with a navigate-up callback and
 * modifier. first and second hold the two arguments of that call, so their runtime types must
 * match the id or invoke throws ClassCastException. Every branch sets the lowest bit of the saved
 * changed flags, passes them through updateChangedFlags and returns Unit.
 */
package app.ui.content;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.form.SignUpComponents;
import app.form.SignUpScreensKt;

import alrevio.SyvaZa.SyvaZaState;

public final class ComposeScreenWrapper implements kotlin.jvm.functions.Function2 {

    // Selects which lambda body runs
    public final int id;

    /**
     * Type depends on id: a UiState for 0, a String for 1, and a navigate-up Function0 for any
     * other id.
     */
    public final Object first;

    /**
     * A Modifier for id 0 and for the default branch, and the click Function0 for id 1.
     */
    public final Object second;

    public final int changed;

    public final int defaults;

    /**
     * Parameter order differs from field order: the two flag words come first, then id, then the
     * two captured arguments.
     */
    public ComposeScreenWrapper(int changed, int defaults, int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        int defaults = this.defaults;
        int changed = this.changed;
        Object second = this.second;
        Object first = this.first;
        // Only 0 and 1 are matched explicitly; every other id, negative ones included, runs the
        // ScreenScaffold branch.
        switch (id) {
            case 0: {
                SyvaZaState.UiState uiState = (SyvaZaState.UiState) first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // A null uiState fails here before Header runs; the modifier in second is passed
                // on without a check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
                ProgressComponents.Header(uiState, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String text = (String) first;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "$text");
                // SignUpOptionButton takes the flags, defaults and composer ahead of its text and
                // onClick arguments, unlike Header.
                SignUpScreensKt.SignUpOptionButton(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, composer, text, onClick);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function0 onNavigateUp = (kotlin.jvm.functions.Function0) first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Only the callback is null-checked in this branch; the modifier goes to
                // ScreenScaffold as it is.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onNavigateUp, "$onNavigateUp");
                SignUpComponents.ScreenScaffold(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, composer, modifier, onNavigateUp);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
