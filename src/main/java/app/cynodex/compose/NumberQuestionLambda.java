/*
 * Captures the arguments of one question item call so that call can be replayed later. invoke
 * takes a Composer, rejects a null modifier, question, step or comment, then calls
 * QuestionComposables.QuestionItem with the stored values. On each replay the saved $changed flags
 * are adjusted, while $changed1 is passed through as stored.
 */
package app.cynodex.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import reviewstate.ProfessionalReviewState.Comment;
import reviewstate.ProfessionalReviewState.QuestionStep;
import reviewstate.ProfessionalReviewState.TitledQuestion;

public final class NumberQuestionLambda implements Function2 {
    public final Comment $comment;
    public final Modifier $modifier;
    public final boolean $readOnly;
    public final TitledQuestion $numberQuestion;
    public final Function1 $onAnswer;
    public final QuestionStep $emojiQuestions;
    public final boolean $enabled;
    /**
     * Change flags saved when the arguments were captured. invoke ORs in the lowest bit and passes
     * the result through updateChangedFlags, so a stored 6 is sent as updateChangedFlags(7).
     */
    public final int $changed;
    public final int $changed1;

    public NumberQuestionLambda(Modifier modifier, TitledQuestion titledQuestion, QuestionStep emojiQuestions, Comment comment, 
            boolean enabled, boolean readOnly, 
            Function1 onAnswer, int changed, int changed1) {
        this.$modifier = modifier;
        this.$numberQuestion = titledQuestion;
        this.$emojiQuestions = emojiQuestions;
        this.$comment = comment;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
        this.$onAnswer = onAnswer;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Modifier modifier = this.$modifier;
        // Each of these four checks throws before QuestionItem runs if its captured value is null.
        // enabled, readOnly and onAnswer are passed on without a check.
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        TitledQuestion numberQuestion = this.$numberQuestion;
        Intrinsics.checkNotNullParameter(numberQuestion, "$numberQuestion");
        QuestionStep emojiQuestions = this.$emojiQuestions;
        Intrinsics.checkNotNullParameter(emojiQuestions, "$emojiQuestions");
        Comment comment = this.$comment;
        Intrinsics.checkNotNullParameter(comment, "$comment");
        QuestionComposables.QuestionItem(modifier, numberQuestion, emojiQuestions, comment, this.$enabled, this.$readOnly, this.$onAnswer, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
