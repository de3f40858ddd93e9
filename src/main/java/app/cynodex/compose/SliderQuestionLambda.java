/*
 * Captures a question, a minimum and a maximum float, an enabled flag and a selection callback. On
 * invoke, it replays QuestionComposables.RatingQuestion with them and the given Composer.
 */
package app.cynodex.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import reviewstate.ProfessionalReviewState.Question;

public final class SliderQuestionLambda implements Function2 {
    public final Modifier $modifier;
    public final float $maxValue;
    public final float $minValue;
    public final Question $question;
    public final boolean $enabled;
    public final Function1 $onSelected;
    public final int $changed;
    public final int $changed1;

    /**
     * The constructor takes minValue before maxValue, and invoke passes them in that same order.
     * Because both are floats, swapping them at a call site would still compile.
     */
    public SliderQuestionLambda(Modifier modifier, Question question, float minValue, float maxValue,
            boolean enabled, Function1 onSelected, int changed, int changed1) {
        this.$modifier = modifier;
        this.$question = question;
        this.$minValue = minValue;
        this.$maxValue = maxValue;
        this.$enabled = enabled;
        this.$onSelected = onSelected;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Question question = this.$question;
        // Only the question is null-checked; the modifier and onSelected go to RatingQuestion as
        // captured.
        Intrinsics.checkNotNullParameter(question, "$question");
        // The lowest flag bit is set first, so a stored 0 is sent as updateChangedFlags(1).
        QuestionComposables.RatingQuestion(this.$modifier, question, this.$minValue, this.$maxValue, this.$enabled, this.$onSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
