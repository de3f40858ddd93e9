/*
 * Replays showMessageWithCode with a stored modifier, long token, title and code, plus two masks.
 * The title and code are null-checked, bit 0 is set on the first mask, and the second mask is
 * passed raw as the last argument.
 */
package app.family.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import co.torravel.mivemex.common.ui.text.UiText;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class TitleCodeContent implements Function2 {
    public final String $code;
    public final int $$changed;
    public final int $$changed1;
    public final Modifier $modifier;
    /**
     * Forwarded to showMessageWithCode unchanged, between the modifier and the title.
     */
    public final long $token;
    public final UiText $title;

    public TitleCodeContent(Modifier modifier, long token, UiText title, String code, int changed, int changed1) {
        this.$modifier = modifier;
        this.$token = token;
        this.$title = title;
        this.$code = code;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = this.$$changed;
        Intrinsics.checkNotNullParameter(this.$title, "$title");
        Intrinsics.checkNotNullParameter(this.$code, "$code");
        // For example, changed 6 and changed1 0 produce updateChangedFlags(7) and 0.
        FamilyCodeComposablesKt.showMessageWithCode(this.$modifier, this.$token, this.$title, this.$code, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
