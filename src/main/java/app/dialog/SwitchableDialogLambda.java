/*
 * Replays either a dialog title row or an icon text button from one shared set of fields, so the
 * modifier, enabled flag, click callback and Compose flags are stored once for both. invoke casts
 * $payload back according to $switching_id. It forwards the captured $$changed with bit 0 set and
 * the captured $$default, and only requires the flags passed in to be a non-null Integer.
 */
package app.dialog;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.suggest.IconTextButton;

/**
 * Serves two call sites. When $switching_id is 0 it draws TitleRow, and when it is 1 it draws
 * IconTextButton. $payload holds either the title string or the androidx.compose.foundation.interaction.MutableInteractionSource source, matching that id.
 */
public final class SwitchableDialogLambda implements kotlin.jvm.functions.Function2 {
    public final int $switching_id;
    public final Modifier $modifier;
    public final Object $payload;
    public final boolean $enabled;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final int $$changed;
    public final int $$default;

    /**
     * Sets id 0; the dismiss callback is kept in $onClick, and the title row receives it as its
     * dismiss action.
     */
    public SwitchableDialogLambda(int changed, int defaultFlags, Modifier modifier, String title, kotlin.jvm.functions.Function0 onDismissRequest, boolean enabled) {
        this.$switching_id = 0;
        this.$modifier = modifier;
        this.$payload = title;
        this.$enabled = enabled;
        this.$onClick = onDismissRequest;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int switchingId = this.$switching_id;
        int changed = this.$$changed;
        kotlin.jvm.functions.Function0 onClick = this.$onClick;
        Object payload = this.$payload;
        switch (switchingId) {
            case 0:
                {
                    String title = (String) payload;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "$title");
                    // In this branch the shared callback is checked under the name
                    // $onDismissRequest, because it was built from a dismiss request.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "$onDismissRequest");
                    // For example, a changed value of 4 becomes 5 here, marking the title row for
                    // forced recomposition.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    boolean enabled = this.$enabled;
                    DialogComposablesKt.TitleRow(updatedChanged, this.$$default, composerImpl, this.$modifier, title, onClick, enabled);
                    return kotlin.Unit.INSTANCE;
                }
            // Any id other than 0 is treated as the button branch, though the shown constructors
            // set only 0 and 1.
            default:
                {
                    // The source is not null-checked and may be passed on as null.
                    androidx.compose.foundation.interaction.MutableInteractionSource source = (androidx.compose.foundation.interaction.MutableInteractionSource) payload;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    ((Integer) changedFlags).getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "$onClick");
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    int defaultFlags = this.$$default;
                    IconTextButton.IconTextButton(onClick, this.$modifier, this.$enabled, source, composerImpl, updatedChanged, defaultFlags);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Sets id 1, so $payload holds the androidx.compose.foundation.interaction.MutableInteractionSource source.
     */
    public SwitchableDialogLambda(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, androidx.compose.foundation.interaction.MutableInteractionSource source, int changed, int defaultFlags) {
        this.$switching_id = 1;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$payload = source;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }
}
