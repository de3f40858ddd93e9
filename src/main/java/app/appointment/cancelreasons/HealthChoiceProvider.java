/*
 * Acts as a no-argument function that, by a fixed index, returns a default value for the
 * cancel-appointment screen. The values are a map from each cancel-reason type to its matching UI
 * reason object, a zero float, a Typography in which every slot uses the platform default text
 * style, a nullable mutable state that starts empty, or Unit. The index never changes after
 * construction, so every invoke() on one instance goes down the same branch.
 */
package app.appointment.cancelreasons;

import snapshot.StateFactory;

import app.cancelappointment.CancelAppointmentReasonsUiState.CancelReason.ResourceReason.BadExperience;
import app.cancelappointment.CancelAppointmentReasonsUiState.CancelReason.ResourceReason.Embarrassment;
import app.cancelappointment.CancelAppointmentReasonsUiState.CancelReason.ResourceReason.Expensive;
import app.cancelappointment.CancelAppointmentReasonsUiState.CancelReason.ResourceReason.NoAvailability;
import app.cancelappointment.CancelAppointmentReasonsUiState.CancelReason.ResourceReason.NoResults;
import app.cancelappointment.CancelAppointmentReasonsUiState.CancelReason.ResourceReason.ReachedGoals;
import app.cancelappointment.CancelAppointmentReasonsUiState.CancelReason.ResourceReason.SecondOpinion;
import app.cancelappointment.CancelAppointmentReasonsUiState.CancelReason.ResourceReason.UnexpectedUnavailability;

import app.theme.AppTheme;
import app.theme.typography.Typography;
import app.theme.typography.Typography.ButtonTypography;
import app.theme.typography.Typography.LabelTypography;
import app.theme.typography.Typography.TextTypography;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import base.KeyedPair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import cancellation.CancellationReason.CancelReasonType;

import kotlin.jvm.functions.Function0;

public final class HealthChoiceProvider implements Function0 {

    /**
     * Chooses the branch in provide(). Indices 0, 1 and 4 build real values, 2, 3 and 5 to 9
     * return Unit, and any other index reaches the default.
     */
    public final int index;

    public HealthChoiceProvider(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return provide();
    }

    public final Object provide() {
        float f = 0.0f;
        switch (index) {
            case 0:
                // Eight reason types each map to one singleton UI reason. Adding a reason type
                // means adding its pair here, or a lookup for it returns nothing.
                // MixedValueProvider index 0 holds the same pairs reversed, so both maps must
                // change together.
                return MapsKt.mapOf(new KeyedPair(CancelReasonType.BAD_EXPERIENCE, BadExperience.INSTANCE), new KeyedPair(CancelReasonType.EXPENSIVE, Expensive.INSTANCE), new KeyedPair(CancelReasonType.REACHED_GOALS, ReachedGoals.INSTANCE), new KeyedPair(CancelReasonType.SECOND_OPINION, SecondOpinion.INSTANCE), new KeyedPair(CancelReasonType.NO_AVAILABILITY, NoAvailability.INSTANCE), new KeyedPair(CancelReasonType.NO_RESULTS, NoResults.INSTANCE), new KeyedPair(CancelReasonType.EMBARRASSMENT, Embarrassment.INSTANCE), new KeyedPair(CancelReasonType.UNEXPECTED_UNAVAILABILITY, UnexpectedUnavailability.INSTANCE));
            case 1:
                // The 0.0f local is boxed on each call, so each call yields a Float equal to zero.
                return Float.valueOf(f);
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                // Read only so that the owning class is initialized
                CompositionLocal themeLocal = AppTheme.localTheme;
                TextStyle textStyle2 = TextStyle.Companion.getDefault();
                // The same default TextStyle fills all 26 slots: eleven in each of the two
                // TextTypography groups, two in ButtonTypography and two in LabelTypography. The
                // result works as a placeholder with no real styling.
                return new Typography(new TextTypography(textStyle2, textStyle2, textStyle2, textStyle2, textStyle2, textStyle2, textStyle2, textStyle2, textStyle2, textStyle2, textStyle2), new TextTypography(textStyle2, textStyle2, textStyle2, textStyle2, textStyle2, textStyle2, textStyle2, textStyle2, textStyle2, textStyle2, textStyle2), new ButtonTypography(textStyle2, textStyle2), new LabelTypography(textStyle2, textStyle2));
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            default:
                // The state starts as null and uses structural equality, so setting it to a value
                // equal to the current one is not a change.
                return StateFactory.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
