/*
 * Captures a modifier, a list of questions, an enabled flag and an answer callback. On invoke, it
 * redraws them through QuestionComposables.OptionList with the given Composer.
 */
package app.cynodex.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class QuestionListLambda implements Function2 {
    public final Modifier $modifier;
    public final List $questions;
    public final boolean $enabled;
    public final Function1 $onAnswer;
    public final int $changed;
    public final int $changed1;

    public QuestionListLambda(Modifier modifier, List questions, boolean enabled,
            Function1 onAnswer, int changed, int changed1) {
        this.$modifier = modifier;
        this.$questions = questions;
        this.$enabled = enabled;
        this.$onAnswer = onAnswer;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        Modifier modifier = this.$modifier;
        // Both the modifier and the list are null-checked. An empty list is not rejected here and
        // is passed on as is.
        Intrinsics.checkNotNullParameter(modifier, "$modifier");
        List questions = this.$questions;
        Intrinsics.checkNotNullParameter(questions, "$questions");
        // Bit 0 of the saved flags is set before updateChangedFlags, so 2 becomes 3; $changed1 is
        // forwarded untouched.
        QuestionComposables.OptionList(modifier, questions, this.$enabled, this.$onAnswer, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
        return Unit.INSTANCE;
    }
}
