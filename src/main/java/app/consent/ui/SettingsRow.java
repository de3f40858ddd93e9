/*
 * Keeps the arguments of one of two composable calls and replays it with the Composer passed to
 * invoke, returning Unit. Kind 0, set by the first constructor, calls
 * ConsentCheckboxKt.PrivacyCheckbox; kind 1, set by the second, calls ActionButtonKt.ActionButton.
 * The fields title, onClick and colors hold different types per kind, so their names fit only the
 * second call, and each branch casts them back.
 */
package app.consent.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import styling.ButtonAppearance;

import interaction.ButtonInteraction;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.suggest.ActionButtonKt;

public final class SettingsRow implements Function2
{
    public final boolean enabled;
    /**
     * In kind 0, title holds the onCheckedChange Function1 and colors a ButtonInteraction; in kind
     * 1, title is the button text and colors a ButtonAppearance.
     */
    public final Object colors, title;
    /**
     * A Function1 privacy-policy callback in kind 0 and a Function0 click handler in kind 1.
     */
    public final Function onClick;
    public final boolean checked;
    public final int kind;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Sets kind 0 and stores onCheckedChange in title and onPrivacyPolicyClick in onClick, which
     * is where the case 0 branch reads them.
     */
    public SettingsRow(boolean enabled, Function1 onCheckedChange, Function1 onPrivacyPolicyClick, Modifier modifier, boolean checked, ButtonInteraction colors, int changedFlags, int defaultFlags)
    {
        this.kind = 0;
        this.enabled = enabled;
        this.title = onCheckedChange;
        this.onClick = onPrivacyPolicyClick;
        this.modifier = modifier;
        this.checked = checked;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public SettingsRow(String text, Function0 onClick, Modifier modifier, boolean enabled, boolean checked, ButtonAppearance appearance, int changedFlags, int defaultFlags)
    {
        this.kind = 1;
        this.title = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.colors = appearance;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(final Object composerObj, final Object changedObj)
    {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        Function onClick = this.onClick;
        Object colors = this.colors;
        Object title = this.title;
        switch (kind) {
            case 0:
                Function1 onCheckedChange = (Function1) title;
                Function1 onPrivacyPolicyClick = (Function1) onClick;
                ButtonInteraction colors2 = (ButtonInteraction) colors;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();

                // Only the two callbacks are null-checked, throwing with the parameter name;
                // modifier and colors2 go through as stored.
                Intrinsics.checkNotNullParameter(onCheckedChange, "$onCheckedChange");
                Intrinsics.checkNotNullParameter(onPrivacyPolicyClick, "$onPrivacyPolicyClick");
                // The stored changedFlags get their lowest bit set before updateChangedFlags;
                // defaultFlags is passed as is.
                ConsentCheckboxKt.PrivacyCheckbox(enabled, onCheckedChange, onPrivacyPolicyClick, modifier, checked, colors2, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return Unit.INSTANCE;
            default:
                String text = (String) title;
                Function0 onClick2 = (Function0) onClick;
                ButtonAppearance appearance = (ButtonAppearance) colors;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                Intrinsics.checkNotNullParameter(text, "$text");
                Intrinsics.checkNotNullParameter(onClick2, "$onClick");
                ActionButtonKt.ActionButton(text, onClick2, modifier, enabled, checked, appearance, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
