/*
 * Re-invokes one of three screen-level composables when Compose restarts them, with the
 * constructor used fixing the index: the toast constructor sets 0, the terms constructor 1 and the
 * partners constructor 2. The two generic captured fields hold different types per index, and
 * invoke casts them back before calling the composable with the stored modifier, navigate-up
 * callback and flags. The Integer argument to invoke is only checked for null.
 */
package app.snackbar;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.form.PartnersScreenKt;

import auth.ui.state.SignUpPartnersUiState;

import app.consent.ui2.TermsScreen;

public final class ScreenContentLambda implements Function2 {
    public final int index;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds ToastVisuals for index 0, the title string for index 1 and SignUpPartnersUiState for
     * index 2.
     */
    public final Object captured;
    public final Function0 onNavigateUp;
    /**
     * Holds the action callback for index 0, the terms string for index 1 and the
     * partner-selection Function1 for index 2.
     */
    public final Object captured2;
    /**
     * ORed with 1 and run through updateChangedFlags on each invoke; changed is passed on as
     * stored.
     */
    public final int flags;
    public final int changed;

    /**
     * Toast form: both callbacks come through unchecked and are handed on as stored.
     */
    public ScreenContentLambda(androidx.compose.ui.Modifier modifier, ToastVisuals visualsData, Function0 onNavigateUp, Function0 onAction, int flags, int changed) {
        this.index = 0;
        this.modifier = modifier;
        this.captured = visualsData;
        this.onNavigateUp = onNavigateUp;
        this.captured2 = onAction;
        this.flags = flags;
        this.changed = changed;
    }

    public ScreenContentLambda(String title, String terms, androidx.compose.ui.Modifier modifier, Function0 onNavigateUp, int flags, int changed) {
        this.index = 1;
        this.captured = title;
        this.captured2 = terms;
        this.modifier = modifier;
        this.onNavigateUp = onNavigateUp;
        this.flags = flags;
        this.changed = changed;
    }

    public ScreenContentLambda(SignUpPartnersUiState uiState, androidx.compose.ui.Modifier modifier, Function1 onPartnerSelected, Function0 onNavigateUp, int flags, int changed) {
        this.index = 2;
        this.captured = uiState;
        this.modifier = modifier;
        this.captured2 = onPartnerSelected;
        this.onNavigateUp = onNavigateUp;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Unit unit = Unit.INSTANCE;
        int i = this.index;
        int flags = this.flags;
        Object captured2 = this.captured2;
        Object captured = this.captured;
        Composer composer = (Composer) composerParam;
        ((Integer) changedParam).getClass();
        // Index 2 is served by default, so any index other than 0 or 1 would be read as the
        // partners screen; only the three constructors set the index.
        switch (i) {
            case 0:
                {
                    ToastVisuals visualsData = (ToastVisuals) captured;
                    Function0 onAction = (Function0) captured2;
                    // Only visualsData is checked; onNavigateUp and onAction reach renderToast
                    // without a null check.
                    Intrinsics.checkNotNullParameter(visualsData, "$visualsData");
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    int changed = this.changed;
                    SnackbarComposables.renderToast(modifier, visualsData, this.onNavigateUp, onAction, composer, updatedFlags, changed);
                    return unit;
                }
            case 1:
                {
                    String title = (String) captured;
                    String terms = (String) captured2;
                    Intrinsics.checkNotNullParameter(title, "$title");
                    Intrinsics.checkNotNullParameter(terms, "$terms");
                    Function0 onNavigateUp = this.onNavigateUp;
                    // The terms branch checks all three captured values, so a null title, terms or
                    // onNavigateUp throws with that variable's name.
                    Intrinsics.checkNotNullParameter(onNavigateUp, "$onNavigateUp");
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    TermsScreen.Content(title, terms, modifier, onNavigateUp, composer, updatedFlags, this.changed);
                    return unit;
                }
            default:
                {
                    SignUpPartnersUiState uiState = (SignUpPartnersUiState) captured;
                    Function1 onPartnerSelected = (Function1) captured2;
                    // Only uiState is checked; the selection and navigate-up callbacks are handed
                    // on unchecked.
                    Intrinsics.checkNotNullParameter(uiState, "$uiState");
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    int changed = this.changed;
                    PartnersScreenKt.PartnersScreen(uiState, modifier, onPartnerSelected, this.onNavigateUp, composer, updatedFlags, changed);
                    return unit;
                }
        }
    }
}
