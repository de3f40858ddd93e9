package app.compose.invoke;

import app.form.PlaceholderScreens;
import app.evmenia.ui.RecommendationsComposablesKt;

import runtime.ComposeUtils;
import runtime.Composer;

import lang.Unit2;

import functions.Function2;

/**
 * Recomposes one of three composables chosen by caseId, passing the stored changed flags. Any
 * caseId other than 0 or 1 falls to the default branch.
 */
public final class ComposableCaller implements Function2 {
    public final int caseId;

    /**
     * The first argument is the changed flags and the second is caseId, the reverse of field
     * order.
     */
    public ComposableCaller(int i, int i2) {
        this.caseId = i2;
        this.changed = i;
    }
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit of changed is set before the flags are updated for the
                // recomposition call.
                HomeScreenKt.ScreenIcon(composer, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit2.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                RecommendationsComposablesKt.RecommendationsIcon(composer2, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit2.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                PlaceholderScreens.InfoText(composer3, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit2.INSTANCE;
        }
    }
}
