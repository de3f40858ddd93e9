/*
 * Replays one of five composable calls, each with three captured arguments, when invoked with a
 * composer. $t selects the call: 0 BottomSheet, 1 MealDiaryContent, 2 VersionEntry, 3
 * TextInputField, and any other value DepartmentScreen. The three arguments sit in the untyped
 * $first, $second and $third slots and are cast back inside the matching branch. In some
 * constructors the slot a value lands in differs from its parameter position, so any new
 * constructor must mirror the casts in invoke. Each branch forwards the captured $$changed with
 * bit 0 set, plus the captured $$default; the flags passed to invoke are only type-checked.
 */
package app.dialog;

import androidx.compose.material3.SheetState;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.galrotra.PrivaVexUiState;
import app.nutrition.ui.DiaryScreenKt;
import app.form.DepartmentScreenKt;
import app.suggest.TextInputFieldKt;
import app.ui.content.VersionEntryKt;
import auth.ui.state.SignUpPatientUiState;
import ui.state2.FloatStateHolder;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Typed constructors fix it to 1, 2 or 3; ids 0 and 4 or more come only through the general
     * constructor.
     */
    public final int $t;
    public final Modifier $modifier;
    public final Object $first;
    public final Object $second;
    public final Object $third;
    public final int $$changed;
    public final int $$default;

    /**
     * Selects TextInputField; the hint goes in $third and is never null-checked later, so it may
     * be null.
     */
    public ScreenContentLambda(Modifier modifier, TextFieldValue textInputValue, kotlin.jvm.functions.Function1 onTextInputValueChange, String hint, int changed, int defaultFlags) {
        this.$t = 3;
        this.$modifier = modifier;
        this.$first = textInputValue;
        this.$second = onTextInputValueChange;
        this.$third = hint;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int t = this.$t;
        int changed = this.$$changed;
        Object third = this.$third;
        Object second = this.$second;
        Object first = this.$first;
        switch (t) {
            case 0:
                {
                    kotlin.jvm.functions.Function0 onDismissRequest = (kotlin.jvm.functions.Function0) first;
                    SheetState sheetState = (SheetState) second;
                    kotlin.jvm.functions.Function3 content = (kotlin.jvm.functions.Function3) third;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    // The sheet state in $second is not checked, so a null one reaches BottomSheet
                    // as given.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismissRequest, "$onDismissRequest");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "$content");
                    // Bit 0 is set, for example 0 becomes 1, to force recomposition before
                    // updateChangedFlags adjusts the mask.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    BottomSheetKt.BottomSheet(onDismissRequest, this.$modifier, sheetState, content, composerImpl, updatedChanged, this.$$default);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    // For id 1 the state is in $second, the intent handler in $third and the
                    // navigate-up callback in $first, as the matching constructor stores them.
                    PrivaVexUiState uiState = (PrivaVexUiState) second;
                    kotlin.jvm.functions.Function1 onIntent = (kotlin.jvm.functions.Function1) third;
                    kotlin.jvm.functions.Function0 onNavigationUp = (kotlin.jvm.functions.Function0) first;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onNavigationUp, "$onNavigationUp");
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    DiaryScreenKt.MealDiaryContent(uiState, onIntent, onNavigationUp, this.$modifier, composerImpl, updatedChanged, this.$$default);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    String longVersion = (String) first;
                    String shortVersion = (String) second;
                    kotlin.jvm.functions.Function3 textEntryContent = (kotlin.jvm.functions.Function3) third;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(longVersion, "$longVersion");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shortVersion, "$shortVersion");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textEntryContent, "$textEntryContent");
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The modifier goes third here, between the version strings and the content
                    // lambda.
                    VersionEntryKt.VersionEntry(longVersion, shortVersion, this.$modifier, textEntryContent, composerImpl, updatedChanged, this.$$default);
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    TextFieldValue textInputValue = (TextFieldValue) first;
                    kotlin.jvm.functions.Function1 onTextInputValueChange = (kotlin.jvm.functions.Function1) second;
                    String hint = (String) third;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textInputValue, "$textInputValue");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onTextInputValueChange, "$onTextInputValueChange");
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    TextInputFieldKt.TextInputField(this.$modifier, textInputValue, onTextInputValueChange, hint, composerImpl, updatedChanged, this.$$default);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Ids 4 and above land here, so the general constructor must supply, in slot
                    // order, a company state, a form-intent handler and a FloatStateHolder.
                    SignUpPatientUiState.CompanyUiState uiState = (SignUpPatientUiState.CompanyUiState) first;
                    kotlin.jvm.functions.Function1 onFormIntent = (kotlin.jvm.functions.Function1) second;
                    FloatStateHolder topNavState = (FloatStateHolder) third;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiState, "$uiState");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onFormIntent, "$onFormIntent");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topNavState, "$topNavState");
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    DepartmentScreenKt.DepartmentScreen(uiState, this.$modifier, onFormIntent, topNavState, composerImpl, updatedChanged, this.$$default);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor; its parameter order (first, modifier, second, third, changed, defaults,
     * t) differs from the typed ones, and t must agree with the slot types that invoke casts to.
     */
    public ScreenContentLambda(Object first, Modifier modifier, Object second, Object third, int changed, int defaultFlags, int t) {
        this.$t = t;
        this.$first = first;
        this.$modifier = modifier;
        this.$second = second;
        this.$third = third;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    public ScreenContentLambda(String longVersion, String shortVersion, Modifier modifier, kotlin.jvm.functions.Function3 textEntryContent, int changed, int defaultFlags) {
        this.$t = 2;
        this.$first = longVersion;
        this.$second = shortVersion;
        this.$modifier = modifier;
        this.$third = textEntryContent;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    /**
     * Selects MealDiaryContent; the navigate-up callback is stored in $first although it is passed
     * third.
     */
    public ScreenContentLambda(PrivaVexUiState uiState, kotlin.jvm.functions.Function1 onIntent, kotlin.jvm.functions.Function0 onNavigationUp, Modifier modifier, int changed, int defaultFlags) {
        this.$t = 1;
        this.$second = uiState;
        this.$third = onIntent;
        this.$first = onNavigationUp;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }
}
