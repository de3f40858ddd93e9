/*
 * Restarts the TagHeader composable for one captured recommendation, passing showDetails through
 * unchanged.
 */
package app.compose.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ui.state.UiState.AppointmentsUiState.ProfessionalsRecommendations.Recommendation;

public final class RecommendationContent implements Function2 {
    public final Recommendation evmeNia;
    public final boolean showDetails;
    public final int changed;

    public RecommendationContent(Recommendation evmeNia, boolean showDetails, int changed) {
        this.evmeNia = evmeNia;
        this.showDetails = showDetails;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final Composer composer = (Composer) p0;
        final Recommendation evmeNia = this.evmeNia;
        Intrinsics.checkNotNullParameter(evmeNia, "$evmeNia");
        // The force bit is set before updateChangedFlags, as in the other restart lambdas here.
        // showDetails is a primitive and needs no check, while a null recommendation throws before
        // TagHeader runs.
        final int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TagSectionKt.TagHeader(evmeNia, showDetails, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
