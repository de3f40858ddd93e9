/*
 * Re-invokes one of four preview composables with the Composer it receives. flags picks the
 * preview: 0 is the error screen, 1 the gender screen, 2 the step preview, and any other value the
 * full screen preview. data is the changed-flags mask, forwarded after its lowest bit is set.
 */
package app.ui.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.form.SignUpPatientGenderScreenKt;
import app.form.SignUpPatientScreenPreviewsKt;
import app.form.SignUpPatientStepPreviewsKt;

public final class ComposableRenderer implements Function2 {
    // Selects which preview composable is invoked.
    public final int flags;
    public final int data;

    /**
     * The constructor takes data first and flags second, so swapping the arguments at a call site
     * selects the wrong preview and passes the wrong mask.
     */
    public ComposableRenderer(final int data, final int flags) {
        this.flags = flags;
        this.data = data;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int flags = this.flags;
        final int data = this.data;
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        switch (flags) {
            case 0: {
                // A mask of 4 is forwarded to updateChangedFlags as 5 (4 | 0x1); every branch
                // applies the same step.
                SignUpMivemexCareErrorScreenKt.SignUpMivemexCareErrorScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(data | 0x1));
                return Unit.INSTANCE;
            }
            case 1: {
                SignUpPatientGenderScreenKt.GenderScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(data | 0x1));
                return Unit.INSTANCE;
            }
            case 2: {
                SignUpPatientStepPreviewsKt.StepPreview(composer, RecomposeScopeImplKt.updateChangedFlags(data | 0x1));
                return Unit.INSTANCE;
            }
            // Reached by 3 and by any value outside 0 to 2, such as -1.
            default: {
                SignUpPatientScreenPreviewsKt.ScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(data | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
