/*
 * Keeps the arguments of a question frame call: the question text, color, font size, hint, the
 * UiText held in $onValueChange, and style. It replays QuestionComposables.QuestionFrame with them
 * when invoked with a Composer.
 */
package app.cynodex.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import co.torravel.mivemex.common.ui.text.UiText;

import kotlin.jvm.functions.Function2;
import lambdas.Lambda3;

import kotlin.jvm.internal.Intrinsics;

import base.KeyedPair;
import kotlin.Unit;

public final class QuestionTextLambda implements Function2 {
    public final Modifier $modifier;
    public final UiText $questionText;
    public final int $color;
    public final float $fontSize;
    public final KeyedPair $hint;
    /**
     * Stored as a UiText and forwarded as the sixth argument of QuestionFrame, between $hint and
     * $style.
     */
    public final UiText $onValueChange;
    public final Lambda3 $style;
    public final int $changed;
    public final int $changed1;

    public QuestionTextLambda(Modifier modifier, UiText uiText, int color, float fontSize, KeyedPair hint,
            UiText onValueChange, Lambda3 style, int changed, int changed1) {
        this.$modifier = modifier;
        this.$questionText = uiText;
        this.$color = color;
        this.$fontSize = fontSize;
        this.$hint = hint;
        this.$onValueChange = onValueChange;
        this.$style = style;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        UiText questionText = this.$questionText;
        // Only the question text is null-checked. The modifier, the hint, $onValueChange and the
        // style go through unchecked.
        Intrinsics.checkNotNullParameter(questionText, "$questionText");
        // Sets the lowest flag bit before updateChangedFlags, turning a stored 8 into 9; $changed1
        // is passed as stored.
        QuestionComposables.QuestionFrame(this.$modifier, questionText, this.$color, this.$fontSize, this.$hint, this.$onValueChange, this.$style, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
