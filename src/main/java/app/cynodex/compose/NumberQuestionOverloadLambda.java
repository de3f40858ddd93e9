/*
 * Holds the arguments of one header call for a titled question. When invoked with a Composer, it
 * redraws the header by calling QuestionComposables.QuestionHeader with them.
 */
package app.cynodex.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import reviewstate.ProfessionalReviewState.TitledQuestion;

public final class NumberQuestionOverloadLambda implements Function2 {
    public final Modifier $modifier;
    public final TitledQuestion $numberQuestion;
    public final boolean $enabled;
    public final Function1 $onAnswer;
    public final int $changed;
    public final int $changed1;

    public NumberQuestionOverloadLambda(Modifier modifier, TitledQuestion titledQuestion, boolean enabled,
            Function1 onAnswer, int changed, int changed1) {
        this.$modifier = modifier;
        this.$numberQuestion = titledQuestion;
        this.$enabled = enabled;
        this.$onAnswer = onAnswer;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        TitledQuestion numberQuestion = this.$numberQuestion;
        // Only the question is null-checked here; the modifier and onAnswer go to QuestionHeader
        // as captured.
        Intrinsics.checkNotNullParameter(numberQuestion, "$numberQuestion");
        // The lowest flag bit is set before updateChangedFlags, so a stored $changed of 0 is sent
        // as updateChangedFlags(1). $changed1 passes through unchanged.
        QuestionComposables.QuestionHeader(this.$modifier, numberQuestion, this.$enabled, this.$onAnswer, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
