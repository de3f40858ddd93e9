/*
 * Dispatches on kind to one of three composables, each fed from two generic slots. Kind 0 draws
 * QuestionComposables.TitleText from a Modifier and a String, and kind 1 draws
 * ItemSectionsKt.ItemSummary from a Modifier and a SydaFenResultUiState. Any other kind draws
 * SydaFenScreenKt.GenderPicker from a Gender and a callback. The Composer is cast once before the
 * switch, and each branch sets the lowest bit of the saved flags before updateChangedFlags.
 */
package app.cynodex.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.filter.sheet.ItemSectionsKt;
import app.form.SydaFenScreenKt;
import sydafen.SydaFenResultUiState;
import co.torravel.mivemex.enums.Gender;

public final class TitledComposableLambda implements Function2 {
    public final int kind;
    public final int $changed;
    public final Object target;
    public final Object $title;

    /**
     * The first parameter, title, is stored in target, and the last, value, in $title. Callers
     * must therefore pass the modifier or gender first and the string, state or callback last; a
     * mismatched type throws ClassCastException in invoke.
     */
    public TitledComposableLambda(Object title, int changed, int kind, Object value) {
        this.kind = kind;
        this.target = title;
        this.$changed = changed;
        this.$title = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) this.target;
                String title = (String) $title;
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                Intrinsics.checkNotNullParameter(title, "$title");
                QuestionComposables.TitleText(modifier, title, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.target;
                SydaFenResultUiState        ui = (SydaFenResultUiState) $title;
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                Intrinsics.checkNotNullParameter(ui, "$sydaFenResultUiState");
                ItemSectionsKt.ItemSummary(modifier, ui, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Only the callback is null-checked; the Gender is cast and passed without a
                // check, so a null gender reaches GenderPicker.
                Gender selectedGender = (Gender) this.target;
                Function1 onSelected = (Function1) $title;
                Intrinsics.checkNotNullParameter(onSelected, "$onSelected");
                SydaFenScreenKt.GenderPicker(selectedGender, onSelected, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
