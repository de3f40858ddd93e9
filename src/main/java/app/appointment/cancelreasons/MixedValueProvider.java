/*
 * Acts as a no-argument function that, by a fixed index, returns one default value. The values are
 * a map from UI cancel reasons back to reason types, a fresh random UUID, a dimensions object
 * whose every field is unspecified, a boolean state or a text-field state, or Unit. Index 6 reads
 * a layout default before returning Unit. Because the index is final, a given instance repeats the
 * same branch on every invoke().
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
import app.theme.typography.AppDimensions;

import layout.LayoutDefaults;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import units.TimeStamp;

import base.KeyedPair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import cancellation.CancellationReason.CancelReasonType;

import kotlin.jvm.functions.Function0;

import java.util.UUID;

public final class MixedValueProvider implements Function0 {

    /**
     * Picks the branch in provide(). Indices 0, 3, 7 and 8 build values, the listed others return
     * Unit, and unlisted indices use the text-field default.
     */
    public final int index;

    public MixedValueProvider(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return provide();
    }

    public final Object provide() {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        switch (index) {
            case 0:
                // Holds the same eight pairs as HealthChoiceProvider index 0 with key and value
                // swapped, so a reason can go from type to UI object and back. Both maps must be
                // kept in step.
                return MapsKt.mapOf(new KeyedPair(BadExperience.INSTANCE, CancelReasonType.BAD_EXPERIENCE), new KeyedPair(Expensive.INSTANCE, CancelReasonType.EXPENSIVE), new KeyedPair(ReachedGoals.INSTANCE, CancelReasonType.REACHED_GOALS), new KeyedPair(SecondOpinion.INSTANCE, CancelReasonType.SECOND_OPINION), new KeyedPair(NoAvailability.INSTANCE, CancelReasonType.NO_AVAILABILITY), new KeyedPair(NoResults.INSTANCE, CancelReasonType.NO_RESULTS), new KeyedPair(Embarrassment.INSTANCE, CancelReasonType.EMBARRASSMENT), new KeyedPair(UnexpectedUnavailability.INSTANCE, CancelReasonType.UNEXPECTED_UNAVAILABILITY));
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                // A new random UUID on every call, so two invocations of the same instance give
                // different ids.
                return UUID.randomUUID();
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                // Read only so that the owning class is initialized
                float layoutValue = LayoutDefaults.defaultValue;
                return Unit.INSTANCE;
            case 7:
                // Read only so that the owning class is initialized
                CompositionLocal themeLocal = AppTheme.localTheme;
                long j = TimeStamp.UNSPECIFIED;
                // Fifteen float fields are NaN and eleven long fields take the unspecified
                // timestamp. NaN is unequal even to itself, so code reading these floats must test
                // with isNaN rather than ==.
                return new AppDimensions(Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, j, j, j, j, j, j, j, j, j, j, j);
            case 8:
                // Starts false and uses the structural-equality policy created at the top of
                // provide().
                return StateFactory.mutableStateOf(Boolean.FALSE, policy);
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            default:
                // Every index not handled above gets a new state that holds a fresh
                // TextFieldValue.
                return StateFactory.mutableStateOf(new TextFieldValue(null, 0L, 7), policy);
        }
    }
}
