/*
 * Replays one of five composable calls picked by kind. The two captured objects are cast to that
 * call's parameter types, and the change flags get their low bit set. Kind 0 draws
 * PickerKt.HolderContent, and kinds 1 and 2 draw FoodContent from two different screen files. Kind
 * 3 draws DepartmentScreenKt.MainContent, and any other kind draws
 * ProfileScreensKt.SignUpPatientFrom. The composer cast and the int unboxing happen inside each
 * branch, so a wrong argument type fails only when that branch runs.
 */
package datepicker.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.ui.detail.FoodScreenKt;
import app.form.DepartmentScreenKt;
import app.form.ProfileScreensKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.internal.Intrinsics;
import pickerstate.TimePickerState;
import app.evmenia.ui.RecommendationsComposablesKt;
import talrotia.RevokedUiState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import signup.SignUpCareErrorUiState;
import auth.ui.state.ReferralCodeUiState;

public final class MultiContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;
    /**
     * The parameter order is first, changed, kind, second. changed and kind are both ints, so
     * swapping them still compiles but selects the wrong branch or flags.
     */
    public MultiContent(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object intParam) {
        int kind = this.kind;
        int changed = this.changed;
        Object second = this.second;
        Object first = this.first;
        // first and second change roles between branches. In kind 1, first is the UI state and
        // second is onIntent. In kind 2 the order is reversed.
        switch (kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) first;
                    TimePickerState state = (TimePickerState) second;
                    Composer composer1 = (Composer) composer;
                    ((Integer) intParam).intValue();
                    Intrinsics.checkNotNullParameter(modifier, "$modifier");
                    Intrinsics.checkNotNullParameter(state, "$state");
                    // Both modifier and state are checked before HolderContent runs, so a null in
                    // either throws here.
                    PickerKt.HolderContent(modifier, state, composer1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SignUpCareErrorUiState.ErrorContent uiState = (SignUpCareErrorUiState.ErrorContent) first;
                    Function1 onIntent = (Function1) second;
                    Composer composer1 = (Composer) composer;
                    ((Integer) intParam).intValue();
                    Intrinsics.checkNotNullParameter(uiState, "$uiState");
                    Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                    FoodScreenKt.FoodContent(uiState, onIntent, composer1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Function1 onIntent = (Function1) first;
                    RevokedUiState.SyncSubscriptionUiState uiState = (RevokedUiState.SyncSubscriptionUiState) second;
                    Composer composer1 = (Composer) composer;
                    ((Integer) intParam).intValue();
                    Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                    // Only onIntent is checked in this branch, so uiState is passed to FoodContent
                    // even when it is null.
                    RecommendationsComposablesKt.FoodContent(onIntent, uiState, composer1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    TextFieldValue textState = (TextFieldValue) first;
                    Function1 onValueChange = (Function1) second;
                    Composer composer1 = (Composer) composer;
                    ((Integer) intParam).intValue();
                    Intrinsics.checkNotNullParameter(textState, "$textState");
                    Intrinsics.checkNotNullParameter(onValueChange, "$onValueChange");
                    // textState is the TextFieldValue captured at construction, so every replay
                    // shows that same value until a new MultiContent is built.
                    DepartmentScreenKt.MainContent(textState, onValueChange, composer1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ReferralCodeUiState referralCodeUiState = (ReferralCodeUiState) first;
                    Function1 onValueChange = (Function1) second;
                    Composer composer1 = (Composer) composer;
                    ((Integer) intParam).intValue();
                    Intrinsics.checkNotNullParameter(referralCodeUiState, "$referralCodeUiState");
                    Intrinsics.checkNotNullParameter(onValueChange, "$onValueChange");
                    // Any kind outside 0–3 reaches this branch, which means first must be a
                    // ReferralCodeUiState and second a Function1.
                    ProfileScreensKt.SignUpPatientFrom(referralCodeUiState, onValueChange, composer1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
