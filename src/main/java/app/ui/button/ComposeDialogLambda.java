/*
 * Compose restart lambda that redraws one of two composables with arguments captured at
 * construction. The first constructor sets kind 0 and replays TextActionButton; the second sets
 * kind 1 and replays SubscriptionScreen.PlanItem. detail and option are typed as Object so that
 * both shapes fit, and invoke casts them back according to kind. When invoke is called with a
 * Composer and an Integer, the stored changed flags get their lowest bit set and go through
 * updateChangedFlags, while the second flag word is passed on unchanged. Unit is returned.
 */
package app.ui.button;

import androidx.compose.ui.Modifier;
import app.ui.content.SubscriptionScreen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import graphics.ColorProducer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposeDialogLambda implements Function2 {
    public final int kind;

    /**
     * Kind 0: detail must be a ChallengesViewModel and option an Integer.
     */
    public ComposeDialogLambda(String text, Function0 onClick, Modifier modifier, ChallengesViewModel detail, boolean enabled, boolean selected, Integer option, ColorProducer colors, int changedFlags, int changedFlagsNext) {
        kind = 0;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.detail = detail;
        this.enabled = enabled;
        this.selected = selected;
        this.option = option;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlagsNext = changedFlagsNext;
    }

    /**
     * Kind 1: detail holds a String and option an IconPlacement, and both are null-checked in
     * invoke. Note that onClick comes last in this parameter order.
     */
    public ComposeDialogLambda(String text, String detail, IconPlacement option, boolean enabled, boolean selected, Modifier modifier, ColorProducer colors, Function0 onClick, int changedFlags, int changedFlagsNext) {
        kind = 1;
        this.text = text;
        this.detail = detail;
        this.option = option;
        this.enabled = enabled;
        this.selected = selected;
        this.modifier = modifier;
        this.colors = colors;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlagsNext = changedFlagsNext;
    }

    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Object detail;
    public final boolean enabled;
    public final boolean selected;
    public final Object option;
    public final ColorProducer colors;
    public final int changedFlags;
    public final int changedFlagsNext;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // kind is final and only the two constructors set it, so it is always 0 or 1, and 1 takes
        // this default branch.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                Intrinsics.checkNotNullParameter(text, "$text");
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                // Only text and onClick are null-checked in this branch. modifier, detail, option
                // and colors are passed through even if null.
                TextActionKt.TextActionButton(text, onClick, modifier, (ChallengesViewModel) detail, enabled, selected, (Integer) option, colors, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlagsNext);
                break;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                Intrinsics.checkNotNullParameter(text, "$dayOfWeekDayText");
                Intrinsics.checkNotNullParameter((String) detail, "$dayOfMonthText");
                Intrinsics.checkNotNullParameter((IconPlacement) option, "$iconPlacement");
                // Sets the lowest bit, so stored flags of 6 become 7 before updateChangedFlags.
                int changed = changedFlags | 1;
                SubscriptionScreen.PlanItem(text, (String) detail, (IconPlacement) option, enabled, selected, modifier, colors, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed), changedFlagsNext);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
