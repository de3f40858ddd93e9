/*
 * Stores the arguments of one ConversationRepository.ScreenWithTitle call and makes that call
 * again when invoked with a Composer. The constructor takes the arguments in a different order
 * from the fields. invoke passes them on as uiState, title, intent sink, navigate-up action and
 * modifier, followed by the two flag words.
 */
package app.nutrition.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.galrotra.CreatePrivaVexMealUiState;

public final /* synthetic */ class ScreenWithTitleLambda implements Function2 {
    public final /* synthetic */ Modifier f$0;
    public final /* synthetic */ Function0 f$1;
    public final /* synthetic */ CreatePrivaVexMealUiState f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ Function1 f$4;
    /**
     * The changed flags, passed with the lowest bit set; for example, 4 becomes 5.
     */
    public final /* synthetic */ int f$5;
    /**
     * Passed to ScreenWithTitle unchanged after the changed flags.
     */
    public final /* synthetic */ int f$6;

    public /* synthetic */ ScreenWithTitleLambda(CreatePrivaVexMealUiState createPrivaVexMealUiState, String str, Function1 function1, Function0 function0, Modifier modifier, int i, int i2) {
        this.f$2 = createPrivaVexMealUiState;
        this.f$3 = str;
        this.f$4 = function1;
        this.f$0 = modifier;
        this.f$1 = function0;
        this.f$5 = i;
        this.f$6 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        Composer composer = (Composer) obj;
        // Of the object arguments, only the modifier is passed without a null check.
        Intrinsics.checkNotNullParameter(this.f$2, "$uiState");
        Intrinsics.checkNotNullParameter(this.f$3, "$parentScreenTitle");
        Intrinsics.checkNotNullParameter(this.f$4, "$onIntent");
        Intrinsics.checkNotNullParameter(this.f$1, "$onNavigationUp");
        ConversationRepository.ScreenWithTitle(this.f$2, this.f$3, this.f$4, this.f$1, this.f$0, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$5 | 1), this.f$6);
        return Unit.INSTANCE;
    }
}
