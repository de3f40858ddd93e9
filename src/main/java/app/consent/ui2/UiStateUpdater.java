/*
 * Turns one incoming value into a new value of a Compose MutableState, with the branch fixed by
 * lambdaId at construction. Branch 0 rebuilds a GalbeTorUiState in which the preference carried by
 * the event replaces its field and every other preference keeps its current value. Branch 1 writes
 * the selected expertises into a HealthConditionsSuccess state. Any other id writes the Boolean
 * argument straight into the state. Each branch reads or writes only the one shared MutableState
 * and returns Unit.
 */
package app.consent.ui2;

import app.events3.ExpertiseListEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import auth.ui.state.SignUpPatientUiState;
import kotlin.Unit;
import app.consent.model.GalbeTorUiState;

// State-updating callbacks for several screens, selected by lambdaId.
public final class UiStateUpdater implements Function1 {
    /**
     * 0 merges one preference into GalbeTorUiState. 1 applies an expertise selection to
     * the health-conditions state. Any other value stores a Boolean dialog flag. The MutableState
     * must hold the type that the chosen branch casts to, or the cast fails.
     */
    public final int lambdaId;
    /**
     * The one state every branch reads and writes. It is set once in the constructor and is the
     * same object the creator passed in, so writes here land in the creator's state.
     */
    public final MutableState uiStateDelegate;

