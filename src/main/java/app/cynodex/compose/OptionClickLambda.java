/*
 * Turns a tap on one answer option into an OnEmojiReviewSelection event and passes that event to
 * the captured onOptionSelected callback.
 */
package app.cynodex.compose;

import lambdas.Lambda0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import reviewstate.ProfessionalReviewState.QuestionOption;
import review.event.OnEmojiReviewSelection;

public final class OptionClickLambda implements Lambda0 {
    public final Function1 $onOptionSelected;
    public final int $index;
    public final QuestionOption $option;

    public OptionClickLambda(Function1 onOptionSelected, int index,
            QuestionOption questionOption) {
        this.$onOptionSelected = onOptionSelected;
        this.$index = index;
        this.$option = questionOption;
    }

    @Override
    public final Object invoke() {
        QuestionOption option = this.$option;
        Intrinsics.checkNotNullParameter(option, "$option");
        // The event pairs the captured index with the option's step rating, so index 2 with a
        // rating of 4 yields OnEmojiReviewSelection(2, 4). A null option throws before the
        // callback runs.
        int rating = option.step.rating;
        int qId = this.$index;
        OnEmojiReviewSelection selection = new OnEmojiReviewSelection(qId, rating);
        this.$onOptionSelected.invoke(selection);
        return Unit.INSTANCE;
    }
}
