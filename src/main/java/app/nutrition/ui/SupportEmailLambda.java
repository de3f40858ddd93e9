/*
 * Replays one of two composable calls with a new Composer: id 0 calls
 * ChallengeManagerImpl.TextOption and id 1 calls SupportScreen.SupportPage. Each constructor fixes
 * the id and fills the same fields, with f$1 typed only as Function and f$3 as Object. invoke
 * therefore casts them back to what that constructor stored. Both branches set the lowest bit of
 * $$changed before updateChangedFlags and pass $$default through unchanged.
 */
package app.nutrition.ui;

import androidx.compose.ui.Modifier;

import app.form.SupportScreen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;

import androidx.compose.foundation.interaction.MutableInteractionSource;

public final /* synthetic */ class SupportEmailLambda implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$default;
    public final /* synthetic */ String f$0;
    /**
     * Holds a Function0 click handler for id 0 or a Function1 intent sink for id 1.
     */
    public final /* synthetic */ Function f$1;
    public final /* synthetic */ Modifier f$2;
    /**
     * Holds a MutableInteractionSource for id 0 or a SnackbarHostState for id 1.
     */
    public final /* synthetic */ Object f$3;
    public final /* synthetic */ int $r8$classId;

    /**
     * For id 1, f$2 is the modifier, f$0 the support email and f$3 the SnackbarHostState.
     */
    public /* synthetic */ SupportEmailLambda(Modifier modifier, String str, Function1 function1, SnackbarHostState snackbarHostState2, int i, int i2) {
        this.$r8$classId = 1;
        this.f$2 = modifier;
        this.f$0 = str;
        this.f$1 = function1;
        this.f$3 = snackbarHostState2;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * For classId 0, f$1 is the Function0 click handler and f$3 the MutableInteractionSource value.
     */
    public /* synthetic */ SupportEmailLambda(String str, Function0 function0, Modifier modifier, MutableInteractionSource colorProducer, int i, int i2) {
        this.$r8$classId = 0;
        this.f$0 = str;
        this.f$1 = function0;
        this.f$2 = modifier;
        this.f$3 = colorProducer;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                Function0 function0 = (Function0) this.f$1;
                // Only the click handler is null-checked; the String and the modifier go through
                // as stored.
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                ChallengeManagerImpl.TextOption(this.f$0, function0, this.f$2, (MutableInteractionSource) this.f$3, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            // Any id other than 0 reaches this branch, and only 1 is ever set. The email and the
            // intent sink are checked before the page is called.
            default:
                Composer composer2 = (Composer) obj;
                Function1 function1 = (Function1) this.f$1;
                String str = this.f$0;
                Intrinsics.checkNotNullParameter(str, "$supportEmail");
                Intrinsics.checkNotNullParameter(function1, "$onIntent");
                SupportScreen.SupportPage(this.f$2, str, function1, (SnackbarHostState) this.f$3, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
        }
    }
}
