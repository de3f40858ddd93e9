/*
 * Holds the arguments of one of four composable calls and replays that call when invoked with a
 * composer, so the same call can be run again later with the same inputs. $t picks the target: 0
 * draws DialogSurface, 1 draws ActionButton, 2 draws SignUpNoneScreen, and any other value draws
 * SignUpScreen. $content holds that target's own argument (a content lambda, a click callback, a
 * view model or a selection callback). It is cast back to that type only inside the matching
 * branch, so $t and $content must always be set together.
 */
package app.dialog;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.filter.sheet.SearchFilterComposables;
import app.form.SignUpNoneScreenKt;
import app.form.SignUpScreenKt;
import signup2.AccountViewModel;

public final class ButtonLambda implements kotlin.jvm.functions.Function2 {
    public final int $t;
    public final Modifier $modifier;
    public final Object $content;
    public final int $$changed;
    public final int $$default;

    /**
     * General constructor; the caller must pass a $content whose type matches the branch chosen by
     * t, or invoke fails with ClassCastException instead of construction.
     */
    public ButtonLambda(int changed, int defaultFlags, int t, Modifier modifier, Object content) {
        this.$t = t;
        this.$modifier = modifier;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int t = this.$t;
        int defaultFlags = this.$$default;
        Modifier modifier = this.$modifier;
        int changed = this.$$changed;
        Object content = this.$content;
        switch (t) {
            case 0:
                {
                    kotlin.jvm.functions.Function2 contentLambda = (kotlin.jvm.functions.Function2) content;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentLambda, "$content");
                    // ORing 1 sets the lowest changed bit, e.g. 4 becomes 5, which the Compose
                    // runtime reads as a forced recomposition, before updateChangedFlags reshapes
                    // the mask; $$default passes through unchanged.
                    DialogLayoutKt.DialogSurface(modifier, contentLambda, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) content;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "$onClick");
                    // ActionButton takes the flag ints first and the modifier and callback last,
                    // unlike the other branches.
                    SearchFilterComposables.ActionButton(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags, composerImpl, modifier, onClick);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    AccountViewModel viewModel = (AccountViewModel) content;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    // The only branch with no null check on its argument, so a null view model
                    // reaches SignUpNoneScreen as given.
                    SignUpNoneScreenKt.SignUpNoneScreen(modifier, viewModel, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    kotlin.jvm.functions.Function1 onOptionSelected = (kotlin.jvm.functions.Function1) content;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onOptionSelected, "$onOptionSelected");
                    SignUpScreenKt.SignUpScreen(modifier, onOptionSelected, composerImpl, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Shortcut that fixes $t to 1, the ActionButton branch, with the click callback as $content.
     */
    public ButtonLambda(kotlin.jvm.functions.Function0 onClick, Modifier modifier, int changed, int defaultFlags) {
        this.$t = 1;
        this.$content = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }
}
