/*
 * Stores the arguments of one of three composable calls and replays that call with each Composer
 * passed to invoke, returning Unit, in the (Composer, Int) -> Unit shape Compose uses to restart a
 * composable. The kind field picks the target: 0 calls EmojiCommentKt.CommentInput, 1 calls
 * MessageSection.showMessageField, and any other value calls SignUpScreenKt.SelectableItem. The
 * value and callback fields are untyped so each kind can reuse them, and each branch casts them
 * back.
 */
package app.consent.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import app.profile2.MessageSection;
import app.form.SignUpScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ActionWrapper implements Function2
{
    public final Function1 callback;
    public final boolean enabled;
    public final Modifier modifier;
    public final int kind;
    public final Object value;
    public final int changedFlags;

    /**
     * Meant for kinds 0 and 1, which read value as a TextFieldValue; any other kind reaches the
     * default branch, where casting the TextFieldValue to Function3 throws ClassCastException.
     */
    public ActionWrapper(Modifier modifier, TextFieldValue textFieldValue, Function1 onValueUpdated, boolean enabled, int changedFlags, int kind)
    {
        this.kind = kind;
        this.modifier = modifier;
        this.value = textFieldValue;
        this.callback = onValueUpdated;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind at 2 so invoke takes the default branch and reads value back as the Function3
     * content.
     */
    public ActionWrapper(Modifier modifier, boolean enabled, Function1 onItemSelected, Function3 content, int changedFlags)
    {
        this.kind = 2;
        this.modifier = modifier;
        this.enabled = enabled;
        this.callback = onItemSelected;
        this.value = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(final Object obj, final Object obj2)
    {
        // The flags saved at construction are forwarded, not the Integer argument, which is only
        // cast; ORing in the lowest bit before updateChangedFlags is the Compose convention for
        // making the callee recompose rather than skip.
        final int i = this.changedFlags;
        switch (this.kind) {
            case 0:
                final TextFieldValue commentValue = (TextFieldValue) this.value;

                final Function1 commentCallback = (Function1) this.callback;

                final Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();

                // Each check throws if its stored argument is null and names the parameter in the
                // message, so a missing argument fails before the composable runs.
                Intrinsics.checkNotNullParameter(this.modifier, "$modifier");
                Intrinsics.checkNotNullParameter(commentValue, "$commentValue");
                Intrinsics.checkNotNullParameter(commentCallback, "$onCommentUpdated");
                EmojiCommentKt.CommentInput(this.modifier, commentValue, commentCallback, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                final TextFieldValue messageValue = (TextFieldValue) this.value;

                final Function1 messageCallback = (Function1) this.callback;

                final Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();

                Intrinsics.checkNotNullParameter(this.modifier, "$modifier");
                Intrinsics.checkNotNullParameter(messageValue, "$messageValue");
                Intrinsics.checkNotNullParameter(messageCallback, "$onMessageUpdated");
                MessageSection.showMessageField(this.modifier, messageValue, messageCallback, enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            default:
                final Function3 content = (Function3) this.value;

                final Function1 itemCallback = (Function1) this.callback;

                final Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                Intrinsics.checkNotNullParameter(this.modifier, "$modifier");
                Intrinsics.checkNotNullParameter(itemCallback, "$onItemSelected");
                Intrinsics.checkNotNullParameter(content, "$content");
                SignUpScreenKt.SelectableItem(this.modifier, enabled, itemCallback, content, composer3, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }
}