    /**
     * The state comes first and the id second, the reverse of the field declarations.
     */
    public UiStateUpdater(MutableState mutableState, int lambdaId) {
        this.lambdaId = lambdaId;
        this.uiStateDelegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Working slots for branches 0 and 1. Each preference slot ends up holding either the
        // event itself, when the event is of that type, or the current value of the matching
        // field.
        GalbeTorUiState.PreferenceState.VolumeUnitOfMeasurement volumeUnitOfMeasurement;
        GalbeTorUiState.PreferenceState.GlobalNotifications globalNotifications;
        GalbeTorUiState.PreferenceState.MealPlanNotifications mealPlanNotifications;
        GalbeTorUiState.PreferenceState.LengthUnitOfMeasurement lengthUnitOfMeasurement;
        GalbeTorUiState.PreferenceState.DistanceUnitOfMeasurement distanceUnitOfMeasurement;
        GalbeTorUiState.PreferenceState.MessagesNotifications messagesNotifications;
        GalbeTorUiState.PreferenceState.EnergyUnitOfMeasurement energyUnitOfMeasurement;
        SignUpPatientUiState.PatientHealthConditionsUiState.HealthConditionsSuccess healthConditionsSuccess;
        GalbeTorUiState.PreferenceState.DefaultLiquidContainerType defaultLiquidContainerType;
        GalbeTorUiState.PreferenceState.WeightUnitOfMeasurement weightUnitOfMeasurement;
        GalbeTorUiState.PreferenceState.DefaultSollaLin defaultSollaLin;
        GalbeTorUiState.PreferenceState.WaterIntakeNotifications waterIntakeNotifications;
        GalbeTorUiState.PreferenceState.ChallengesNotifications challengesNotifications;
        GalbeTorUiState.PreferenceState.WaterIntakeNotificationsIntervalRange waterIntakeNotificationsIntervalRange;
        // Both fields are copied into locals once, so the branch and the state used cannot change
        // partway through a call.
        int id = this.lambdaId;
        MutableState mutableState = this.uiStateDelegate;
        switch (id) {
            case 0:
                // The cast throws ClassCastException unless the argument is a PreferenceState. The
                // later getValue casts fail unless the MutableState holds a GalbeTorUiState.
                GalbeTorUiState.PreferenceState preferenceState = (GalbeTorUiState.PreferenceState) obj;
                Intrinsics.checkNotNullParameter(mutableState, "$uiState$delegate");
                Intrinsics.checkNotNullParameter(preferenceState, "it");
                // Snapshot used as the receiver of the copy below. Its fields outside the thirteen
                // preferences are carried into the new state unchanged.
                GalbeTorUiState galbeTorUiState = (GalbeTorUiState) mutableState.getValue();
                // Each of the thirteen blocks follows the same two steps: take the event if it is
                // that preference type, otherwise null, then replace a null with the matching
                // field of the current state. For example, a WeightUnitOfMeasurement event fills
                // the weight slot, and every slot whose type the event is not an instance of
                // copies its current value.
                if (preferenceState instanceof GalbeTorUiState.PreferenceState.ChallengesNotifications) {
                    challengesNotifications = (GalbeTorUiState.PreferenceState.ChallengesNotifications) preferenceState;
                } else {
                    challengesNotifications = null;
                }
                // This reads the state again rather than using the snapshot. Both give the same
                // object unless the state is written between the two reads.
                if (challengesNotifications == null) {
                    challengesNotifications = ((GalbeTorUiState) mutableState.getValue()).challengeNotifications;
                }
                if (preferenceState instanceof GalbeTorUiState.PreferenceState.DefaultLiquidContainerType) {
                    defaultLiquidContainerType = (GalbeTorUiState.PreferenceState.DefaultLiquidContainerType) preferenceState;
                } else {
                    defaultLiquidContainerType = null;
                }
                if (defaultLiquidContainerType == null) {
                    defaultLiquidContainerType = ((GalbeTorUiState) mutableState.getValue()).liquidContainerType;
                }
                if (preferenceState instanceof GalbeTorUiState.PreferenceState.DefaultSollaLin) {
                    defaultSollaLin = (GalbeTorUiState.PreferenceState.DefaultSollaLin) preferenceState;
                } else {
                    defaultSollaLin = null;
                }
                if (defaultSollaLin == null) {
                    defaultSollaLin = ((GalbeTorUiState) mutableState.getValue()).sollaLin;
                }
                if (preferenceState instanceof GalbeTorUiState.PreferenceState.DistanceUnitOfMeasurement) {
                    distanceUnitOfMeasurement = (GalbeTorUiState.PreferenceState.DistanceUnitOfMeasurement) preferenceState;
                } else {
                    distanceUnitOfMeasurement = null;
                }
                if (distanceUnitOfMeasurement == null) {
                    distanceUnitOfMeasurement = ((GalbeTorUiState) mutableState.getValue()).distanceUnitOfMeasurement;
                }
                if (preferenceState instanceof GalbeTorUiState.PreferenceState.EnergyUnitOfMeasurement) {
                    energyUnitOfMeasurement = (GalbeTorUiState.PreferenceState.EnergyUnitOfMeasurement) preferenceState;
                } else {
                    energyUnitOfMeasurement = null;
                }
                if (energyUnitOfMeasurement == null) {
                    energyUnitOfMeasurement = ((GalbeTorUiState) mutableState.getValue()).energyUnitOfMeasurement;
                }
                if (preferenceState instanceof GalbeTorUiState.PreferenceState.GlobalNotifications) {
                    globalNotifications = (GalbeTorUiState.PreferenceState.GlobalNotifications) preferenceState;
                } else {
                    globalNotifications = null;
                }
                if (globalNotifications == null) {
                    globalNotifications = ((GalbeTorUiState) mutableState.getValue()).notifications;
                }
                if (preferenceState instanceof GalbeTorUiState.PreferenceState.LengthUnitOfMeasurement) {
                    lengthUnitOfMeasurement = (GalbeTorUiState.PreferenceState.LengthUnitOfMeasurement) preferenceState;
                } else {
                    lengthUnitOfMeasurement = null;
                }
                if (lengthUnitOfMeasurement == null) {
                    lengthUnitOfMeasurement = ((GalbeTorUiState) mutableState.getValue()).lengthUnitOfMeasurement;
                }
                if (preferenceState instanceof GalbeTorUiState.PreferenceState.MealPlanNotifications) {
                    mealPlanNotifications = (GalbeTorUiState.PreferenceState.MealPlanNotifications) preferenceState;
                } else {
                    mealPlanNotifications = null;
                }
                if (mealPlanNotifications == null) {
                    mealPlanNotifications = ((GalbeTorUiState) mutableState.getValue()).mealPlanNotifications;
                }
                if (preferenceState instanceof GalbeTorUiState.PreferenceState.MessagesNotifications) {
                    messagesNotifications = (GalbeTorUiState.PreferenceState.MessagesNotifications) preferenceState;
                } else {
                    messagesNotifications = null;
                }
                if (messagesNotifications == null) {
                    messagesNotifications = ((GalbeTorUiState) mutableState.getValue()).messageNotifications;
                }
                if (preferenceState instanceof GalbeTorUiState.PreferenceState.VolumeUnitOfMeasurement) {
                    volumeUnitOfMeasurement = (GalbeTorUiState.PreferenceState.VolumeUnitOfMeasurement) preferenceState;
                } else {
                    volumeUnitOfMeasurement = null;
                }
                if (volumeUnitOfMeasurement == null) {
                    volumeUnitOfMeasurement = ((GalbeTorUiState) mutableState.getValue()).volumeUnitOfMeasurement;
                }
                if (preferenceState instanceof GalbeTorUiState.PreferenceState.WaterIntakeNotifications) {
                    waterIntakeNotifications = (GalbeTorUiState.PreferenceState.WaterIntakeNotifications) preferenceState;
                } else {
                    waterIntakeNotifications = null;
                }
                if (waterIntakeNotifications == null) {
                    waterIntakeNotifications = ((GalbeTorUiState) mutableState.getValue()).waterIntakeNotificationsStatus;
                }
                // An event that matches none of the thirteen types leaves every slot at its
                // current value, so the state is rewritten with the same preference values.
                if (preferenceState instanceof GalbeTorUiState.PreferenceState.WaterIntakeNotificationsIntervalRange) {
                    waterIntakeNotificationsIntervalRange = (GalbeTorUiState.PreferenceState.WaterIntakeNotificationsIntervalRange) preferenceState;
                } else {
                    waterIntakeNotificationsIntervalRange = null;
                }
                if (waterIntakeNotificationsIntervalRange == null) {
                    waterIntakeNotificationsIntervalRange = ((GalbeTorUiState) mutableState.getValue()).waterIntakeNotificationRangePreference;
                }
                if (preferenceState instanceof GalbeTorUiState.PreferenceState.WeightUnitOfMeasurement) {
                    weightUnitOfMeasurement = (GalbeTorUiState.PreferenceState.WeightUnitOfMeasurement) preferenceState;
                } else {
                    weightUnitOfMeasurement = null;
                }
                if (weightUnitOfMeasurement == null) {
                    weightUnitOfMeasurement = ((GalbeTorUiState) mutableState.getValue()).weightUnitOfMeasurement;
                }
                // Bit i of the final mask 127 (binary 1111111) tells copy$default to keep the
                // receiver's value for parameter i. So the first seven arguments, the nulls and
                // falses, are ignored, and those seven fields come from galbeTorUiState. The
                // thirteen slots after them are set explicitly in this order: notifications,
                // water-intake status, meal plan, challenges, messages, weight, length, distance,
                // energy, volume, sollaLin, liquid container, interval range.
                mutableState.setValue(GalbeTorUiState.copy$default(galbeTorUiState, null, false, null, null, null, false, false, globalNotifications, waterIntakeNotifications, mealPlanNotifications, challengesNotifications, messagesNotifications, weightUnitOfMeasurement, lengthUnitOfMeasurement, distanceUnitOfMeasurement, energyUnitOfMeasurement, volumeUnitOfMeasurement, defaultSollaLin, defaultLiquidContainerType, waterIntakeNotificationsIntervalRange, 127));
                return Unit.INSTANCE;
            case 1:
                ExpertiseListEvent expertiseListEvent = (ExpertiseListEvent) obj;
                Intrinsics.checkNotNullParameter(mutableState, "$uiState$delegate");
                Intrinsics.checkNotNullParameter(expertiseListEvent, "it");
                // Every other event type skips the block and returns Unit without touching the
                // state.
                if (expertiseListEvent instanceof ExpertiseListEvent.ExpertiseListSelected) {
                    // The state is read as a PatientHealthConditionsUiState. Only its
                    // HealthConditionsSuccess case takes the selection.
                    SignUpPatientUiState.PatientHealthConditionsUiState patientHealthConditionsUiState = (SignUpPatientUiState.PatientHealthConditionsUiState) mutableState.getValue();
                    if (patientHealthConditionsUiState instanceof SignUpPatientUiState.PatientHealthConditionsUiState.HealthConditionsSuccess) {
                        healthConditionsSuccess = (SignUpPatientUiState.PatientHealthConditionsUiState.HealthConditionsSuccess) patientHealthConditionsUiState;
                    } else {
                        healthConditionsSuccess = null;
                    }
                    if (healthConditionsSuccess != null) {
                        // The success state is copied with the event's selectedExpertises, and
                        // that copy is what gets stored.
                        patientHealthConditionsUiState = SignUpPatientUiState.PatientHealthConditionsUiState.HealthConditionsSuccess.copy$default(healthConditionsSuccess, ((ExpertiseListEvent.ExpertiseListSelected) expertiseListEvent).selectedExpertises);
                    } else {
                        // In any other state the current value is read again and written back as
                        // is, so the state holds the same object after the call.
                        patientHealthConditionsUiState = (SignUpPatientUiState.PatientHealthConditionsUiState) mutableState.getValue();
                    }
                    mutableState.setValue(patientHealthConditionsUiState);
                }
                return Unit.INSTANCE;
            // Every id other than 0 and 1 lands here, including negative ones, so the MutableState
            // must hold a Boolean for such ids.
            default:
                Boolean showDialog = (Boolean) obj;
                // booleanValue throws a NullPointerException for a null argument, before the state
                // is written.
                showDialog.booleanValue();
                Intrinsics.checkNotNullParameter(mutableState, "$showSearchCountryDialog$delegate");
                mutableState.setValue(showDialog);
                return Unit.INSTANCE;
        }
    }
}
