/*
 * Restarts one of four composables, each taking one captured argument plus a modifier, a change
 * mask and a defaults mask. classId picks the callee in invoke: 2, 1 and 0 have cases, and every
 * other value goes to the detail screen. The changed mask gets its force bit and goes through
 * updateChangedFlags. defaults is passed as captured, since it records which optional parameters
 * the first call left out.
 */
package app.compose.content;

import signup2.SignUpAnalyticsViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import appointment.confirmation.screen.ConfirmEmailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.ui.content.SyvaZaKt;

import alrevio.SyvaZaState;

import app.form.DetailScreens;

public final class SectionContent implements Function2 {
    public final int classId;
    public final Object argument;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The parameter order is changed, defaults, classId, modifier, argument. Three ints in a row
     * make a swap easy to miss and hard to spot at the call site.
     */
    public SectionContent(int changed, int defaults, int classId, Modifier modifier, Object argument) {
        this.classId = classId;
        this.argument = argument;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int classId = this.classId;
        final int defaults = this.defaults;
        // The modifier is not null-checked in any branch; only the single argument is.
        final Modifier modifier = this.modifier;
        final int changed = this.changed;
        switch (classId) {
            case 2: {
                final Composer composer = (Composer) p0;
                final String email = (String) this.argument;
                Intrinsics.checkNotNullParameter(email, "$email");
                // EmailAddressField and ExpandableSurface take the masks and Composer first and
                // the modifier and argument last. ProfessionalQuote and DetailScreen take the
                // argument first and the masks last. Each call keeps its own callee's order.
                ConfirmEmailScreenKt.EmailAddressField(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, composer, modifier, email);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) p0;
                final SyvaZaState.Content.Quote.QuoteUiState uiState =
                        (SyvaZaState.Content.Quote.QuoteUiState) this.argument;
                Intrinsics.checkNotNullParameter(uiState, "$uiState");
                SyvaZaKt.ProfessionalQuote(uiState, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer = (Composer) p0;
                final Function0 onClick = (Function0) this.argument;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                ExpandableWidgets.ExpandableSurface(RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults, composer, modifier, onClick);
                return Unit.INSTANCE;
            }
            // Reached for classId 3 and any other value without a case. The argument must be a
            // SignUpAnalyticsViewModel, or the cast throws.
            default: {
                final Composer composer = (Composer) p0;
                final SignUpAnalyticsViewModel viewModel = (SignUpAnalyticsViewModel) this.argument;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                DetailScreens.DetailScreen(viewModel, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
