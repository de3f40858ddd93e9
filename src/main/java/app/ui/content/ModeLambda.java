/*
 * Re-runs one of three composables with arguments captured by whichever constructor was used. Mode
 * 0 renders ProgressPanels.ProgressPanel for a SyvaZaState.Section.Item. Mode 1 renders
 * RefreshableScreen.showErrorText for a text and click callback. Mode 2 renders
 * QuestionComposables.ChoiceQuestion for a TeldeTecState.QuestionStep. captured and slot are
 * stored untyped and cast back in invoke, which works only because each constructor pairs its mode
 * with matching types.
 */
package app.ui.content;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.cynodex.compose.QuestionComposables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import review.TeldeTecState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;
import kotlin.Unit;
import alrevio.SyvaZaState;
import app.ui.screen.RefreshableScreen;

public final class ModeLambda implements Function2 {
    /**
     * Set only by the constructors to 0, 1 or 2; invoke treats any value other than 0 and 1 as
     * mode 2.
     */
    public final int mode;
    public final Object captured;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Holds a Function0 in modes 0 and 1 and a Function1 in mode 2.
     */
    public final Function slot;
    public final int changedFlags;
    public final int changedFlags2;


    public ModeLambda(int changedFlags, int changedFlags2, Modifier modifier, String text, Function0 onClick, boolean enabled) {
        this.mode = 1;
        this.captured = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.slot = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public ModeLambda(boolean enabled, SyvaZaState.Section.Item item, Modifier modifier, Function0 onActionClick, int changedFlags, int changedFlags2) {
        this.mode = 0;
        this.enabled = enabled;
        this.captured = item;
        this.modifier = modifier;
        this.slot = onActionClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public ModeLambda(Modifier modifier, TeldeTecState.QuestionStep emojiQuestions, boolean enabled, Function1 onAnswer, int changedFlags, int changedFlags2) {
        this.mode = 2;
        this.modifier = modifier;
        this.captured = emojiQuestions;
        this.enabled = enabled;
        this.slot = onAnswer;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (mode) {
            case 0:
                ((Integer) obj2).intValue();
                SyvaZaState.Section.Item item = (SyvaZaState.Section.Item) captured;

                Function0 onActionClick = (Function0) slot;
                // Mode 0 checks only the item for null; onActionClick is passed on unchecked.
                Intrinsics.checkNotNullParameter(item, "$uiState");

                // Bit 0 is set on the changed mask before updateChangedFlags to force the
                // restarted call; changedFlags2 passes unchanged.
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

                ProgressPanels.ProgressPanel(enabled, item, modifier, onActionClick, composer, i, changedFlags2);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();

                String title = (String) captured;

                Function0 onClick = (Function0) slot;

                Intrinsics.checkNotNullParameter(title, "$text");
                // Mode 1 checks both the text and the click callback.
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                // showErrorText takes both flag masks and the Composer first, then the modifier,
                // text, callback and enabled flag.
                RefreshableScreen.showErrorText(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlags2, composer, modifier, title, onClick, enabled);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                TeldeTecState.QuestionStep question = (TeldeTecState.QuestionStep) captured;

                Function1 onAnswer = (Function1) slot;
                // Mode 2 checks only the question step; onAnswer is forwarded unchecked.
                Intrinsics.checkNotNullParameter(question, "$emojiQuestions");
                QuestionComposables.ChoiceQuestion(modifier, question, enabled, onAnswer, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
