/*
 * Stores the arguments of one rating item call. When invoked with a Composer, it checks that the
 * question is not null and then replays QuestionComposables.RatingItem with those arguments.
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

public final class QuestionLambda implements Function2 {
    public final Modifier $modifier;
    public final int $questionId;
    public final Question $question;
    /**
     * ratingSlot and sliderHeight are kept as raw floats and handed to RatingItem as its first two
     * arguments.
     */
    public final float $ratingSlot;
    public final float $sliderHeight;
    public final boolean $enabled;
    public final Function1 $onSelected;
    public final int $changed;
    public final int $changed1;

    public QuestionLambda(Modifier modifier, int questionId, Question question, float ratingSlot,
            float sliderHeight, boolean enabled, Function1 onSelected, int changed, int changed1) {
        this.$modifier = modifier;
        this.$questionId = questionId;
        this.$question = question;
        this.$ratingSlot = ratingSlot;
        this.$sliderHeight = sliderHeight;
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
        Intrinsics.checkNotNullParameter(question, "$question");
        // RatingItem takes its arguments in a different order from this constructor. The two
        // floats, the question id and both flag words come first, then the composer, modifier,
        // question, callback and enabled flag, so keep that order when editing. The first flag
        // word gets its lowest bit set before updateChangedFlags, so 4 becomes 5.
        QuestionComposables.RatingItem(this.$ratingSlot, this.$sliderHeight, this.$questionId, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1, composer, this.$modifier, question, this.$onSelected, this.$enabled);
        return Unit.INSTANCE;
    }
}
