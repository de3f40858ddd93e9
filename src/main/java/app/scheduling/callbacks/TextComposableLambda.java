/*
 * Redraws one of three pieces of content chosen by the classId passed to the constructor. With 0,
 * item is a String that ErrorText receives as professionalName. With 1, item is a String passed to
 * SecondaryText. Any other classId treats item as a SheetComposeView and calls its Content. Every
 * case sets bit 1 in the captured changed before updateChangedFlags.
 */
package app.scheduling.callbacks;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.ui.content.SyvaZaKt;

import app.dialog.SheetComposeView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class TextComposableLambda implements Function2 {
    public final int classId;
    public final Object item;
    public final int changed;

    /**
     * The classId must match item's type, or the cast in invoke throws ClassCastException.
     */
    public TextComposableLambda(Object item, int changed, int classId) {
        this.classId = classId;
        this.item = item;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        switch (this.classId) {
            case 0: {
                String professionalName = (String) this.item;
                Intrinsics.checkNotNullParameter(professionalName, "$professionalName");
                // ErrorText and SecondaryText both take the flags and composer before the String.
                CancelAppointmentReasonsScreenKt.ErrorText(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, professionalName);
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) this.item;
                Intrinsics.checkNotNullParameter(text, "$text");
                SyvaZaKt.SecondaryText(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, text);
                return Unit.INSTANCE;
            }
            default: {
                SheetComposeView sheetComposeView = (SheetComposeView) this.item;
                int defaultFlags = SheetComposeView.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(sheetComposeView, "$tmp0_rcvr");
                // Content is called on the captured view itself and receives only the composer and
                // flags.
                sheetComposeView.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
