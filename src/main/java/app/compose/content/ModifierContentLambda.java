/*
 * Holds one Modifier, a changed mask and a selector, and when invoked with a Composer it calls one
 * of four composables with that Modifier and returns Unit. The selector picks the target: 0 is
 * OnboardingContent, 1 is PlaceholderList, 2 is CommentHints, and any other value is showHintText.
 * Each call passes the stored mask with its lowest bit set and run through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.compose.content;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import app.consent.ui.EmojiCommentKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import messages.MessageSectionKt;

import subscription.SubscriptionScreenKt;

public final class ModifierContentLambda implements Function2 {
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
        // The second argument is only unboxed and dropped, so a non-Integer value would throw
        // ClassCastException.
        Composer composer = (Composer) receiver;
        ((Integer) arg).intValue();
        // Every branch first rejects a null modifier, reported under the name "$modifier". A
        // selector such as 5 or -1 falls to the default showHintText branch.
        switch (this.selector) {
            case 0:
                Intrinsics.checkNotNullParameter(this.modifier, "$modifier");
                OnboardingContentKt.OnboardingContent(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(this.modifier, "$modifier");
                SubscriptionScreenKt.PlaceholderList(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(this.modifier, "$modifier");
                EmojiCommentKt.CommentHints(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(this.modifier, "$modifier");
                MessageSectionKt.showHintText(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
