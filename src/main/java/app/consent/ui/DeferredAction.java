/*
 * Captures the arguments of one of three composable calls and replays it whenever invoke is given
 * a Composer, returning Unit. kind selects the target: 0 calls EmojiCommentKt.CommentEditor with a
 * TextFieldValue and a Function1, 1 calls MessageSection.showMessageSection with the same types,
 * and any other value calls MealPlanManager.DismissibleDialog with a String title and a Function0.
 * The shared value and callback fields are typed loosely so each kind can reuse them, and each
 * branch casts them back. Both changed and default flags are carried, and the flags come first in
 * every target call.
 */
package app.consent.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import app.dialog.MealPlanManager;
import app.profile2.MessageSection;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements Function2
{
    public final Function callback;
    public final boolean enabled;
    public final Modifier modifier;
    public final int kind;
    public final Object value;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Meant for kinds 0 and 1; with any other kind the default branch casts the TextFieldValue to
     * String and throws ClassCastException.
     */
    public DeferredAction(TextFieldValue textFieldValue, Function1 onValueUpdated, Modifier modifier, boolean enabled, int changedFlags, int defaultFlags, int kind)
    {
        this.kind = kind;
        this.value = textFieldValue;
        this.callback = onValueUpdated;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Sets kind to 2 so the default branch reads value as the title String and callback as a
     * Function0.
     */
    public DeferredAction(int changedFlags, int defaultFlags, Modifier modifier, String title, Function0 onDismiss, boolean enabled)
    {
        this.kind = 2;
        this.modifier = modifier;
        this.value = title;
        this.enabled = enabled;
        this.callback = onDismiss;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(final Object composerObj, final Object changedObj)
    {
        int i = kind;
        int changed = changedFlags;
        Function callback = this.callback;
        Object value = this.value;
        switch (i) {
            case 0:
                TextFieldValue commentValue = (TextFieldValue) value;
                Function1 onCommentUpdated = (Function1) callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // No branch checks the stored modifier; only the value and callback are checked,
                // and a null one throws with the parameter name.
                Intrinsics.checkNotNullParameter(commentValue, "$commentValue");
                Intrinsics.checkNotNullParameter(onCommentUpdated, "$onCommentUpdated");
                // changedFlags gets its lowest bit set before updateChangedFlags, while
                // defaultFlags is forwarded as is.
                EmojiCommentKt.CommentEditor(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags, composer, modifier, commentValue, onCommentUpdated, enabled);
                return Unit.INSTANCE;
            case 1:
                TextFieldValue messageValue = (TextFieldValue) value;
                Function1 onMessageUpdated = (Function1) callback;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                Intrinsics.checkNotNullParameter(messageValue, "$messageValue");
                Intrinsics.checkNotNullParameter(onMessageUpdated, "$onMessageUpdated");
                MessageSection.showMessageSection(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags, composer2, modifier, messageValue, onMessageUpdated, enabled);
                return Unit.INSTANCE;
            default:
                String title = (String) value;
                Function0 onDismissRequest = (Function0) callback;
                Composer composer3 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                Intrinsics.checkNotNullParameter(title, "$title");
                Intrinsics.checkNotNullParameter(onDismissRequest, "$onDismissRequest");
                MealPlanManager.DismissibleDialog(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags, composer3, modifier, title, onDismissRequest, enabled);
                return Unit.INSTANCE;
        }
    }
}
