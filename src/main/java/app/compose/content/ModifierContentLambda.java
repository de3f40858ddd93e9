package app.compose.content;

import androidx.compose.runtime.RecomposeScopeImplKt;
import R.k_2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import app.consent.ui.EmojiCommentKt;

import ji.p_2;

import ki.l_2;

import messages.MessageSectionKt;

import subscription.SubscriptionScreenKt;

/**
 * Captures one modifier and one flag set. On invoke it repeats one of four composable calls,
 * chosen by selector.
 */
public final class ModifierContentLambda implements p_2 {
    public final int selector;

    public final Modifier modifier;

    public final int changedFlags;


    public ModifierContentLambda(Modifier $receiver, int $changedFlags, int $selector) {
        this.selector = $selector;
        this.modifier = $receiver;
        this.changedFlags = $changedFlags;
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        k_2 composer = (k_2) receiver;
        ((Integer) arg).intValue();
        // Selectors 0 to 2 each pick a fixed target. Any other value, not only 3, falls through to
        // showHintText.
        switch (this.selector) {
            case 0:
                l_2.h(this.modifier, "$modifier");
                // Every branch sets bit 0 on the stored flags before passing them through J0_2.q.
                // The second invoke argument is unboxed but never used.
                OnboardingContentKt.OnboardingContent(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                l_2.h(this.modifier, "$modifier");
                SubscriptionScreenKt.PlaceholderList(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                l_2.h(this.modifier, "$modifier");
                EmojiCommentKt.CommentHints(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                l_2.h(this.modifier, "$modifier");
                MessageSectionKt.showHintText(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
