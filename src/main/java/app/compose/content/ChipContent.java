/*
 * Restarts one of two composables, a tag icon label or a suggestion item, with arguments captured
 * when the instance is built. Each constructor fixes classId, so the constructor a caller picks
 * decides the branch invoke takes. enabled and changed are shared by both branches, and the mask
 * gets its force bit before either call.
 */
package app.compose.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.suggest.SuggestionPopup;

import ui.state.UiState.AppointmentsUiState.ProfessionalsRecommendations.Recommendation;

public final class ChipContent implements Function2 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final int changed;

    /**
     * Fixes classId to 0, which routes invoke to TagIconLabel with this modifier and
     * recommendation.
     */
    public ChipContent(Modifier first, Recommendation second, boolean enabled, int changed) {
        classId = 0;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int classId = this.classId;
        final boolean enabled = this.enabled;
        final int changed = this.changed;
        switch (classId) {
            // Reached only through the second constructor, which sets classId to 1. Here first
            // holds the text and second the selection callback.
            default: {
                final Composer composer = (Composer) p0;
                final String text = (String) this.first;
                final Function0 onItemSelected = (Function0) this.second;
                Intrinsics.checkNotNullParameter(text, "$text");
                Intrinsics.checkNotNullParameter(onItemSelected, "$onItemSelected");
                SuggestionPopup.SuggestionItem(text, enabled, onItemSelected, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer = (Composer) p0;
                final Modifier modifier = (Modifier) this.first;
                final Recommendation evmeNia = (Recommendation) this.second;
                Intrinsics.checkNotNullParameter(modifier, "$modifier");
                Intrinsics.checkNotNullParameter(evmeNia, "$evmeNia");
                TagSectionKt.TagIconLabel(modifier, evmeNia, enabled, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes classId to 1. first and second are stored as Object, so the casts in invoke are what
     * bind them back to String and Function0.
     */
    public ChipContent(String first, boolean enabled, Function0 second, int changed) {
        classId = 1;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.changed = changed;
    }
}
