/*
 * Wraps three composables as one Function2 that takes a Composer and an Integer, chooses which
 * composable to call by caseId, and forwards the stored changed flags on every call.
 */
package app.compose.invoke;

import app.form.PlaceholderScreens;
import app.evmenia.ui.RecommendationsComposablesKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableCaller implements Function2 {
    public final int caseId;

    /**
     * The first argument is the changed bitmask and the second is the case, so swapping them
     * selects the wrong composable.
     */
    public ComposableCaller(int i, int i2) {
        this.caseId = i2;
        this.changed = i;
    }
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 and 1 have their own branches; any other caseId, negatives included, calls
        // InfoText. The Integer argument is unboxed and discarded, so a null or non-Integer second
        // argument throws before any composable runs.
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing 1 into the stored flags sets the lowest bit before updateChangedFlags
                // adjusts them; with changed 4 the call receives updateChangedFlags(5).
                HomeScreenKt.ScreenIcon(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                RecommendationsComposablesKt.RecommendationsIcon(composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                PlaceholderScreens.InfoText(composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
