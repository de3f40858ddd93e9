/*
 * Re-invokes one of seven fixed composables with arguments captured at construction, so Compose
 * can restart that call when its scope recomposes. The int classId picks the callee inside invoke,
 * first and second carry its two arguments, and changed carries the caller's change mask. invoke
 * casts p0 to the Composer, null-checks the captured arguments the callee needs, calls the callee
 * with the updated mask, and returns Unit. All fields are final, so every restart of one instance
 * reruns the same call with the same arguments.
 */
package app.compose.content;

import android.webkit.ConsoleMessage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import co.torravel.mivemex.util.activity.InAppBrowserActivity;

import appointment.confirmation.screen.ConfirmEmailScreenKt;

import ellerix.ActionUiState;

import gympass.GympassUiState.SyncGympassSubscriptionUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.ui.content.RatingScreen;

import app.evmenia.ui.RecommendationsComposablesKt;

import app.filter.sheet.FilterSheetKt;
import app.filter.sheet.TagListKt;

import app.form.SignUpNoneScreenKt;

public final class ActionContent implements Function2 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * The parameter order is first, changed, classId, second, which is not the field order. If the
     * two ints are swapped, invoke takes another branch or the default, and the casts there then
     * throw ClassCastException.
     */
    public ActionContent(Object first, int changed, int classId, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * p0 is the Composer for the restarted scope, and p1 is never read. Every branch sets bit 0 of
     * changed with | 1, the force flag Compose reads on a restart, and lets updateChangedFlags
     * adjust the per-parameter bits before the call. A captured value of the wrong type for the
     * chosen branch throws ClassCastException at its cast.
     */
    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int classId = this.classId;
        switch (classId) {
            case 6: {
                final Composer composer = (Composer) p0;
                final Modifier modifier = (Modifier) this.first;
                final AnnotatedString text = (AnnotatedString) this.second;
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                Intrinsics.checkNotNullParameter(text, "$text");
                // Example: a captured changed of 6 (0b110) becomes 7 (0b111) before
                // updateChangedFlags, so BulletPoint sees the force bit set.
                SignUpNoneScreenKt.BulletPoint(modifier, text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                final Composer composer = (Composer) p0;
                final Modifier modifier = (Modifier) this.first;
                final ActionUiState uiState = (ActionUiState) this.second;
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                ConfirmEmailScreenKt.ConfirmEmailContent(modifier, uiState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer composer = (Composer) p0;
                final Function1 onIntent = (Function1) this.first;
                // Only onIntent is null-checked in this branch, so a null syncState reaches
                // RecommendationsTrailingIcon unchanged.
                final SyncGympassSubscriptionUiState syncState = (SyncGympassSubscriptionUiState) this.second;
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                RecommendationsComposablesKt.RecommendationsTrailingIcon(onIntent, syncState, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer = (Composer) p0;
                final List tags = (List) this.first;
                final TextStyle textStyle = (TextStyle) this.second;
                Intrinsics.checkNotNullParameter(tags, "$tags");
                Intrinsics.checkNotNullParameter(textStyle, "$textStyle");
                TagListKt.TagRow(tags, textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer) p0;
                final String title = (String) this.first;
                final Function0 onDismissRequest = (Function0) this.second;
                Intrinsics.checkNotNullParameter(title, "$title");
                Intrinsics.checkNotNullParameter(onDismissRequest, "$onDismissRequest");
                FilterSheetKt.TitleWithCloseIcon(title, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) p0;
                final List socialMediaEntries = (List) this.first;
                final Function1 onIntent = (Function1) this.second;
                // The checks run before the callee, so a null list or callback throws with the
                // captured name, such as "$socialMediaEntries", and ItemList is never entered.
                Intrinsics.checkNotNullParameter(socialMediaEntries, "$socialMediaEntries");
                Intrinsics.checkNotNullParameter(onIntent, "$onIntent");
                RatingScreen.ItemList(socialMediaEntries, onIntent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer = (Composer) p0;
                final Modifier modifier = (Modifier) this.first;
                final Function0 onClick = (Function0) this.second;
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                TagSectionKt.TagButton(modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Any classId outside 0 to 6 lands here, for example 7 or -1. Only the activity is
            // null-checked, so a null message goes through to ConsoleMessageContent. That call is
            // made on the activity instance, not on a static function like the other branches.
            default: {
                final InAppBrowserActivity activity = (InAppBrowserActivity) this.first;
                final ConsoleMessage message = (ConsoleMessage) this.second;
                final Composer composer = (Composer) p0;
                Intrinsics.checkNotNullParameter(activity, "$tmp0_rcvr");
                activity.ConsoleMessageContent(message, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
