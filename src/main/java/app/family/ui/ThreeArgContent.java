/*
 * Replays one of three three-argument composables. Variant 0 draws showTitleAndCode from a
 * Modifier, UiText and String. Variant 1 draws PagingStateContent from a Modifier, LoadState and
 * retry callback. Any other variant draws ContactSection from an intent callback, support email
 * and SnackbarHostState. The three Object fields are reused across branches with different types,
 * so each branch casts them afresh and null-checks every value, naming the parameter in the
 * exception.
 */
package app.family.ui;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import app.form.SupportScreen;

import androidx.paging.LoadState;

import app.sydafen.ui.SydaFenScreenKt;

import co.torravel.mivemex.common.ui.text.UiText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ThreeArgContent implements Function2 {
    /**
     * Holds the code String, the retry callback or the support email, depending on the variant.
     */
    public final Object $code;
    public final int $$changed;
    public final int variant;
    /**
     * Holds a UiText, a LoadState or a SnackbarHostState, depending on the variant.
     */
    public final Object $title;
    /**
     * Holds the Modifier for variants 0 and 1, and the intent callback for the ContactSection
     * path.
     */
    public final Object $value;

    /**
     * Serves variants 0 and 1. Its first argument is typed Modifier, so the ContactSection path is
     * built by the second constructor instead.
     */
    public ThreeArgContent(Modifier modifier, Object title, Object code, int changed, int variant) {
        this.variant = variant;
        this.$value = modifier;
        this.$title = title;
        this.$code = code;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Object code = this.$code;
        Object title = this.$title;
        Object value = this.$value;
        int changed = this.$$changed;
        switch (variant) {
            case 0:
                Modifier modifier = (Modifier) value;
                UiText uiText = (UiText) title;
                String codeText = (String) code;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                Intrinsics.checkNotNullParameter(uiText, "$title");
                Intrinsics.checkNotNullParameter(codeText, "$code");
                FamilyCodeComposablesKt.showTitleAndCode(modifier, uiText, codeText, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                Modifier pagingModifier = (Modifier) value;
                LoadState loadState = (LoadState) title;
                Function0 onRetryClick = (Function0) code;
                Composer pagingComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(pagingModifier, "$modifier");
                Intrinsics.checkNotNullParameter(loadState, "$loadState");
                Intrinsics.checkNotNullParameter(onRetryClick, "$onRetryClick");
                SydaFenScreenKt.PagingStateContent(pagingModifier, loadState, onRetryClick, pagingComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                Function1 onIntent = (Function1) value;
                String supportEmail = (String) code;
                // Read from $title, not $code, because that is where the second constructor stored
                // it.
                SnackbarHostState snackbarHostState = (SnackbarHostState) title;
                Composer contactComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                Intrinsics.checkNotNullParameter(supportEmail, "$supportEmail");
                Intrinsics.checkNotNullParameter(snackbarHostState, "$snackbarHostState");
                SupportScreen.ContactSection(onIntent, supportEmail, snackbarHostState, contactComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds variant 2. It stores the email in $code and the snackbar state in $title so
     * the default branch finds them there.
     */
    public ThreeArgContent(Function1 onIntent, String supportEmail, SnackbarHostState snackbarHostState, int changed) {
        this.variant = 2;
        this.$value = onIntent;
        this.$code = supportEmail;
        this.$title = snackbarHostState;
        this.$$changed = changed;
    }
}
